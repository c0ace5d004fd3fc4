/*
 * Room data access for content items, spots, the content_spot link table between them, sector
 * items, and ad-hoc sequences with their items. The link table joins content.sourceId to
 * spot.localId, and most spot queries walk that chain. Methods returning LiveData are re-run by
 * Room whenever a table they read changes. The plain ones run synchronously on the caller's
 * thread. The deleteAll methods return how many rows they removed.
 */
package de.weldetia.dsbplayer.data.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import de.weldetia.dsbplayer.data.models.db.AdhocSectorItem
import de.weldetia.dsbplayer.data.models.db.AdhocSequence
import de.weldetia.dsbplayer.data.models.db.AdhocSequenceAndItem
import de.weldetia.dsbplayer.data.models.db.Content
import de.weldetia.dsbplayer.data.models.db.ContentAndSpot
import de.weldetia.dsbplayer.data.models.db.SectorItem
import de.weldetia.dsbplayer.data.models.db.Spot

@Dao
interface ContentDao {

    /**
     * An incoming content row that conflicts on a key replaces the stored one as a delete plus
     * insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertContents(vararg content: Content)

    /**
     * IGNORE leaves an existing identical relation untouched, so linking the same pair twice does
     * not throw.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertRelation(relation: ContentAndSpot)

    @Query("select * from content_spot where contentSourceId = :sourceId")
    fun getAllContentSpotRelationsBySourceId(sourceId: String): List<ContentAndSpot>

    /**
     * Returns the row id of the written spot, also when it replaced a conflicting row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSpot(spot: Spot): Long

    /**
     * Runs as UPDATE OR REPLACE and returns the number of rows changed.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateSpot(spot: Spot): Int

    @Query("delete from content_spot")
    fun deleteAllContentSpotRelations(): Int

    @Query("delete from sectoritem")
    fun deleteAllSectorItems(): Int

    /**
     * On its own this statement touches only the content table. Rows in content_spot that name the
     * same sourceId are removed by deleteContentSpotRelationBySourceId.
     */
    @Query("delete from content where sourceId = :sourceId")
    fun deleteContentBySourceId(sourceId: String): Int

    @Query("select * from content where sourceId = :sourceId")
    fun getContentBySourceId(sourceId: String): Content?

    @Query("select cs.contentSourceId from content_spot cs " +
            "join spot s on cs.spotId = s.localId " +
            "where s.localId = :spotId")
    /**
     * Emits the contentSourceId of the first relation for the spot, or null while the spot has no
     * relation. It re-emits when content_spot or spot changes.
     */
    fun getContentIdBySpotId(spotId: Long): LiveData<String>

    /**
     * Returns an empty list, not null, when the layout has no content.
     */
    @Query("select * from content where sectorLayoutId = :sectorLayoutId")
    fun getContentsByLayoutId(sectorLayoutId: String): List<Content>

    @Query("delete from content_spot where contentSourceId = :sourceId")
    fun deleteContentSpotRelationBySourceId(sourceId: String)

    @Query("delete from spot where localId = :id")
    fun deleteSpotById(id: Long)

    @Query("delete from spot")
    fun deleteAllSpots(): Int

    @Query("delete from content_spot where spotId = :spotId")
    fun deleteContentSpotRelationBySpotId(spotId: Long)

    @Deprecated(message = "Instead use getSectorItemBySourceNameAndLayoutId")
    @Query("SELECT * FROM sectoritem WHERE sourceId = :sourceId")
    fun getSectorItemBySourceName(sourceId: String): SectorItem

    @Deprecated(message = "Instead use getSectorItemBySourceNameAndLayoutId")
    @Query("SELECT * FROM sectorItem WHERE parentLayoutId = (SELECT localId FROM sectorlayout WHERE id = :layoutId)")
    fun getSectorItemsByLayoutId(layoutId: String): MutableList<SectorItem>

    /**
     * The subquery turns the public layout id into sectorlayout.localId. When no layout has that
     * id, the subquery is NULL, the comparison is never true, and the list is empty.
     */
    @Query("SELECT * FROM sectorItem WHERE parentLayoutId = (SELECT localId FROM sectorlayout WHERE id = :layoutId)")
    fun getSectorItemsByLayoutIdAsLiveData(layoutId: String): LiveData<MutableList<SectorItem>>

