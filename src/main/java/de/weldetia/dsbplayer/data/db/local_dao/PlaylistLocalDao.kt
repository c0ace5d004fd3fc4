/*
 * Stores parsed playlists in the local database and switches which stored playlist is active. For
 * each playlist, insertPlaylists writes the parent layout and the playlist row first, then hands
 * sector layouts, sector items and adhoc contents to LayoutLocalDao and ContentLocalDao. Every
 * activation method clears the active flag on all stored playlists before setting it on the chosen
 * one. Playlists are tied to this screen by the screenId read from shared preferences. The
 * Observable methods do their database work only when subscribed, and emit a value only if a
 * matching playlist is found.
 */
package de.weldetia.dsbplayer.data.db.local_dao

import android.content.SharedPreferences

import androidx.lifecycle.MutableLiveData

import de.weldetia.dsbplayer.data.db.dao.FilesDao
import de.weldetia.dsbplayer.data.db.dao.LayoutDao
import de.weldetia.dsbplayer.data.db.dao.PlaylistDataDao
import de.weldetia.dsbplayer.data.models.Duration
import de.weldetia.dsbplayer.data.models.db.DSBNavigationEntry
import de.weldetia.dsbplayer.data.models.db.ParentLayout
import de.weldetia.dsbplayer.data.models.db.Playlist
import de.weldetia.dsbplayer.data.models.enum_.toInt
import de.weldetia.dsbplayer.data.models.wrapper.ParsedParentLayout
import de.weldetia.dsbplayer.data.models.wrapper.ParsedPlaylist

