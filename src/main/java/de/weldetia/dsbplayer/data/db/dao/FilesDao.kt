/*
 * Room data access for stored file records, keyed by sourceId or hashKey, and for navigation
 * entries, looked up by sector, playlist and flyback seconds. Single-row lookups return null when
 * nothing matches.
 */
package de.weldetia.dsbplayer.data.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import de.weldetia.dsbplayer.data.models.db.DSBFile
import de.weldetia.dsbplayer.data.models.db.DSBNavigationEntry

@Dao
interface FilesDao {

    /**
     * A file conflicting on a key replaces the stored record.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFiles(vararg file: DSBFile)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFile(file: DSBFile)

    /**
     * IGNORE keeps the first stored entry when the same key is inserted again.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertNavigation(entry: DSBNavigationEntry)

    @Query("delete from navigation")
    fun deleteAllNavigationEntries()

    @Query("delete from file")
    fun deleteAllFiles()

    @Query("delete from file where sourceId = :sourceId")
    fun deleteFileBySourceId(sourceId: String): Int

    @Query("select * from file where hashKey = :hashkey")
    fun getFileByHashkey(hashkey: String): DSBFile?

    @Query("select * from file where sourceId = :sourceId")
    fun getFileBySourceId(sourceId: String): DSBFile?

    @Delete
    fun deleteFile(file: DSBFile)

    /**
     * SQLite stores booleans as integers, so 1 means the extracted flag is true.
     */
    @Query("select * from file where extracted = 1")
    fun getExtractedFiles(): List<DSBFile>

    /**
     * Grouping by name keeps one row per entry name. The single result is the first row after
     * sorting by ascending position. The default flybackSeconds of 0 only applies to Kotlin
     * callers.
     */
    @Query("select * from navigation where (sectorId = :sectorId) and (playlist = :playlistName) and (flybackSeconds = :flybackSeconds) group by name order by position asc")
    fun findNavigationEntry(sectorId: String, playlistName: String, flybackSeconds: Int = 0): DSBNavigationEntry?

    @Query("select * from navigation where (sectorId = :sectorId) and (playlist = :playlistName) and (flybackSeconds = :flybackSeconds) and (layout = :playlistNameToReturn or layout = 'hidden') group by name order by position asc")
    fun findNavigationEntry(sectorId: String, playlistName: String, flybackSeconds: Int = 0, playlistNameToReturn: String): DSBNavigationEntry?

    @Query("select * from navigation where sectorId = :sectorId order by position asc")
    fun findNavigationEntryBySectorId(sectorId: String): DSBNavigationEntry?

    @Update
    fun updateFile(file: DSBFile)
}