    /**
     * Null when no sector item has this local id.
     */
    @Query("SELECT * FROM sectorItem WHERE localId = :localId")
    fun getSectorItemByLocalId(localId: Long): SectorItem?

    @Query("SELECT * FROM sectorItem WHERE sourceId = :sourceId and parentLayoutId = (SELECT localId FROM sectorlayout WHERE id = :layoutId)")
    fun getSectorItemBySourceNameAndLayoutId(sourceId: String, layoutId: String): SectorItem

    /**
     * Null when no spot has this local id.
     */
    @Query("select * from spot where localId = :id")
    fun getSpot(id: Long): Spot?

    @Query("SELECT COUNT(*) FROM sectoritem WHERE parentLayoutId = (SELECT localId FROM sectorlayout WHERE id = :parentLayoutId)")
    fun getSectorItemCountByParentLayoutId(parentLayoutId: String): LiveData<Int>

    /**
     * Selects spots of one type whose lifetime has run out, skipping those last changed exactly at
     * exceptionDate. For example, lastChange 1000 with timeToLive 500 gives 1500, which is below a
     * currentDate of 1600, so the spot is picked unless exceptionDate is 1000. All three times
     * must use the same unit.
     */
    @Query("select * from spot where lastChange + timeToLive < :currentDate and lastChange != :exceptionDate and type = :type")
    fun getSpotsToDelete(currentDate: Long, exceptionDate: Long, type: Int): List<Spot>

    /**
     * Same query as getSpotByFile. Both return null when no spot has this src.
     */
    @Query("select * from spot where src = :src")
    fun getSpotByFileSrcDir(src: String): Spot?

    @Query("select * from spot where src = :filePath")
    fun getSpotByFile(filePath: String): Spot?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSectorItem(vararg item: SectorItem)

    /**
     * Removes only the sector item row itself.
     */
    @Query("delete from sectoritem where localId = :localId ")
    fun deleteSectorItemById(localId: Long)

    /**
     * Deletes by primary key. Relations in content_spot are removed separately, for example with
     * deleteContentSpotRelationBySpotId.
     */
    @Delete
    fun deleteSpot(spot: Spot)

    @Delete
    fun deleteContentSpotRelation(relation: ContentAndSpot)

    /**
     * With IGNORE, inserting a sequence whose key already exists does nothing and leaves the
     * stored row unchanged.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAdhocSequence(sequence: AdhocSequence)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAdhocSequenceAndItemRelation(relation: AdhocSequenceAndItem)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAdhocSectorItem(item: AdhocSectorItem)

    @Query("SELECT * FROM adhoc_sequence WHERE id = :id")
    fun getAdhocSequence(id: String): AdhocSequence?

    @Query("SELECT * FROM adhoc_sequence WHERE id = :id")
    fun getAdhocSequenceAsLiveData(id: String): LiveData<AdhocSequence>

    /**
     * Item rows are matched through adhocsequence_item on itemId = localId. Items with no relation
     * row are not returned.
     */
    @Query("SELECT * FROM adhoc_sectoritem INNER JOIN adhocsequence_item ON adhoc_sectoritem.localId = adhocsequence_item.itemId WHERE adhocsequence_item.sequenceId = :sequenceId")
    fun getAdhocSectorItemsBySequenceId(sequenceId: String): MutableList<AdhocSectorItem>

    @Query("SELECT * FROM adhoc_sectoritem WHERE id = :id")
    fun getAdhocSectorItem(id: String): AdhocSectorItem

    /**
     * Filters on the item table's own sequenceId column. Rows in adhocsequence_item are left in
     * place.
     */
    @Query("DELETE FROM adhoc_sectoritem WHERE sequenceId = :sequenceId")
    fun deleteAdhocSectorItemsBySequenceId(sequenceId: String)

    /**
     * Counts on the item table's sequenceId column, not through the relation table, so the result
     * can differ from the size of getAdhocSectorItemsBySequenceId.
     */
    @Query("SELECT COUNT(localId) FROM adhoc_sectoritem WHERE sequenceId = :id")
    fun getAdhocSectorItemsCountBySequenceId(id: String): Int

    @Delete
    fun deleteAdhocSequence(sequence: AdhocSequence)

