/*
 * Exposes license storage to the UI by forwarding each call to DataRepository. Only
 * generateLicense also writes SharedPreferences: it creates an active License, stores its id under
 * both "initial_key" and "screenId", then passes it to setLicenseActive, ignoring the returned
 * LiveData.
 */
package de.weldetia.dsbplayer.data.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import de.weldetia.dsbplayer.data.DataRepository
import de.weldetia.dsbplayer.data.models.db.License
import javax.inject.Inject

class LicenseViewModel @Inject constructor(private val dataRepository: DataRepository,
                                           private val sharedPrefs: SharedPreferences) : ViewModel() {

    fun generateLicense() {
        val license = License(isActive = true)
        // Each write uses its own editor and an asynchronous apply(), so the two keys are saved
        // separately but end up holding the same id.
        sharedPrefs.edit().putString("initial_key", license.id).apply()
        sharedPrefs.edit().putString("screenId", license.id).apply()

        // One coroutine deactivates the others, then stores this one as active, in that order.
        setLicenseActive(license)
    }

    fun insertLicense(id: String) {
        dataRepository.insertLicense(id)
    }

    fun insertLicenseAndSetActive(id: String) {
        dataRepository.insertLicenseAndSetActive(id)
    }

    fun getActiveLicense(): LiveData<License?> {
        return dataRepository.getActiveLicense()
    }

    fun getAllLicenses(): LiveData<List<License>> {
        return dataRepository.getAllLicenses()
    }

    fun deleteLicense(license: License) {
        dataRepository.deleteLicense(license)
    }

    fun setLicenseActive(license: License): LiveData<Boolean> {
        return dataRepository.setLicenseActiveAndDeleteContentFromOtherLicenses(license)
    }

}
