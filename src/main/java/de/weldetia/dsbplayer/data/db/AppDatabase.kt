/*
 * Declares the app's Room database: fourteen entity tables at schema version 2, plus one abstract
 * DAO accessor per data area, whose implementations Room generates. Column types SQLite cannot
 * store directly go through DbTypeConverter. MIGRATION_1_2 upgrades an existing version-1 file to
 * version 2 by adding six fullscreen layout columns. Room only runs a migration that has been
 * passed to the database builder. Without one, opening an old file at the new version fails.
 */
package de.weldetia.dsbplayer.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import de.weldetia.dsbplayer.data.db.dao.AlarmDao
import de.weldetia.dsbplayer.data.db.dao.ContentDao
import de.weldetia.dsbplayer.data.db.dao.DbTypeConverter
import de.weldetia.dsbplayer.data.db.dao.FilesDao
import de.weldetia.dsbplayer.data.db.dao.LayoutDao
import de.weldetia.dsbplayer.data.db.dao.LicenseDao
import de.weldetia.dsbplayer.data.db.dao.PlaylistDataDao
import de.weldetia.dsbplayer.data.models.db.AdhocSectorItem
import de.weldetia.dsbplayer.data.models.db.AdhocSequence
import de.weldetia.dsbplayer.data.models.db.AdhocSequenceAndItem
import de.weldetia.dsbplayer.data.models.db.Content
import de.weldetia.dsbplayer.data.models.db.ContentAndSpot
import de.weldetia.dsbplayer.data.models.db.DSBFile
import de.weldetia.dsbplayer.data.models.db.DSBNavigationEntry
import de.weldetia.dsbplayer.data.models.db.License
import de.weldetia.dsbplayer.data.models.db.ParentLayout
import de.weldetia.dsbplayer.data.models.db.Playlist
import de.weldetia.dsbplayer.data.models.db.SectorItem
import de.weldetia.dsbplayer.data.models.db.SectorLayout
import de.weldetia.dsbplayer.data.models.db.Spot
import de.weldetia.dsbplayer.data.models.settings.Alarm

/**
 * Room checks the opened schema against these entity definitions. Any column change therefore
 * needs a higher version and a matching migration.
 */
@Database(
    entities = [DSBFile::class, DSBNavigationEntry::class, ParentLayout::class, SectorLayout::class, Playlist::class, Spot::class, Content::class, ContentAndSpot::class, AdhocSequence::class, AdhocSequenceAndItem::class, AdhocSectorItem::class, Alarm::class, SectorItem::class, License::class],
    version = 2
)
/**
 * Registering the converters at database level makes them apply to every entity and DAO query, not
 * just one table.
 */
@TypeConverters(DbTypeConverter::class)
abstract class AppDatabase : RoomDatabase() {

    abstract fun filesDao(): FilesDao
    abstract fun layoutDao(): LayoutDao
    abstract fun playlistDao(): PlaylistDataDao
    abstract fun contentDao(): ContentDao
    abstract fun alarmDao(): AlarmDao
    abstract fun licenseDao(): LicenseDao

    companion object {
        /**
         * SQLite requires a non-null default when a NOT NULL column is added to an existing table,
         * so old rows get 0 in each new column. Each name and type must match its entity field
         * exactly, or Room's schema check after migrating throws. content uses scaleModeFullscreen
         * while spot uses scaleTypeFullscreen.
         */
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE content ADD COLUMN scaleModeFullscreen INTEGER default 0 NOT NULL")
                database.execSQL("ALTER TABLE content ADD COLUMN horizontalAlignmentFullscreen INTEGER default 0 NOT NULL")
                database.execSQL("ALTER TABLE content ADD COLUMN verticalAlignmentFullscreen INTEGER default 0 NOT NULL")

                database.execSQL("ALTER TABLE spot ADD COLUMN scaleTypeFullscreen INTEGER default 0 NOT NULL")
                database.execSQL("ALTER TABLE spot ADD COLUMN horizontalAlignmentFullscreen INTEGER default 0 NOT NULL")
                database.execSQL("ALTER TABLE spot ADD COLUMN verticalAlignmentFullscreen INTEGER default 0 NOT NULL")
            }
        }
    }

}
