/*
 * Turns downloaded content into playable spots and stores them in the local database through
 * ContentDao and FilesDao. insertContentAndSpots calls createSpotsFromContent to build spots,
 * matches them against stored rows, links them to their content and preloads web spots in a
 * WebView; getDurationForContent supplies durations that a sector item can override. getSequences
 * reads spots back and groups runs of video or news spots into shared sequences, deleting news
 * found out of date. Adhoc sequences are stored with their items, and each gets two alarms: one
 * for when it may start and one for when it must start. deleteSectorItem removes the stored state
 * of one sector, including its files on disk.
 */
package de.weldetia.dsbplayer.data.db.local_dao

import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.common.base.Throwables
import de.weldetia.dsbplayer.data.db.dao.ContentDao
import de.weldetia.dsbplayer.data.db.dao.FilesDao
import de.weldetia.dsbplayer.data.models.Duration
import de.weldetia.dsbplayer.data.models.SpotSequence
import de.weldetia.dsbplayer.data.models.db.AdhocSequence
import de.weldetia.dsbplayer.data.models.db.AdhocSequenceAndItem
import de.weldetia.dsbplayer.data.models.db.Content
import de.weldetia.dsbplayer.data.models.db.ContentAndSpot
import de.weldetia.dsbplayer.data.models.db.DSBFile
import de.weldetia.dsbplayer.data.models.db.Spot
import de.weldetia.dsbplayer.data.models.enum_.SpotType
import de.weldetia.dsbplayer.data.models.enum_.toSpotType
import de.weldetia.dsbplayer.data.models.toDuration
import de.weldetia.dsbplayer.data.models.toMilliseconds
import de.weldetia.dsbplayer.data.models.wrapper.ParsedPlaylist
import de.weldetia.dsbplayer.global.App
import de.weldetia.dsbplayer.service.AlarmReceiver
import de.weldetia.dsbplayer.util.FileUtil
import de.weldetia.dsbplayer.util.SystemUtil
import de.weldetia.dsbplayer.util.findFile
import de.weldetia.dsbplayer.util.isValid
import de.weldetia.dsbplayer.util.isXAPFile
import de.weldetia.dsbplayer.util.setAlarm
import de.weldetia.dsbplayer.util.toDate
import de.weldetia.dsbplayer.util.toFile
import de.weldetia.dsbplayer.util.parse.toSectorItem
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.slf4j.LoggerFactory

/**
 * Every public method runs its DAO calls on the calling thread, except deleteInvalidSpots and the
 * WebView preloading, which launch coroutines in GlobalScope.
 */
