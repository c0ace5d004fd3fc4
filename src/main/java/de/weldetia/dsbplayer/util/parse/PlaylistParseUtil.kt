/*
 * Turns a server UpdateResponse into ParsedPlaylist objects. parsePlaylistsFromResponse calls
 * parsePlaylist for each RPlaylist. parsePlaylist first builds the parent layout from the playlist
 * head and then collects the body's content, text and ad hoc entries. That order matters, because
 * content items are kept only when their region names a sector of that layout. Ad hoc contents
 * become AdhocSequence objects whose start times are set on the day of parsing. The object keeps
 * no state apart from its logger.
 */
package de.weldetia.dsbplayer.util.parse

import com.google.common.base.Throwables
import com.google.common.collect.ArrayListMultimap
import com.google.common.collect.Multimap
import de.weldetia.dsbplayer.data.models.db.AdhocSectorItem
import de.weldetia.dsbplayer.data.models.db.AdhocSequence
import de.weldetia.dsbplayer.data.models.enum_.SpotType
import de.weldetia.dsbplayer.data.models.enum_.toPlaylistType
import de.weldetia.dsbplayer.data.models.enum_.toScaleMode
import de.weldetia.dsbplayer.data.models.json.response.RAdHocContentWrapper
import de.weldetia.dsbplayer.data.models.json.response.RBody
import de.weldetia.dsbplayer.data.models.json.response.RContent
import de.weldetia.dsbplayer.data.models.json.response.RExclusive
import de.weldetia.dsbplayer.data.models.json.response.RHead
import de.weldetia.dsbplayer.data.models.json.response.RLayout
import de.weldetia.dsbplayer.data.models.json.response.RPar
import de.weldetia.dsbplayer.data.models.json.response.RPlaylist
import de.weldetia.dsbplayer.data.models.json.response.RSector
import de.weldetia.dsbplayer.data.models.json.response.RSwitch
import de.weldetia.dsbplayer.data.models.json.response.RText
import de.weldetia.dsbplayer.data.models.json.response.UpdateResponse
import de.weldetia.dsbplayer.data.models.settings.ContentSettings
import de.weldetia.dsbplayer.data.models.toDuration
import de.weldetia.dsbplayer.data.models.wrapper.ParsedParentLayout
import de.weldetia.dsbplayer.data.models.wrapper.ParsedPlaylist
import de.weldetia.dsbplayer.data.models.wrapper.ParsedPlaylistItem
import de.weldetia.dsbplayer.data.models.wrapper.ParsedSectorLayout
import de.weldetia.dsbplayer.util.toFileInDSBAppDirWithNoPassPrefix
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.util.ArrayList
import java.util.Calendar

/**
 * A singleton object, so every caller shares this one instance and its logger.
 */
object PlaylistParseUtil : IPlaylistParseUtil {
  private val LOG: Logger = LoggerFactory.getLogger(PlaylistParseUtil::class.java)

  override fun parsePlaylistsFromResponse(updateResponse: UpdateResponse): List<ParsedPlaylist> {
    val playlists: List<RPlaylist>? = updateResponse.playlists
    val parsedPlaylists: MutableList<ParsedPlaylist> = ArrayList()
    // A throwable while parsing one playlist is logged and only that playlist is skipped; the
    // following playlists are still parsed.
    try {
      if (playlists != null) {
        for (p in playlists) {
          try {
            val parsedPlaylist = parsePlaylist(p)
            val parsedParent = parsedPlaylist.layoutParent
            // nur Playlists mit Layouts kommen in die Liste rein
            if (parsedParent?.layouts != null) {
              parsedPlaylists.add(parsedPlaylist)
            }
          } catch (t: Throwable) {
            LOG.error(Throwables.getStackTraceAsString(t))
          }
        }
      } else {
        LOG.warn("Playlists in response is empty!")
      }
    } catch (t: Throwable) {
      // The outer catch covers failures outside the per-playlist block; playlists parsed before
      // such a failure are still returned.
      LOG.error(Throwables.getStackTraceAsString(t))
    }
    return parsedPlaylists
  }