import io.reactivex.Observable

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class PlaylistLocalDao(
    private val playlistDataDao: PlaylistDataDao,
    private val layoutLocalDao: LayoutLocalDao,
    private val layoutDao: LayoutDao,
    private val filesDao: FilesDao,
    private val contentLocalDao: ContentLocalDao,
    private val sharedPrefs: SharedPreferences

) {

    private var liveDataCurrentNavigation: MutableLiveData<DSBNavigationEntry> = MutableLiveData()

    /**
     * Handles each playlist completely before the next: its row and parent layout, then its sector
     * layouts, then its contents.
     */
    fun insertPlaylists(playlists: List<ParsedPlaylist>) {
        for (playlist in playlists) {
            insertPlaylist(playlist)
            //Insert layout data to database
            playlist.layoutParent?.let { layoutLocalDao.insertSectorLayouts(it) }
            //Insert Sectors and its items to database
            contentLocalDao.insertSectorItems(playlist)
            // Adhoc sequences are stored after the sector items of the same playlist.
            contentLocalDao.insertAdhocContents(playlist.adhocSequences)
        }
    }

    private fun insertPlaylist(playlist: ParsedPlaylist) {
        // The !! throws when layoutParent is null, so the warning at the end only covers a parent
        // that exists but has no id.
        val layoutParent = playlist.layoutParent!!
        if (layoutParent.id != null) {
            //If LayoutParent is not in database: insert it, else update it if it has changed
            val layout = layoutDao.findParentLayoutById(layoutParent.id!!)
            // The parent layout is written only when it is missing or has changed, so an unchanged
            // layout causes no database write.
            if (layout == null) {
                // A parsed layout without a duration is stored with a default Duration(), and the
                // final flag is always false.
                layoutDao.insertParentLayout(
                    ParentLayout(
                        layoutParent.id!!,
                        layoutParent.width.toInt(), layoutParent.height.toInt(), layoutParent.duration ?: Duration(), layoutParent.background, layoutParent.backgroundColor, false
                    )
                )
            } else if (!layout.equalsParsedParentLayout(layoutParent)) {
                layoutDao.updateParentLayout(
                    ParentLayout(
                        layoutParent.id!!,
                        layoutParent.width.toInt(), layoutParent.height.toInt(), layoutParent.duration ?: Duration(), layoutParent.background, layoutParent.backgroundColor, false
                    )
                )
            }

            //Insert playlist to database, or update it if it has changed.
            val newPlaylist = Playlist(
                playlist.type.toInt(), layoutParent.id!!,
                false, 0, playlist.name,
                sharedPrefs.getString("screenId", "00000000-0000-0000-0000-000000000000") as String)

            // Rows are matched by name plus parent layout id, so the same name under two layouts
            // gives two rows.
            val playlistFromDao = playlistDataDao.findPlaylist(playlist.name, layoutParent.id!!)
            if (playlistFromDao == null) {
                playlistDataDao.insertPlaylists(newPlaylist)
            } else if (newPlaylist != playlistFromDao) {
                playlistDataDao.updatePlaylists(newPlaylist)
            }
        } else LOG.warn("LayoutParent of Playlist type ${playlist.type} is null.")
    }

    /**
     * All playlists are cleared first, so if no stored playlist matches, none stays active.
     */
    fun setActivePlaylist(playlist: ParsedPlaylist) {
        disableActiveStatusOfPlaylists()
        // Throws if the parsed playlist has no layout parent or no id, and by then the active
        // flags are already cleared.
        val playlistFromDao = playlistDataDao.findPlaylist(playlist.name, playlist.layoutParent?.id!!)
        if (playlistFromDao != null) {
            playlistFromDao.isActive = true
            playlistDataDao.updatePlaylists(playlistFromDao)
        }
    }

    /**
     * Resolves a sector layout id to its navigation entry, then finds that entry's playlist for
     * this screen and emits the entry once it is active.
     */
    fun setActivePlaylistBySectorId(sectorLayoutId: String): Observable<DSBNavigationEntry> {
        return Observable.create { emitter ->
            val dsbNavigationEntry = filesDao.findNavigationEntryBySectorId(sectorLayoutId)
            val licenseId = sharedPrefs.getString("screenId", "00000000-0000-0000-0000-000000000000") as String
            if (dsbNavigationEntry != null) {
                val playlist = playlistDataDao.findPlaylistWithLicenseId(dsbNavigationEntry.playlistName, licenseId)
                if (playlist != null) {
                    disableActiveStatusOfPlaylists()
                    playlist.isActive = true
                    playlistDataDao.updatePlaylists(playlist)
                    emitter.onNext(dsbNavigationEntry)
                }
            }
        }
    }

    /**
     * Does nothing unless some playlist is already active, because
     * getParentLayoutFromActivePlaylist must return a layout.
     */
    fun setActivePlaylistByPlaylistName(playlistName: String): Observable<Boolean> {
        return Observable.create { emitter ->
            val layout = layoutDao.getParentLayoutFromActivePlaylist()
            if (layout != null) {
                // The playlist to return to may use another layout than the active one.
                val playlist = playlistDataDao.findPlaylistWithLicenseId(playlistName, sharedPrefs.getString("screenId", "00000000-0000-0000-0000-000000000000") as String)
                if (playlist != null) {
                    disableActiveStatusOfPlaylists()
                    playlist.isActive = true
                    playlistDataDao.updatePlaylists(playlist)

                    emitter.onNext(true)
                }
            }
        }
    }

    /**
     * Writes one update for every stored playlist, including those that are already inactive.
     */
    fun disableActiveStatusOfPlaylists() {
        playlistDataDao.getPlaylists().forEach {
            it.isActive = false
            playlistDataDao.updatePlaylists(it)
        }
    }

    /**
     * Passes straight through to the DAO and returns null when nothing matches.
     */
    fun getPlaylistByParentIdAndName(parentId: String, name: String): Playlist? {
        return playlistDataDao.getPlaylistByParentIdAndName(parentId, name)
    }


    companion object {
        /**
         * Used only for the warning about a layout parent without an id.
         */
        private val LOG: Logger = LoggerFactory.getLogger(PlaylistLocalDao::class.java)
    }
}
