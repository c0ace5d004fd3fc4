/*
 * Wraps a LicenseDao and shared preferences so the app can manage licenses without blocking the
 * caller. Write methods start fire-and-forget coroutines and return at once, so callers cannot
 * wait for them, and any errors they catch are only logged. Activating a license follows one
 * sequence: clear the active flag on every stored license, then mark or insert the chosen one, and
 * store its id under "screenId" in the preferences. Reads return LiveData straight from the DAO,
 * so observers see changes once the coroutines finish.
 */
package de.weldetia.dsbplayer.data.db.local_dao

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import com.google.common.base.Throwables
import de.weldetia.dsbplayer.data.db.dao.LicenseDao
import de.weldetia.dsbplayer.data.models.db.License
import de.weldetia.dsbplayer.global.App
import de.weldetia.dsbplayer.util.FileUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.slf4j.LoggerFactory

class LicenseLocalDao(
    val licenseDao: LicenseDao, private val sharedPrefs: SharedPreferences, private val fileUtil: FileUtil
) {

    fun insertLicense(id: String) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                licenseDao.insert(id)
            } catch (t: Throwable) {
                LOG.error(Throwables.getStackTraceAsString(t))
            }
        }
    }

    fun insertLicense(license: License) {
        try {
            GlobalScope.launch(Dispatchers.IO) {
                licenseDao.insert(license)
            }
        } catch (t: Throwable) {
            LOG.error(Throwables.getStackTraceAsString(t))
        }
    }

    fun insertLicenseAndSetActive(license: License) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                setAllLicenseInactiveLoop()

                val editor = sharedPrefs.edit()
                editor.putString("screenId", license.id)
                editor.apply()

                licenseDao.insertLicenseAndSetActive(license)
            } catch (t: Throwable) {
                LOG.error(Throwables.getStackTraceAsString(t))
            }
        }
    }

    /**
     * Unlike the License overload, this also sets App.appFirstStart, as setLicenseActive does.
     */
    fun insertLicenseAndSetActive(id: String) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                setAllLicenseInactiveLoop()

                val licenseObj = License(id)
                licenseDao.insertLicenseAndSetActive(licenseObj)

                val editor = sharedPrefs.edit()
                editor.putString("screenId", licenseObj.id)
                editor.apply()

                App.appFirstStart = true
            } catch (t: Throwable) {
                LOG.error(Throwables.getStackTraceAsString(t))
            }
        }
    }

    fun getAllLicenses(): LiveData<List<License>> {
        return licenseDao.getAllLicensesAsLiveData()
    }

    fun setAllLicenseInactive() {
        GlobalScope.launch(Dispatchers.IO) {
            setAllLicenseInactiveLoop()
        }
    }

    /**
     * Runs synchronously on the caller's thread, loading all licenses and saving each one with
     * isActive false. A null list from the DAO skips the loop. The activating methods call this
     * inside their coroutine before they mark the new license.
     */
    fun setAllLicenseInactiveLoop() {
        licenseDao.getAllLicenses()?.forEach {
            it.isActive = false
            licenseDao.update(it)
        }
    }

    fun getActiveLicense(): LiveData<License?> {
        return licenseDao.getActiveLicenseAsLiveData()
    }

    fun deleteLicense(license: License) {
        GlobalScope.launch(Dispatchers.IO) {
            licenseDao.delete(license)
        }
    }

    /**
     * The passed object itself is set to isActive = true before the update, so the caller's
     * instance shows the change too.
     */
    fun setLicenseActive(license: License) {
        GlobalScope.launch {
            setAllLicenseInactiveLoop()

            license.isActive = true

            licenseDao.update(license)

            val editor = sharedPrefs.edit()
            editor.putString("screenId", license.id)
            editor.apply()

            App.appFirstStart = true
        }
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(LicenseLocalDao::class.java)
    }
}