  /**
   * Reads the layouts under head.switch into one ParsedParentLayout. A missing head, switch or
   * layout list leaves it with its default values and a null layouts list.
   */
  override fun parseLayouts(p: RPlaylist): ParsedParentLayout {
    val parsedParentLayout = ParsedParentLayout()
    val head: RHead? = p.head
    if (head != null) {
      val rs: RSwitch? = head.switch
      if (rs != null) {
        val rLayouts: List<RLayout>? = rs.layouts
        if (rLayouts != null) {
          for (rLayout in rLayouts) {
                        /* Layout attributes */
            parsedParentLayout.id = rLayout.name
            parsedParentLayout.duration = rLayout.duration?.toDuration()
            parsedParentLayout.background = rLayout.backgroundFile
            parsedParentLayout.backgroundColor = rLayout.backcolor
            // A null width or height keeps the current value, either the default or the one taken
            // from an earlier layout.
            parsedParentLayout.width = rLayout.width ?: parsedParentLayout.width
            parsedParentLayout.height = rLayout.height ?: parsedParentLayout.height
                        /* Sektoren */
            val layouts: MutableList<ParsedSectorLayout> = ArrayList()
            val rSktor = rLayout.regionen
            if (rSktor != null) {
              for (r in rSktor) {
                val prl = ParsedSectorLayout()
                prl.id = r.id
                prl.sectorType = r.sektorTyp
                // LayoutSettings
                val ls = prl.layoutSettings
                ls.leftPos = r.left
                ls.topPos = r.top
                ls.width = r.width
                ls.height = r.height
                ls.zIndex = r.zIndex
                ls.margin = r.margin
                ls.opacity = r.opacity
                ls.visibility = r.visibility
                ls.rotation = r.rotation
                ls.column = r.column
                ls.row = r.row
                ls.columnSpan = r.columnspan
                ls.rowSpan = r.rowspan
                ls.skewX = r.skewX
                ls.skewY = r.skewY
                ls.projectionX = r.projectionX
                ls.projectionY = r.projectionY
                ls.projectionZ = r.projectionZ
                // The region's scale mode value is converted into the ScaleMode enum here, unlike
                // the other layout settings, which are copied as they are.
                ls.scaleMode = r.scaleMode.toScaleMode()
                // Control Settings
                val cs = prl.controlSettings
                cs.enableScale = r.isAllowScale
                cs.enableRotate = r.isAllowRotate
                cs.enableTranslate = r.isAllowTranslate
                cs.minScaleSize = r.minScaleSize
                cs.maxScaleSize = r.maxScaleSize
                cs.enableTouchButtons = r.isTouchbuttons
                cs.flyBackTimeFullScreen = r.flyBackTimeFullScreen
                cs.flyBackTimeTouch = r.flyBackTimeTouch
                // Background Settings
                val bs = prl.backgroundSettings
                bs.backgroundSource = r.background
                bs.backgroundColor = r.hintergrundFarbe
                bs.backgroundImage = r.hintergrundImage
                // Animation Settings
                val animations = prl.animationSettings
                animations.animationNo = r.animationsnummer
                animations.animationLength = r.animationsdauer
                animations.animationStart = r.animationsstart
                layouts.add(prl)
              }
            }
            parsedParentLayout.layouts = layouts
          }
        }
      }
    }
    return parsedParentLayout
  }

  /**
   * Layouts are parsed before the items because parsePlayListItems filters content by the sector
   * ids in layoutParent.
   */
  override fun parsePlaylist(p: RPlaylist): ParsedPlaylist {
    val parsedPlaylist = ParsedPlaylist()
    p.type?.let { parsedPlaylist.type = it.toPlaylistType() }
    parsedPlaylist.layoutParent = parseLayouts(p)
    val rListPair =
      parsePlayListItems(p, parsedPlaylist.layoutParent)
    parsedPlaylist.playlistItemMap = rListPair.first
    parsedPlaylist.adhocSequences = rListPair.second
    // The elvis return hands back the same object, so a null einteilungName leaves name at its
    // default, and the playlist is still returned.
    parsedPlaylist.name = p.einteilungName ?: return parsedPlaylist

    return parsedPlaylist
  }

