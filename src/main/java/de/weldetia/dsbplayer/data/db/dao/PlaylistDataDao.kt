/*
 * Room data access for playlists: bulk insert and update, lookups by name combined with a parent
 * layout id or a license id, and the playlist whose isActive flag is 1. Single lookups return null
 * when nothing matches.
 */
package de.weldetia.dsbplayer.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import de.weldetia.dsbplayer.data.models.db.Playlist

@Dao
interface PlaylistDataDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPlaylists(vararg playlist: Playlist)

    /**
     * Runs as UPDATE OR REPLACE and returns the number of rows changed, which is 0 when no
     * playlist key matches.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updatePlaylists(vararg playlist: Playlist): Int

    @Query("select * from playlist")
    fun getPlaylists(): MutableList<Playlist>

    /**
     * If more than one playlist is flagged active, the first row is returned.
     */
    @Query("select * from playlist where isActive = 1")
    fun getActivePlaylist(): Playlist?

    @Query("delete from playlist")
    fun deleteAllPlaylists()

    /**
     * Room binds arguments by name, so the SQL naming layoutParentId first while the Kotlin
     * signature puts name first does not swap them.
     */
    @Query("select * from playlist where layoutParentId = :layoutParentId and name = :name")
    fun findPlaylist(name: String, layoutParentId: String): Playlist?

    @Query("select * from playlist where name = :name and licenseId = :licenseId")
    fun findPlaylistWithLicenseId(name: String, licenseId: String): Playlist?

    @Query("select * from playlist where name = :name")
    fun getPlaylistByName(name: String): Playlist?

    @Query("select * from playlist where name = :name and layoutParentId = :id")
    fun getPlaylistByParentIdAndName(id: String, name: String): Playlist?

    @Query("select * from playlist where localId = :id")
    fun getPlaylistById(id: String): Playlist?

}
