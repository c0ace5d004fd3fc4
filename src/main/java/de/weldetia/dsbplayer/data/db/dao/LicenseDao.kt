/*
 * An abstract class rather than an interface, so it can carry concrete helpers on top of the
 * Room-generated methods. insertLicenseAndSetActive marks a license active and stores it.
 * setAllInactive clears the flag on every stored license with one update per row. Neither helper
 * runs inside a transaction.
 */
package de.weldetia.dsbplayer.data.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import de.weldetia.dsbplayer.data.models.db.License

@Dao
abstract class LicenseDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(vararg license: License)

    /**
     * Builds a License from the id alone, so all other fields take the constructor defaults. Under
     * REPLACE, such a License overwrites any stored row it conflicts with.
     */
    fun insert(id : String) {
        insert(License(id))
    }

    @Update
    abstract fun update(vararg license: License)

    @Delete
    abstract fun delete(vararg license: License)

    @Query("delete from license where id = :id")
    abstract fun deleteLicenseById(id: String)

    @Query("select * from license")
    abstract fun getAllLicensesAsLiveData(): LiveData<List<License>>

    @Query("select * from license")
    abstract fun getAllLicenses(): MutableList<License>?

    @Query("select * from license where isActive != 0")
    abstract fun getActiveLicenseAsLiveData(): LiveData<License?>

    @Query("select * from license where isActive != 0")
    abstract fun getActiveLicense(): License?

    @Query("select * from license where id = :id")
    abstract fun findLicenseById(id: String): License?

    fun insertLicenseAndSetActive(license : License){
        // Activating one license does not deactivate the others. Calling setAllInactive first
        // keeps at most one active row.
        license.isActive = true
        this.insert(license)
    }

    fun setAllInactive(){
        // A null or empty list means nothing is updated. Each license is written with its own
        // UPDATE.
        val licenses : MutableList<License>? = getAllLicenses()
        licenses?.forEach {
            it.isActive = false
            this.update(it)
        }
    }
}