  /**
   * Walks body, then exclusives, then pars, then sequenzen, then content, and skips any null
   * level. Items are keyed by region in an ArrayListMultimap, so one sector can hold several items
   * in their input order.
   */
  override fun parsePlayListItems(
    p: RPlaylist,
    layoutParent: ParsedParentLayout?
  ): Pair<Multimap<String, ParsedPlaylistItem>, List<AdhocSequence>> {
    val playlistItemMap = ArrayListMultimap.create<String, ParsedPlaylistItem>()
    val adhocSequences = ArrayList<AdhocSequence>()
    val body: RBody? = p.body
    if (body != null) {
      val exclusives: List<RExclusive>? = body.exclusives
      if (exclusives != null) {
        for (e in exclusives) {
          val pars: List<RPar>? = e.pars
          if (pars != null) {
            for (par in pars) {
              val sectors: List<RSector>? = par.sequenzen
              if (sectors != null) {
                for (sector in sectors) {
                  val contentList = sector.content
                  if (contentList != null) {
                    for (content in contentList) {
                      // Each content entry is parsed before the region check, and an entry without
                      // a region is dropped.
                      val item = parsePlaylistItem(content)
                      val sectorLayoutID = item.sectorLayoutId
                      if (sectorLayoutID != null) {
                        // Content is kept only when its region names a sector of layoutParent.
                        // Nothing is kept when layouts is null.
                        if (layoutParent?.layouts.contains(sectorLayoutID)
                        ) {
                          playlistItemMap.put(sectorLayoutID, item)
                        }
                      }
                    }
                  }
                  // Ad hoc contents are collected for every sector, without the layout check used
                  // for content items.
                  val adhocContentList: List<RAdHocContentWrapper>? = sector
                    .adHocContents
                  if (adhocContentList != null) {
                    val adhocSequencesWrapper =
                      parseAdhocContent(adhocContentList)
                    if (!adhocSequencesWrapper.isEmpty()) {
                      adhocSequences.addAll(adhocSequencesWrapper)
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    if (body != null) {
      // Text entries are added after all content entries and without the layout check. They get
      // fresh ContentSettings, SpotType.Text and their region passed as both the key and
      // constructor arguments.
      val rTexts: List<RText>? = body.texts
      if (rTexts != null) {
        for (r in rTexts) {
          val item =
            ParsedPlaylistItem(r.region, ContentSettings(), false, SpotType.Text, r.region)
          playlistItemMap.put(item.sectorLayoutId, item)
        }
      }
    }
    return Pair(playlistItemMap, adhocSequences)
  }

  // Yields false if there are no layouts to look the sector up in
  private fun List<ParsedSectorLayout>?.contains(sectorLayoutId: String): Boolean {
    return this?.any { it.id == sectorLayoutId } == true
  }

  /**
   * Copies region, source, duration and playToEnd. A null playIndex or actualIndex keeps the
   * item's default, and a null source leaves fileSourceDirectory null.
   */
  override fun parsePlaylistItem(c: RContent): ParsedPlaylistItem {
    val item: ParsedPlaylistItem = ParsedPlaylistItem()
    item.sectorLayoutId = c.region
    item.fileSourceDirectory = c.source?.toFileInDSBAppDirWithNoPassPrefix()
    item.fileSourceName = c.source
    item.contentSettings.duration = c.duration
    item.contentSettings.playToEnd = c.playtoEnd
    item.playIndex = c.playIndex ?: item.playIndex
    item.actualIndex = c.actualIndex ?: item.actualIndex
    return item
  }

  /**
   * Builds one AdhocSequence for each wrapper. Its can-start and need-to-start values are epoch
   * milliseconds of the given time of day on the day of parsing, in the default time zone.
   */
  private fun parseAdhocContent(rAdhocContentWrapperList: List<RAdHocContentWrapper>): List<AdhocSequence> {
    val housingSequenceList = ArrayList<AdhocSequence>()
    for (sequence in rAdhocContentWrapperList) {
            /* canstart */
      val canStartTime = Calendar.getInstance()
      canStartTime[Calendar.HOUR_OF_DAY] = sequence.canStartTime.hours
      canStartTime[Calendar.MINUTE] = sequence.canStartTime.minutes
      canStartTime[Calendar.SECOND] = sequence.canStartTime.seconds
      canStartTime[Calendar.MILLISECOND] = sequence.canStartTime.milliseconds

            /* needtostart */
      val needStartTime = Calendar.getInstance()
      needStartTime[Calendar.HOUR_OF_DAY] = sequence.needStartTime.hours
      needStartTime[Calendar.MINUTE] = sequence.needStartTime.minutes
      needStartTime[Calendar.SECOND] = sequence.needStartTime.seconds
      needStartTime[Calendar.MILLISECOND] = sequence.needStartTime.milliseconds
      val housingSequence = AdhocSequence(
        sequence.id,
        canStartTime.timeInMillis,
        needStartTime.timeInMillis,
        sequence.sektorId
      )
      // The contents of all containers are flattened, container by container, into one
      // adhocItemList; each item records the id of its container.
      for (container in sequence.containers) {
        for (content in container.contentList) {
          val sectorItem = AdhocSectorItem(
            content.id,
            container.id,
            content.xap.sourceId,
            content.xap.fileSource
          )
          sectorItem.actualIndex = content.xap.actualIndex
          sectorItem.playIndex = content.xap.playIndex
          sectorItem.isLogEnabled = content.xap.isLogEnabled
          housingSequence.adhocItemList.add(sectorItem)
        }
      }
      housingSequenceList.add(housingSequence)
    }
    return housingSequenceList
  }
}