class ContentLocalDao(private val contentDao: ContentDao,
                      private val filesDao: FilesDao,
                      private val fileUtil: FileUtil)
{
    companion object
    {
        private val LOG = LoggerFactory.getLogger( ContentLocalDao::class.java )
    }

    /**
     * Inserts the content and its spots in the database
     */
    fun insertContentAndSpots( content: Content )
    {
        try
        {
            // Spots are built before the content row is stored; createSpotsFromContent only reads
            // the sector item to resolve durations and does not need the content row.
            val spots = createSpotsFromContent( content ).toMutableList()
            // Content is keyed by sourceId: an existing row is kept as it is, and only its spots
            // are reconciled below.
            if ( contentDao.getContentBySourceId( content.sourceId ) == null )
                contentDao.insertContents( content )

            for ( spot in spots )
            {
                // The lookup key depends on the kind of spot: news by title, text and source
                // directory, URL spots by source directory, other spots by file, else by source
                // directory. News and URL spots must carry those fields, because a !! on a null
                // throws and the outer catch then ends the whole method.
                val existingSpot: Spot? = when
                {
                    spot.type == SpotType.News.ordinal    ->
                        contentDao.getNewsSpot( spot.title!!, spot.text!!, spot.fileSourceDir?.absolutePath!! )
                    spot.type == SpotType.Url.ordinal     ->
                        contentDao.getSpotByFileSrcDir( spot.fileSourceDir?.absolutePath!! )
                    spot.file != null                     ->
                        contentDao.getSpotByFile( spot.file?.absolutePath!! )
                    spot.fileSourceDir != null            ->
                        contentDao.getSpotByFileSrcDir( spot.fileSourceDir?.absolutePath!! )
                    else                                  ->
                        null
                }

                if ( existingSpot == null )
                {
                    // The insert returns the new row id, and the spot is read back so the relation
                    // uses the localId as stored in the database.
                    val spotId = contentDao.insertSpot( spot )
                    val newSpot = contentDao.getSpot( spotId )

                    val contentAndSpot = ContentAndSpot( contentSourceId = content.sourceId,
                                                         spotId = newSpot!!.localId!! )
                    contentDao.insertRelation( contentAndSpot )
                }
                else if ( existingSpot.dateUpdate != spot.dateUpdate )
                {
                    // A stored spot whose dateUpdate differs is overwritten in place; copying its
                    // localId makes updateSpot target that row. A stored spot with the same
                    // dateUpdate is left as it is and gets no new relation.
                    spot.localId = existingSpot.localId

                    if ( contentDao.updateSpot( spot ) > 0 )
                    {
                        val contentAndSpot = ContentAndSpot( contentSourceId = content.sourceId,
                                                             spotId = spot.localId!! )
                        // The relation is inserted again after each successful update; how a
                        // repeated relation is handled is left to ContentDao.
                        contentDao.insertRelation( contentAndSpot )
                    }
                }

                // Preload HTML and URL spots in a web view
                if ( spot.type.toSpotType() == SpotType.Html ||
                     spot.type.toSpotType() == SpotType.Url )
                {
                    // A WebView has to be created on the main thread. The view is destroyed once
                    // its page has finished loading. The spot file is loaded, else the spot url.
                    GlobalScope.launch( Dispatchers.Main )
                    {
                        // Preloading runs whether the spot was inserted, updated or unchanged. The
                        // view is built on the application context and is never attached to a
                        // window.
                        val webView = WebView( App.appContext )
                        webView.settings?.let { it.javaScriptEnabled = true }
                        webView.webViewClient = object : WebViewClient()
                        {
                            override fun onPageFinished( view: WebView?, url: String? )
                            {
                                view?.destroy()
                            }
                        }
                        // A local file takes precedence over the URL. Url spots built by
                        // createSpotsFromContent have no file, so their content url is loaded.
                        val target = spot.file?.toURI()?.toString() ?: spot.url
                        if ( target != null ) webView.loadUrl( target ) else webView.destroy()
                    }
                }
            }
        }
        catch ( ex: Throwable )
        {
            // A failure stops the remaining spots from being processed, but rows inserted before
            // it stay in the database; nothing is rethrown to the caller.
            LOG.error( Throwables.getStackTraceAsString( ex ) )
        }
    }

    /**
     * Builds unsaved Spot objects from one content item according to its spot type and copies
     * layout settings from the content onto each one. The Image, ImageSlideShow, Video and Html
     * branches mutate and return the content's own startFileSpot or spotList objects instead of
     * creating new ones. The result is empty when the needed spot or list is missing, when no news
     * item is valid, or when the type is unsupported.
     */
    fun createSpotsFromContent( content: Content ): Collection<Spot>
    {
        val spots = ArrayList<Spot>()
        val previewFile = File( content.fileSourceDir, content.previewFileName ?: "" )

        when ( content.spotType.toSpotType() )
        {
            SpotType.Image           ->
            {
                // No type is assigned in this branch, so the spot keeps whatever type
                // startFileSpot already had.
                content.startFileSpot?.let {

                    // Set duration for content which is image
                    it.duration = getDurationForContent( content )
                    it.scaleType = content.scaleMode
                    it.scaleTypeFullscreen = content.scaleModeFullscreen
                    it.originalSize[0] = content.originalWidth
                    it.originalSize[1] = content.originalHeight
                    it.fileSourceDir = content.fileSourceDir

                    it.horizontalAlignment = content.horizontalAlignment
                    it.verticalAlignment = content.verticalAlignment
                    it.horizontalAlignmentFullscreen = content.horizontalAlignmentFullscreen
                    it.verticalAlignmentFullscreen = content.verticalAlignmentFullscreen

                    spots.add( it )
                }
            }
            SpotType.ImageSlideShow  ->
            {
                content.spotList?.forEach { spot ->
                    spot.type = content.spotType

                    // A slide keeps its own duration when durationPerPage is null.
                    content.durationPerPage?.let { spot.duration = it }
                    spot.scaleType = content.scaleMode
                    spot.originalSize[0] = content.originalWidth
                    spot.originalSize[1] = content.originalHeight
                    spot.fileSourceDir = content.fileSourceDir

                    spot.horizontalAlignment = content.horizontalAlignment
                    spot.verticalAlignment = content.verticalAlignment
                    spot.horizontalAlignmentFullscreen = content.horizontalAlignmentFullscreen
                    spot.verticalAlignmentFullscreen = content.verticalAlignmentFullscreen

                    spots.add( spot )
                }
            }
            SpotType.Video           ->
            {
                content.startFileSpot?.let {
                    it.type = content.spotType

                    it.duration = getDurationForContent( content )
                    it.fileSourceDir = content.fileSourceDir
                    it.previewImageFile = content.firstFrameImageFile?.absolutePath
                    it.scaleType = content.scaleMode
                    it.originalSize[0] = content.originalWidth
                    it.originalSize[1] = content.originalHeight

                    it.horizontalAlignment = content.horizontalAlignment
                    it.verticalAlignment = content.verticalAlignment
                    it.horizontalAlignmentFullscreen = content.horizontalAlignmentFullscreen
                    it.verticalAlignmentFullscreen = content.verticalAlignmentFullscreen

                    spots.add( it )
                }
            }
            SpotType.Html            ->
            {
                content.startFileSpot?.let {
                    // startFileSpot must be present even when the page list is used. With more
                    // than one page, each page becomes a spot with durationPerPage, which must
                    // then be non-null; otherwise only the start spot is used, with
                    // content.duration. Example: 3 pages give 3 spots, 1 page gives just
                    // startFileSpot.
                    if ( content.spotList != null && ( content.spotList?.size ?: 0 ) > 1 )
                    {
                        content.spotList?.forEach { spot ->
                            spot.type = content.spotType
                            spot.fileSourceDir = content.fileSourceDir
                            spot.duration = content.durationPerPage!!
                            spot.scrollingSettings = content.scrollingSettings
                            spot.scaleType = content.scaleMode

                            spots.add( spot )
                        }
                    }
                    else
                    {
                        it.type = content.spotType
                        it.fileSourceDir = content.fileSourceDir
                        it.duration = content.duration!!
                        it.scrollingSettings = content.scrollingSettings
                        it.scaleType = content.scaleMode
                        spots.add( it )
                    }
                }
            }
            SpotType.SpotEditor      ->
            {
                // Prefers an index.html found under the source directory and falls back to the
                // preview file, which also serves as the preview image.
                val indexFile = if ( content.fileSourceDir != null )
                    content.fileSourceDir!!.findFile( "index.html" ) else null
                val file = indexFile ?: previewFile
                val spot = Spot(
                        type = SpotType.SpotEditor.ordinal,
                        file = file,
                        fileSourceDir = content.fileSourceDir,
                        previewImageFile = previewFile.absolutePath,
                        duration = content.duration!!
                               )

                spot.horizontalAlignment = content.horizontalAlignment
                spot.verticalAlignment = content.verticalAlignment
                spot.horizontalAlignmentFullscreen = content.horizontalAlignmentFullscreen
                spot.verticalAlignmentFullscreen = content.verticalAlignmentFullscreen

                spots.add( spot )
            }
            SpotType.News            ->
            {
                for ( newsItem in content.newsList )
                {
                    // content.duration must be non-null here and in the SpotEditor, Url and Flash
                    // branches, since !! throws a NullPointerException otherwise.
                    val spot = Spot( type = SpotType.News.ordinal,
                                     fileSourceDir = content.fileSourceDir,
                                     duration = content.duration!!,
                                     text = newsItem.text,
                                     title = newsItem.title,
                                     scrollingSettings = content.scrollingSettings )
                    // Only news valid at build time are kept, and an item lacking either date is
                    // dropped. getSequences checks validity again on read, since stored news can
                    // expire later.
                    val now = Calendar.getInstance().time
                    if ( newsItem.dateValidFrom != null && newsItem.dateValidUntil != null &&
                         now.isValid( newsItem.dateValidFrom!!, newsItem.dateValidUntil!! ) )
                    {
                        spot.dateValidFrom = newsItem.dateValidFrom
                        spot.dateValidUntil = newsItem.dateValidUntil
                        spot.dateInsert = newsItem.dateInsert
                        spot.dateUpdate = newsItem.dateUpdate

                        spots.add( spot )
                    }
                }
            }
            SpotType.Url             ->
            {
                // Url and Flash spots have no file, so insertContentAndSpots matches them by
                // source directory.
                val spot = Spot( type = SpotType.Url.ordinal,
                                 fileSourceDir = content.fileSourceDir,
                                 duration = content.duration!!,
                                 scaleType = content.scaleMode,
                                 url = content.url,
                                 scrollingSettings = content.scrollingSettings )

                spots.add( spot )
            }
            SpotType.Flash           ->
            {
                val spot = Spot( type = SpotType.Flash.ordinal,
                                 fileSourceDir = content.fileSourceDir,
                                 previewImageFile = previewFile.absolutePath,
                                 duration = content.duration!! )

                spots.add( spot )
            }
            else                     -> LOG.warn( "Not supported SpotType ${content.spotType.toSpotType()}!" )
        }
        return spots
    }

    /**
     * Gets a Sparse Array of spot sequences ( key: order, value: sequence )
     */
    fun getSequences( sectorLayoutId: String ): SparseArray<SpotSequence>
    {
        // Throws a NullPointerException when the DAO returns null for the layout id; spots are
        // grouped in the order the DAO returns them.
        return getSequences( contentDao.getSpotsByLayoutId( sectorLayoutId )!! )
    }

    /**
     * Gets a Sparse Array of spot sequences ( key: order, value: sequence )
     */
    fun getSequences( spotList: List<Spot> ): SparseArray<SpotSequence>
    {
        // Keys run from 0 in list order. Example: [Image, Video, Video, Html] gives 0 = Image, 1 =
        // both videos, 2 = Html; [News, News, Url] gives 0 = the valid news, 1 = Url.
        val sequences = SparseArray<SpotSequence>()
        // Key of the group being filled; it moves on after each single spot, and after a video or
        // news spot only when the next spot is of another type.
        var sequence = 0
        spotList.forEachIndexed { index: Int, spot: Spot ->

            // If neither video nor news
            if ( spot.type != SpotType.Video.ordinal && spot.type != SpotType.News.ordinal )
            {
                // Any spot that is neither video nor news gets a sequence of its own that holds
                // only that spot.
                sequences.put( sequence,
                               SpotSequence( spot, spot.type.toSpotType(), false ) )
                sequence++
            }
            else
            {
                // Create new sequence if there is none at this position yet
                if ( sequences.indexOfKey( sequence ) < 0 )
                {
                    if ( spot.type == SpotType.Video.ordinal )
                        sequences.put( sequence, SpotSequence( type = SpotType.Video ) )
                    else if ( spot.type == SpotType.News.ordinal )
                        sequences.put( sequence, SpotSequence( type = SpotType.News ) )
                }
                // When it is News check if the spot is valid, otherwise delete it
                if ( spot.type == SpotType.News.ordinal )
                {
                    val now = Calendar.getInstance().time
                    // News spots must have both validity dates, as the !! operators throw
                    // otherwise. A news spot that is expired or not yet valid is deleted from the
                    // database during this read and left out of the result.
                    if ( now != null && now.isValid( spot.dateValidFrom!!, spot.dateValidUntil!! ) )
                    {
                        sequences[sequence].addSpot( spot )
                    }
                    else
                    {
                        try
                        {
                            // A failed delete is only logged; grouping goes on with the next spot.
                            contentDao.deleteSpot( spot )
                        }
                        catch ( ex: Throwable )
                        {
                            LOG.error( Throwables.getStackTraceAsString( ex ) )
                        }
                    }
                }
                else
                {
                    sequences[sequence].addSpot( spot )
                }
                if ( spot.type == SpotType.Video.ordinal )
                {
                    if ( sequences[sequence].size() > 0 )
                    {
                        // When the video is the last spot the key stays put, which changes nothing
                        // since no spot follows.
                        if ( index + 1 < spotList.size &&
                             spotList[index + 1].type != SpotType.Video.ordinal )
                        {
                            sequence++
                        }
                    }
                }
                else if ( spot.type == SpotType.News.ordinal )
                {
                    // The key only moves on when the group holds a spot and the next spot is of
                    // another type. A news group left empty by invalid spots is removed before a
                    // spot of another type, which then takes that key.
                    if ( sequences[sequence].size() > 0 )
                    {
                        if ( index + 1 < spotList.size &&
                             spotList[index + 1].type != SpotType.News.ordinal )
                        {
                            sequence++
                        }
                    }
                    else if ( index + 1 < spotList.size &&
                              spotList[index + 1].type != SpotType.News.ordinal )
                    {
                        // When an empty news group is the last in the list this branch is not
                        // reached, so the empty news sequence stays at the final key.
                        sequences.remove( sequence )
                    }
                }
            }
        }
        return sequences
    }

    /**
     * Insert the spots/content of the adhoc sequences and setting alarm for spots
     *
     * @param [adhocSequences] adhoc sequences to insert
     */
    fun insertAdhocContents( adhocSequences: List<AdhocSequence>? )
    {
        // A null list does nothing. Sequences are keyed by containerId: a new one is stored with
        // its items and both alarms are set unconditionally; for a known one nothing is stored and
        // each alarm is only set when checkAndCreatePendingIntent finds none registered.
        LOG.debug( "dooh sequences: $adhocSequences" )
        adhocSequences?.let { sequences ->
            for ( adhocSequence in sequences )
            {
                if ( contentDao.getAdhocSequence( adhocSequence.containerId ) == null )
                {
                    contentDao.insertAdhocSequence( adhocSequence )
                    for ( item in adhocSequence.adhocItemList )
                    {
                        // Items are matched and linked by contentId. An item whose contentId
                        // already exists is only linked, not inserted again.
                        if ( contentDao.getAdhocSectorItem( item.contentId ) == null )
                        {
                            contentDao.insertAdhocSectorItem( item )
                        }
                        contentDao.insertAdhocSequenceAndItemRelation(
                                AdhocSequenceAndItem( adhocSequence.containerId, item.contentId ) )
                    }
                    // Each alarm carries the sequence's containerId under DOOH_SEQUENCE; the
                    // can-start alarm fires at canStartTime, the force-start alarm at
                    // forceStartTime.
                    val canStartAlarmBundle = Bundle().apply {
                        putString( "DOOH_SEQUENCE", adhocSequence.containerId )
                    }
                    App.appContext.setAlarm( adhocSequence.canStartTime,
                                             intentAction = "de.weldetia.dscplayer.intent.action.DOOH_SPOT_CAN_START",
                                             extras = canStartAlarmBundle )
                    val forceStartAlarmBundle = Bundle().apply {
                        putString( "DOOH_SEQUENCE", adhocSequence.containerId )
                    }
                    App.appContext.setAlarm( adhocSequence.forceStartTime,
                                             intentAction = "de.weldetia.dscplayer.intent.action.DOOH_SPOT_FORCE_START",
                                             extras = forceStartAlarmBundle )
                }
                else
                {
                    val canStartAlarmBundle = Bundle().apply {
                        putString( "DOOH_SEQUENCE", adhocSequence.containerId )
                    }
                    checkAndCreatePendingIntent( "de.weldetia.dscplayer.intent.action.DOOH_SPOT_CAN_START",
                                                 canStartAlarmBundle,
                                                 adhocSequence.canStartTime )
                    val forceStartAlarmBundle = Bundle().apply {
                        putString( "DOOH_SEQUENCE", adhocSequence.containerId )
                    }
                    checkAndCreatePendingIntent( "de.weldetia.dscplayer.intent.action.DOOH_SPOT_FORCE_START",
                                                 forceStartAlarmBundle,
                                                 adhocSequence.forceStartTime )
                }
            }
        }

    }

    /**
     * Sets an alarm only when no matching broadcast PendingIntent exists; FLAG_NO_CREATE makes
     * getBroadcast return null instead of creating one. Matching uses the request code
     * time.toInt(), which keeps only the low 32 bits of the millisecond time, plus the action and
     * the AlarmReceiver target. Extras are not part of PendingIntent matching, so the containerId
     * in the bundle does not tell two alarms apart.
     */
    private fun checkAndCreatePendingIntent( intentAction: String, bundle: Bundle, time: Long )
    {
        val intent = Intent( App.appContext, AlarmReceiver::class.java ).apply {
            action = intentAction
            putExtras( bundle )
        }
        if ( PendingIntent.getBroadcast( App.appContext, time.toInt(), intent, PendingIntent.FLAG_NO_CREATE ) == null )
        {
            // setAlarm returns a message, which is logged at debug level.
            val msg = App.appContext.setAlarm( time, intentAction = intentAction, extras = bundle )
            LOG.debug( msg )
        }
        else
        {
            LOG.warn( "Alarm already exists" )
        }
    }

    /**
     * Insert the sectoritems of a parsed playlist in the database
     *
     * @param [ParsedPlaylist] playlist: parsed playlist
     */
    fun insertSectorItems( playlist: ParsedPlaylist )
    {
        // playlistItemMap must be non-null, else a NullPointerException is thrown. Each entry is
        // converted with toSectorItem and inserted only when no item with the same sourceId and
        // layoutId is stored, so a second run for the same playlist adds nothing.
        val items = playlist.playlistItemMap!!.entries()
        for ( item in items )
        {
            val sectorItem = item.value.toSectorItem()
            if ( contentDao.getSectorItemBySourceNameAndLayoutId( sectorItem.sourceId, sectorItem.layoutId ) == null )
            {
                contentDao.insertSectorItem( sectorItem )
            }
        }
    }

    /**
     * Delete all News which are invalid
     */
    fun deleteInvalidSpots()
    {
        // The work runs in GlobalScope on the IO dispatcher, so the method returns before any spot
        // is deleted and failures never reach the caller.
        GlobalScope.launch( Dispatchers.IO ) {

            // Passes the current time and a fixed reference date, both in milliseconds, plus the
            // News type; which spots match is decided by the DAO query.
            val invalidNewsSpots = contentDao.getSpotsToDelete( Calendar.getInstance().time.time,
                                                                "1900-01-01T00:00:00".toDate()!!.time,
                                                                SpotType.News.ordinal )
            invalidNewsSpots?.forEach { spot ->
                contentDao.deleteContentSpotRelationBySpotId( spot.localId!! )
                contentDao.deleteSpot( spot )
            }
        }
    }

    /**
     * Get a Spot List by its wrapper [AdhocSequence] @see [AdhocSequenceAndItem]
     *
     * @param [sequenceId]
     * @return list of spots
     */
    fun getSpotListByAdhocSequenceId( sequenceId: String ): List<Spot> =
            contentDao.getSpotsByAdhocSequenceId( sequenceId )

    /**
     * Get a Spot by its adhoc sequence item id
     *
     * @param [sequenceItemId]
     * @return spot by sequenceItemId
     */
    fun getSpotByAdhocSequenceItemId( sequenceItemId: String ): Spot?
    {
        return contentDao.getSpotByAdhocSequenceItem( sequenceItemId )
    }

    /**
     * Delete a Sector with all its content
     *
     * @param [localSectorId]
     */
    fun deleteSectorItem( localSectorId: Long )
    {
        // Removal goes from the inside out: the spots linked to the content, the files on disk and
        // their record, the content row, and last the sector item. The sector item is deleted even
        // when no content matches its sourceId.
        val sectorItem = contentDao.getSectorItemByLocalId( localSectorId )
        if ( sectorItem != null )
        {
            val content = contentDao.getContentBySourceId( sectorItem.sourceId )
            if ( content != null )
            {
                // A null relation list means no spots are deleted, but the files and the content
                // row still are.
                val spotRelations = contentDao.getAllContentSpotRelationsBySourceId( content.sourceId )
                spotRelations?.forEach {
                    contentDao.deleteSpotById( it.spotId )
                }
                val fileEntry = filesDao.getFileBySourceId( content.sourceId )
                if ( fileEntry != null )
                {
                    // Delete extracted files
                    fileUtil.deleteRecursive( fileEntry.extractedPath.toFile() )

                    // Delete the downloaded file if it is a XAP file
                    if ( fileEntry.downloadedPath.toFile().isXAPFile() )
                        // Downloads that are not XAP files stay on disk; only their extracted copy
                        // is removed.
                        fileUtil.deleteRecursive( fileEntry.downloadedPath.toFile() )

                    // The file record is removed after its files on disk, so a throw while
                    // deleting leaves the record in place.
                    filesDao.deleteFile( fileEntry )
                }

                contentDao.deleteContentBySourceId( content.sourceId )
            }
            contentDao.deleteSectorItemById( localSectorId )
        }
    }

    /**
     * Stores a downloaded designer text file as a content in the text directory with a single Text
     * spot. Nothing happens when a content with the same sourceId exists, so an existing spot is
     * never refreshed here.
     */
    fun insertDesignerTextAsContentSpot( dsbFile: DSBFile )
    {
        val content = Content( sourceId = dsbFile.sourceId,
                               fileSourceDir = SystemUtil.appDsbTextDirectory )
        if ( contentDao.getContentBySourceId( content.sourceId ) == null )
        {
            contentDao.insertContents( content )
            // The duration comes from getDurationForContent, so a sector item with the same
            // sourceId can set it.
            val spot = Spot( type = SpotType.Text.ordinal,
                             file = File( dsbFile.downloadedPath ),
                             duration = getDurationForContent( content ) )
            val spotId = contentDao.insertSpot( spot )
            // Read back as in insertContentAndSpots, so the relation uses the stored localId.
            val newSpot = contentDao.getSpot( spotId )

            val contentAndSpot = ContentAndSpot( contentSourceId = content.sourceId,
                                                 spotId = newSpot!!.localId!! )
            contentDao.insertRelation( contentAndSpot )
        }
    }

    /**
     * Get Duration from SectorItem if available otherwise content duration
     *
     * @param [content]
     * @return [Duration]
     */
    private fun getDurationForContent( content: Content ): Duration
    {
        // Duration(5) is used when the content has no duration of its own.
        val contentDuration: Duration = content.duration ?: Duration( 5 )
        // The sector item is looked up by the content's sourceId.
        val sectorItem = contentDao.getSectorItemBySourceName( content.sourceId )
        val contentSettings = sectorItem?.contentSettings
        val duration = contentSettings?.duration?.toDuration()

        // Fall back to the content duration if the sector duration is zero
        return if ( duration != null && duration.toMilliseconds() == 0L )
        {
            // Examples: no sector duration gives the content duration; a sector duration of 0 ms
            // gives the content duration; any other sector duration overrides the content
            // duration.
            contentDuration
        }
        else
        {
            duration ?: contentDuration
        }
    }
}