    @Query("delete from adhoc_sectoritem where id = :id")
    fun deleteAdhocSectorItem(id: String)

    /**
     * The query text is shared with the LiveData variant below through the constant, so both
     * always select the same rows.
     */
    @Query(QUERY_GET_SPOTS_BY_ADHOC_SEQUENCE_ID)
    fun getSpotsByAdhocSequenceId(sequenceId: String): List<Spot>

    @Query(QUERY_GET_SPOTS_BY_ADHOC_SEQUENCE_ID)
    fun getSpotsByAdhocSequenceIdAsLiveData(sequenceId: String): LiveData<List<Spot>>

    /**
     * A spot linked to several contents of the layout would appear once per content. Grouping by
     * s.localId keeps one row per spot.
     */
    @Query("select s.* from spot s " +
            "join content_spot cs on s.localId = cs.spotId " +
            "join content c on cs.contentSourceId = c.sourceId " +
            "where c.sectorLayoutId = :layoutId group by s.localId")
    fun getSpotsByLayoutId(layoutId: String): List<Spot>

    /**
     * Walks from the relation row to the ad-hoc item by contentId, then to content, its spot links
     * and the spot. Grouping returns each spot once.
     */
    @Query("select s.* from adhocsequence_item ahseqi " +
            "join adhoc_sectoritem ahsi on ahseqi.itemId = ahsi.contentId " +
            "join content c on ahsi.sourceId = c.sourceId " +
            "join content_spot cs on c.sourceId = cs.contentSourceId " +
            "join spot s on cs.spotId = s.localId " +
            "where ahseqi.itemId = :itemId group by s.localId")
    fun getSpotByAdhocSequenceItem(itemId: String): Spot

    /**
     * Needs an exact match on all four columns, including the insert timestamp, and returns null
     * otherwise.
     */
    @Query("select * from spot where title = :title and text = :text and type = :type and dateInsert = :dateInsert")
    fun findNewsSpot(title: String, text: String, type: Int, dateInsert: Long): Spot?

    @Query("select * from spot where title = :title and text = :text and src = :src")
    fun getNewsSpot(title: String, text: String, src: String): Spot?

    @Query("select *, sectoritem.localId from sectoritem " +
            "inner join sectorlayout AS layout ON layout.localId = sectoritem.parentLayoutId  " +
            "inner join parent_layout AS parent_layout ON parent_layout.id = layout.parentLayoutId " +
            "inner join playlist AS playlist ON playlist.layout = parent_layout.id " +
            "where playlist.isActive = 1")
    /**
     * The chain is sector item, its sector layout by localId, the parent layout by id, then the
     * playlist showing that parent, filtered to active playlists. The extra sectoritem.localId
     * column puts the sector item's own id into the result, although the joined tables also have
     * localId columns.
     */
    fun getAllSectorItemsByActivePlaylist(): List<SectorItem>

    @Query("select *, sectoritem.localId from sectoritem " +
            "inner join sectorlayout AS layout ON layout.localId = sectoritem.parentLayoutId  " +
            "inner join parent_layout AS parent_layout ON parent_layout.id = layout.parentLayoutId " +
            "inner join license AS license ON parent_layout.id = layout.parentLayoutId " +
            "where license.licenseIsActive = 1")
    fun getAllSectorItemsByActiveLicense(): List<SectorItem>

    @Query("delete from content")
    fun deleteAllContent(): Int

    companion object {
        /**
         * The chain is sequence by containerId, relation, ad-hoc item by contentId, content,
         * content_spot, spot. With no grouping, a spot reached through several items is returned
         * once per path.
         */
        const val QUERY_GET_SPOTS_BY_ADHOC_SEQUENCE_ID =
            "select s.* from adhoc_sequence ahs \n" +
            "join adhocsequence_item ahseqi on ahs.containerId = ahseqi.sequenceId\n" +
            "join adhoc_sectoritem ahsi on ahseqi.itemId = ahsi.contentId\n" +
            "join content c on ahsi.sourceId = c.sourceId\n" +
            "join content_spot cs on c.sourceId = cs.contentSourceId\n" +
            "join spot s on cs.spotId = s.localId\n" +
            "where ahs.containerId = :sequenceId"
    }
}
