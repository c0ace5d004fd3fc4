/*
 * Provides app-wide objects: the application Context, the default SharedPreferences and the single
 * DataRepository. It also pulls in ViewModelModule so the ViewModel map reaches ViewModelFactory.
 * DataRepository draws its inputs from the other modules: the API service, OkHttp client and Gson
 * come from RemoteModule, and every DAO and local DAO comes from DatabaseModule. Building it
 * therefore forces those singletons to be created first.
 */
package de.weldetia.dsbplayer.di.module

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import de.weldetia.dsbplayer.data.DSBTrashDataDao
import de.weldetia.dsbplayer.data.DataRepository
import de.weldetia.dsbplayer.data.db.dao.ContentDao
import de.weldetia.dsbplayer.data.db.dao.FilesDao
import de.weldetia.dsbplayer.data.db.dao.LayoutDao
import de.weldetia.dsbplayer.data.db.dao.LicenseDao
import de.weldetia.dsbplayer.data.db.dao.PlaylistDataDao
import de.weldetia.dsbplayer.data.db.local_dao.ContentLocalDao
import de.weldetia.dsbplayer.data.db.local_dao.LayoutLocalDao
import de.weldetia.dsbplayer.data.db.local_dao.LicenseLocalDao
import de.weldetia.dsbplayer.data.db.local_dao.PlaylistLocalDao
import de.weldetia.dsbplayer.global.App
import de.weldetia.dsbplayer.service.ApiService

import javax.inject.Singleton

import okhttp3.OkHttpClient

import org.slf4j.LoggerFactory

@Module(includes = [ViewModelModule::class])
class AppModule {

    @Provides
    fun providesAppContext(app: App): Context {
        return app.applicationContext
    }

    /**
     * Singleton so every consumer, including the local DAOs and DataRepository, reads and writes
     * the same default preferences file.
     */
    @Provides
    @Singleton
    fun provideSharedPreferences(app: Application): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(app)
    }

    @Provides
    @Singleton
    fun provideDataRepository(apiService: ApiService,
                              playlistLocalDao: PlaylistLocalDao,
                              playlistDataDao: PlaylistDataDao,
                              layoutLocalDao: LayoutLocalDao,
                              layoutDao: LayoutDao,
                              filesDao: FilesDao,
                              contentLocalDao: ContentLocalDao,
                              contentDao: ContentDao,
                              licenseLocalDao: LicenseLocalDao,
                              licenseDao: LicenseDao,
                              dsbTrashDataDao: DSBTrashDataDao,
                              sharedPreferences: SharedPreferences,
                              okHttpClient: OkHttpClient,
                              gson: Gson
    ): DataRepository {
        // The logger is created here and passed in, named after DataRepository, so its output
        // carries that class name.
        val logger = LoggerFactory.getLogger(DataRepository::class.java)
        // Arguments follow DataRepository's constructor order, which puts licenseLocalDao third,
        // unlike this method's parameter list.
        return DataRepository(apiService, playlistLocalDao, playlistDataDao, licenseLocalDao, layoutLocalDao, layoutDao,
                filesDao, contentLocalDao, contentDao, licenseDao, dsbTrashDataDao, sharedPreferences, okHttpClient, gson,
                logger)
    }
}
