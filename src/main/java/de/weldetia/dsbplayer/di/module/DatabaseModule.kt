/*
 * Builds the Room database once and exposes its DAOs along with the local DAOs that wrap them.
 * Every provider is @Singleton, so all consumers share one database handle and one instance of
 * each DAO. Dagger orders construction from the parameters: generated DAOs come from AppDatabase,
 * local DAOs wrap them, and PlaylistLocalDao needs the layout and content local DAOs.
 * DSBTrashDataDao sits on top, also drawing on Gson and ApiService from RemoteModule and on
 * SharedPreferences.
 */
package de.weldetia.dsbplayer.di.module

import android.app.Application
import android.content.SharedPreferences

import androidx.room.Room

import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import de.weldetia.dsbplayer.data.DSBTrashDataDao
import de.weldetia.dsbplayer.data.db.AppDatabase
import de.weldetia.dsbplayer.data.db.dao.AlarmDao
import de.weldetia.dsbplayer.data.db.dao.ContentDao
import de.weldetia.dsbplayer.data.db.dao.FilesDao
import de.weldetia.dsbplayer.data.db.dao.LayoutDao
import de.weldetia.dsbplayer.data.db.dao.LicenseDao
import de.weldetia.dsbplayer.data.db.dao.PlaylistDataDao
import de.weldetia.dsbplayer.data.db.local_dao.AlarmLocalDao
import de.weldetia.dsbplayer.data.db.local_dao.ContentLocalDao
import de.weldetia.dsbplayer.data.db.local_dao.LayoutLocalDao
import de.weldetia.dsbplayer.data.db.local_dao.LicenseLocalDao
import de.weldetia.dsbplayer.data.db.local_dao.PlaylistLocalDao
import de.weldetia.dsbplayer.service.ApiService
import de.weldetia.dsbplayer.util.FileUtil
import de.weldetia.dsbplayer.util.SystemUtil
import de.weldetia.dsbplayer.util.ZipUtil

import javax.inject.Singleton

@Module
class DatabaseModule {

    @Provides
    @Singleton
    fun provideDatabase(application: Application): AppDatabase {
        // Opens or creates dsb.db in the app's database directory. MIGRATION_1_2 lets an existing
        // version-1 database upgrade to version 2; for any other version gap with no registered
        // migration, Room throws when the database is opened.
        return Room.databaseBuilder(application.applicationContext, AppDatabase::class.java, "dsb.db")
                .addMigrations(AppDatabase.MIGRATION_1_2)
                .build()
    }

    @Provides
    @Singleton
    fun providePlaylistDao(db: AppDatabase): PlaylistDataDao {
        return db.playlistDao()
    }

    @Provides
    @Singleton
    fun provideLayoutDao(db: AppDatabase): LayoutDao {
        return db.layoutDao()
    }

    @Provides
    @Singleton
    fun provideContentDao(db: AppDatabase): ContentDao {
        return db.contentDao()
    }

    @Provides
    @Singleton
    fun provideFilesDao(db: AppDatabase): FilesDao {
        return db.filesDao()
    }

    @Provides
    @Singleton
    fun provideLicenseDao(db: AppDatabase): LicenseDao {
        return db.licenseDao()
    }

    @Provides
    @Singleton
    fun provideAlarmDao(db: AppDatabase): AlarmDao {
        return db.alarmDao()
    }

    @Provides
    @Singleton
    fun provideAlarmLocalDao(alarmDao: AlarmDao): AlarmLocalDao {
        return AlarmLocalDao(alarmDao)
    }

    @Provides
    @Singleton
    fun providesPlaylistLocalDao(playlistDataDao: PlaylistDataDao,
                                 layoutLocalDao: LayoutLocalDao,
                                 layoutDao: LayoutDao,
                                 filesDao: FilesDao,
                                 contentLocalDao: ContentLocalDao,
                                 sharedPrefs: SharedPreferences): PlaylistLocalDao {
        // Reuses the same LayoutLocalDao and ContentLocalDao singletons injected elsewhere, so
        // every path goes through one instance of each.
        return PlaylistLocalDao(playlistDataDao, layoutLocalDao, layoutDao, filesDao, contentLocalDao, sharedPrefs)
    }

    @Provides
    @Singleton
    fun provideLayoutLocalDao(layoutDao: LayoutDao): LayoutLocalDao {
        return LayoutLocalDao(layoutDao)
    }

    @Provides
    @Singleton
    fun provideLicenseLocalDao(licenseDao: LicenseDao, sharedPrefs: SharedPreferences): LicenseLocalDao {
        // FileUtil is passed as an object value rather than resolved from the graph, so Dagger
        // bindings cannot replace it here.
        return LicenseLocalDao(licenseDao, sharedPrefs, FileUtil)
    }

    @Provides
    @Singleton
    fun provideContentLocalDao(contentDao: ContentDao, filesDao: FilesDao): ContentLocalDao {
        return ContentLocalDao(contentDao, filesDao, FileUtil)
    }

    @Provides
    @Singleton
    fun provideDSBTrashDao(playlistLocalDao: PlaylistLocalDao,
                           alarmLocalDao: AlarmLocalDao,
                           contentDao: ContentDao,
                           filesDao: FilesDao,
                           gson: Gson,
                           sharedPrefs: SharedPreferences,
                           apiService: ApiService): DSBTrashDataDao {
        // Takes the wrapped playlist and alarm local DAOs but the raw content and files DAOs. The
        // util objects are passed directly rather than injected.
        return DSBTrashDataDao(
                playlistLocalDao, alarmLocalDao, contentDao, filesDao, FileUtil, gson, SystemUtil, ZipUtil, sharedPrefs,
                apiService
        )
    }
}
