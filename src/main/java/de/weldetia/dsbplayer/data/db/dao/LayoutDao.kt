/*
 * Room data access for parent layouts and their sector layouts. A sector layout's parentLayoutId
 * holds the parent's localId, so lookups by a parent's public id go through a subquery. Join
 * queries against playlist find the layouts of the active playlist or those with a wallpaper. Only
 * getSectorLayoutByParentLayoutIdAsLiveData returns LiveData; every other method runs
 * synchronously.
 */
package de.weldetia.dsbplayer.data.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import de.weldetia.dsbplayer.data.models.db.ParentLayout
import de.weldetia.dsbplayer.data.models.db.SectorLayout

@Dao
interface LayoutDao {

    /**
     * REPLACE overwrites stored layouts that conflict on a key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertParentLayout(vararg parentLayout: ParentLayout)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSectorLayouts(vararg layout: SectorLayout)

    /**
     * List overload with the same REPLACE behaviour. Kotlin picks it when a List is passed instead
     * of separate arguments.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSectorLayouts(list: List<SectorLayout>)

    @Query("delete from sectorlayout")
    fun deleteAllSectorLayouts()

    @Query("delete from parent_layout")
    fun deleteAllParentLayouts()

    @Query("select * from parent_layout where id = :id")
    fun findParentLayoutById(id: String): ParentLayout?

    @Query("select * from sectorlayout where id = :sectorLayoutId")
    fun findSectorLayout(sectorLayoutId: String): SectorLayout?

    @Query("select * from sectorlayout where alias = :sourceId")
    fun findSectorLayoutBySourceId(sourceId: String): SectorLayout?

    @Delete
    fun deleteSectorLayout(sectorLayout: SectorLayout)

    /**
     * When no parent has this id, the subquery is NULL and the list comes back empty.
     */
    @Query("SELECT * FROM sectorlayout WHERE parentLayoutId = (SELECT localId FROM parent_layout WHERE id = :parentLayoutId)")
    fun getSectorLayoutByParentLayoutId(parentLayoutId: String): MutableList<SectorLayout>

    @Query("SELECT * FROM sectorlayout WHERE parentLayoutId = (SELECT localId FROM parent_layout WHERE id = :parentLayoutId)")
    fun getSectorLayoutByParentLayoutIdAsLiveData(parentLayoutId: String): LiveData<List<SectorLayout>>

    /**
     * Returns sector layouts whose parent has stateSet set to 1.
     */
    @Query("SELECT * FROM sectorlayout WHERE parentLayoutId IN (select localId from parent_layout where stateSet = 1)")
    fun findNavigationSectors(): MutableList<SectorLayout>

    @Update
    fun updateParentLayout(parentLayout: ParentLayout)

    @Update
    fun updateSectorLayout(sectorLayout: SectorLayout)

    @Query("select * from parent_layout " +
            "inner join sectorlayout as layout ON layout.parentLayoutId = parent_layout.localId " +
            "inner join playlist as playlist ON playlist.layout = layout.id " +
            "where playlist.wallpaperId != '1'")
    /**
     * A parent with several sector layouts or playlists appears once per joined row. wallpaperId
     * is compared as text with '1'.
     */
    fun getParentLayoutWithBackgroundImages(): MutableList<ParentLayout>?

    @Query("select * from parent_layout " +
            "inner join sectorlayout AS layout ON parent_layout.id = layout.parentLayoutId  " +
            "inner join playlist AS playlist ON playlist.layout = parent_layout.id " +
            "where playlist.isActive = 1")
    /**
     * When the join yields several rows, Room returns the first one.
     */
    fun getParentLayoutFromActivePlaylist(): ParentLayout?

    @Query("select * from sectorlayout " +
            "inner join parent_layout AS parent_layout ON parent_layout.localId = sectorlayout.parentLayoutId  " +
            "inner join playlist AS playlist ON playlist.layout = parent_layout.id " +
            "where playlist.isActive = 1")
    fun getSectorLayoutsByActivePlaylist(): List<SectorLayout>

    /**
     * Reads the sector layout's parentLayoutId and loads that parent, or returns null when either
     * row is missing.
     */
    @Query("select * from parent_layout where localId = (select parentLayoutId from sectorlayout where localId = :sectorLayoutId)")
    fun getParentLayoutBySectorId(sectorLayoutId: String): ParentLayout?

}
