/*
 * Reads a spot folder's class file and turns it into a SerContent. startParsingClassFile finds the
 * file, cleanUpTrashXML unescapes it, and parseStringToXML hands the root to readObject.
 * readObject takes the SpotType from SerType, then readContent cuts the raw SerContent text out of
 * the whole string and parses it again with a fresh parser. readGenericSerContent fills one field
 * per element, and nested readers handle durations, scrolling times and news. The singleton fields
 * filePath and type carry state between these steps, so concurrent parses share them; failures are
 * logged and give null or a partly filled result.
 */
package de.weldetia.dsbplayer.util.parse

import de.weldetia.dsbplayer.data.models.Duration
import de.weldetia.dsbplayer.data.models.db.News
import de.weldetia.dsbplayer.data.models.db.Spot
import de.weldetia.dsbplayer.data.models.db.toSpot
import de.weldetia.dsbplayer.data.models.db.toSpotList
import de.weldetia.dsbplayer.data.models.enum_.SpotType
import de.weldetia.dsbplayer.data.models.enum_.toScaleMode
import de.weldetia.dsbplayer.data.models.enum_.toScrollDirection
import de.weldetia.dsbplayer.data.models.enum_.toSpotType
import de.weldetia.dsbplayer.data.models.settings.ScrollingSettings
import de.weldetia.dsbplayer.data.models.settings.TimeSettings
import de.weldetia.dsbplayer.data.models.xml.SerContent
import de.weldetia.dsbplayer.util.FileUtil
import de.weldetia.dsbplayer.util.XMLUtil
import de.weldetia.dsbplayer.util.isClassFile
import de.weldetia.dsbplayer.util.preload
import de.weldetia.dsbplayer.util.preloadInGlide
import de.weldetia.dsbplayer.util.toDate

import java.io.File
import java.io.IOException
import java.io.StringReader

import org.slf4j.LoggerFactory
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

object ClassFileParseUtilImpl: ClassFileParseUtil {

    private val LOG = LoggerFactory.getLogger(ClassFileParseUtilImpl::class.java)
    private val fileUtil = FileUtil
    /**
     * Each parser later turns FEATURE_PROCESS_NAMESPACES off, so every name check compares raw tag
     * names.
     */
    private val factory = XmlPullParserFactory.newInstance().also {
        it.isNamespaceAware = true
    }

    /**
     * Folder set by startParsingClassFile; readGenericSerContent resolves StartFileName,
     * StartFrameImageFileName and file lists against it and leaves them unset while it is null.
     */
    private var filePath: File? = null
    /**
     * Written by readObject when SerType is seen and never cleared, so a file without SerType
     * keeps the value from the previous parse.
     */
    var type: SpotType? = null

    override fun startParsingClassFile(file: File, xmlFileName: String): SerContent? {
        var result: SerContent? = null
        // listFiles gives null for a non-directory or on an I/O error; then no class file is found
        // and only an error is logged.
        val classFile = file.listFiles()?.find { it.isClassFile() }
        if (classFile != null) {
            // Called outside the try, so an exception while reading the file reaches the caller
            // instead of being logged.
            val xmlContent = cleanUpTrashXML(classFile)
            try {
                // Set before parsing because the nested readers read filePath while building file
                // references.
                filePath = file
                result = parseStringToXML(xmlContent)
            } catch(e: XmlPullParserException) {
                LOG.error(e.message)
            } catch(e: IOException) {
                LOG.error(e.message)
            } catch(e: Exception) {
                LOG.error(e.message)
            }
        } else {
            LOG.error("classFile is null")
        }
        return result
    }

    override fun cleanUpTrashXML(file: File?): String {
        // ISO-8859-1 maps every byte to one char, so reading never fails on bytes. Unescaping
        // turns the embedded "&lt;Duration&gt;" into "<Duration>" so the SerContent body becomes
        // real markup. Other entities such as &amp; stay as they are.
        return file?.let { fileUtil.readFileAsString(it, Charsets.ISO_8859_1) }!!
                .replace("&lt;".toRegex(), "<")
                .replace("&gt;".toRegex(), ">")
                .replace("utf-16", "utf-8")
                .toByteArray().toString(Charsets.UTF_8)
    }

    override fun parseStringToXML(xmlString: String): SerContent? {
        var result: SerContent? = null
        try {
            StringReader(xmlString).use { inputStringReader ->
                val parser = factory.newPullParser()
                parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
                parser.setInput(inputStringReader)
                // Moves to the root start tag, which readObject requires to be
                // SerialisationObject.
                parser.nextTag()
                // The whole string is passed along because the SerContent body is later cut out by
                // text, not read from this parser.
                result = readObject(parser, xmlString)
            }
        } catch(e: XmlPullParserException) {
            LOG.error(e.message)
        } catch(e: IOException) {
            LOG.error(e.message)
        } catch(e: Exception) {
            LOG.error(e.message)
        }
        return result
    }

    override fun readObject(parser: XmlPullParser, xmlString: String): SerContent? {
        var content: SerContent? = null
        catchAll {
            parser.require(XmlPullParser.START_TAG, null, "SerialisationObject")
            // The loop ends at the first END_TAG it sees, so every child must be fully consumed by
            // the helper that reads or skips it.
            while (!(parser.next() == XmlPullParser.END_TAG)) {
                if (!(parser.eventType == XmlPullParser.START_TAG)) {
                    continue
                }
                val name = parser.name
                if (name == "SerType") {
                    val typeStr = XMLUtil.readTagAsString(parser, name)
                    // For example "X.Y.Image, Lib" becomes "Image" before the enum lookup.
                    type = typeStr?.let { parseTypeString(it) }
                } else if (name == "SerContent") {
                    // type!! throws when no SerType came before SerContent; catchAll logs it and
                    // content stays null. The break ignores any later siblings.
                    content = readContent(xmlString, type!!)
                    break
                } else {
                    XMLUtil.skip(parser)
                }
            }
        }

        // Applied after the catch, so a parsed result always carries the type that was read, and a
        // null content is left untouched.
        content?.spotType = type

        return content
    }

    override fun parseTypeString(string: String): SpotType? {
        var typeString: String? = null

        val commaPos = string.indexOf(',')
        // Traced example: "A.B.Text, Lib" has its comma at 5, prefix "A.B.Text", last dot at 3, so
        // the name is "Text". A missing comma, or one in the first or last place, gives null. A
        // prefix without a dot is taken whole, because -1 + 1 is 0.
        if(commaPos > 0 && commaPos < string.length - 1) {
            val genericString = string.substring(0, commaPos)
            val typePos = genericString.lastIndexOf('.') + 1
            typeString = genericString.substring(typePos)
        }

        return typeString?.toSpotType()
    }

    override fun readContent(xmlString: String, spotType: SpotType): SerContent? {
        var content: SerContent? = null
        catchAll {
            // Works on the raw text, so the inner body is parsed independently of the outer
            // parser's position.
            val xmlInnerString = XMLUtil.extractXMLStringBetweenTags(xmlString, "SerContent")
            if (xmlInnerString != null) {
                content = parseInnerStringToXML(xmlInnerString, spotType)
            }
        }

        return content
    }

    override fun parseInnerStringToXML(xmlString: String, spotType: SpotType): SerContent? {
        var serContent: SerContent? = null
        catchAll {
            StringReader(xmlString).use { inputStringReader ->
                val parser = factory.newPullParser()
                parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
                parser.setInput(inputStringReader)

                // The root of the inner body must be named like the enum constant, so
                // SpotType.Image expects an <Image> element.
                parser.nextTag()

                serContent = parseContent(parser, spotType)
            }
        }
        // Logged even when parsing failed, which shows the body that was attempted.
        LOG.debug(xmlString)
        return serContent
    }

    override fun parseContent(parser: XmlPullParser, spotType: SpotType): SerContent {
        val content = SerContent()
        catchAll {
            parser.require(XmlPullParser.START_TAG, null, spotType.name)
            // Runs to END_DOCUMENT rather than the root's END_TAG. A start tag that a branch does
            // not consume therefore has its children dispatched here as well.
            while (!(parser.next() == XmlPullParser.END_DOCUMENT)) {
                if (!(parser.eventType == XmlPullParser.START_TAG)) {
                    continue
                }

                val name = parser.name
                // The content is filled in place; the return value is not needed.
                readGenericSerContent(name, parser, content)
            }
        }
        return content
    }

    @Throws(IOException::class, XmlPullParserException::class)
    override fun readGenericSerContent(name: String, parser: XmlPullParser, content: SerContent): SerContent {
        when (name) {
            "Duration" -> {
                content.duration = readDuration(parser)
            }
            "OriginalHeight" -> {
                XMLUtil.readTagAsInteger(parser, name)?.let { content.originalHeight = it }
            }
            "OriginalWidth" -> {
                XMLUtil.readTagAsInteger(parser, name)?.let { content.originalWidth = it }
            }
            "Fill" -> {
                XMLUtil.readTagAsString(parser, name)?.let { content.scaleMode = it.toScaleMode() }
            }
            "StartFileName" -> {
                // Each StartFileName element replaces the earlier spot, setting it to null when
                // the folder or the name is missing.
                content.startFileName = XMLUtil.readTagAsString(parser, name)
                var spot: Spot? = null
                val path = filePath
                val startFileName = content.startFileName
                if (path != null && startFileName != null) {
                    spot = startFileName.toSpot(path)
                }
                content.startFileSpot = spot
            }
            "SpotHorizontalAlignment" -> {
                XMLUtil.readTagAsString(parser, name)?.let { content.spotHorizontalAlignment = it }
            }
            "EndDate" -> {
                XMLUtil.readTagAsString(parser, name)?.let { content.setEndDate(it) }
            }
            "StartFrameImageFileName" -> {
                val str = XMLUtil.readTagAsString(parser, name)
                if (str != null && filePath != null) {
                    // The name is resolved inside the spot folder.
                    content.firstFrameImageFile = File(filePath, str)
                    content.firstFrameImageFile?.preload(false)
                }
            }
            "FullScreenFill" -> {
                XMLUtil.readTagAsString(parser, name)?.let {
                    content.fullscreenFill = it
                    // Both the raw text and the parsed scale mode are stored.
                    content.scaleModeFullscreen = it.toScaleMode()
                }
            }
            "PageUrl" -> {
                content.url = XMLUtil.readTagAsString(parser, name)
            }
            "ID" -> {
                content.id = XMLUtil.readTagAsString(parser, name)
            }
            "SpotVerticalAlignment" -> {
                XMLUtil.readTagAsString(parser, name)?.let { content.spotVerticalAlignment = it }
            }
            "ResizeAfterTouch" -> {
                content.isResizeAfterTouch = XMLUtil.readTagAsBoolean(parser, name)
            }
            "ScrollingSettings" -> {
                // A new ScrollingSettings replaces any earlier one, dropping a separator that
                // NSettings had already written into it.
                content.scrollingSettings = ScrollingSettings().also { scrollingSettings ->
                    parser.require(XmlPullParser.START_TAG, null, "ScrollingSettings")
                    while (!(parser.next() == XmlPullParser.END_TAG)) {
                        if (!(parser.eventType == XmlPullParser.START_TAG)) {
                            continue
                        }
                        when (parser.name) {
                            "ScrollAmount" -> {
                                XMLUtil.readTagAsString(parser, parser.name)?.let { scrollingSettings.scrollAmount = it.toDouble() }
                            }
                            "ScrollDirection" -> {
                                XMLUtil.readTagAsString(parser, parser.name)?.let { scrollingSettings.scrollDirection = it.toScrollDirection() }
                            }
                            "StopTime" -> {
                                scrollingSettings.stopTime = readTimeSettings(parser, parser.name)
                            }
                            "TickSpeed" -> {
                                scrollingSettings.tickSpeed = readTimeSettings(parser, parser.name)
                            }
                            else -> {
                                XMLUtil.skip(parser)
                            }
                        }
                    }
                }
            }
            "SpotHorizontalAlignmentFullScreen" -> {
                XMLUtil.readTagAsString(parser, name)?.let { content.spotHorizontalAlignmentFullScreen = it }
            }
            "SpotVerticalAlignmentFullScreen" -> {
                XMLUtil.readTagAsString(parser, name)?.let { content.spotVerticalAlignmentFullScreen = it }
            }
            "NSettings" -> {
                val newsList = ArrayList<News>()
                parser.require(XmlPullParser.START_TAG, null, "NSettings")
                // Depth of the NSettings start tag; its matching end tag has the same depth, which
                // lets the loop skip the end tags of nested News elements.
                val nSettingsDepth = parser.depth
                // The loop stops at the NSettings end tag, so later elements reach the outer
                // dispatch. Inside NSettings, elements other than SingleNews, Seperator and News
                // are skipped.
                while (!(parser.next() == XmlPullParser.END_DOCUMENT ||
                                (parser.eventType == XmlPullParser.END_TAG && parser.depth == nSettingsDepth))) {
                    if (!(parser.eventType == XmlPullParser.START_TAG)) {
                        continue
                    }
                    when (parser.name) {
                        "SingleNews" -> {
                            // Each SingleNews adds one entry, in document order.
                            newsList.add(readSingleNews(parser))
                        }
                        "Seperator" -> {
                            val separator = XMLUtil.readTagAsString(parser, parser.name)
                            if (separator != null) {
                                // The separator is stored only when a ScrollingSettings element
                                // came before NSettings; otherwise the safe call drops it.
                                content.scrollingSettings?.seperator = separator
                            }
                        }
                        "News" -> {
                            // descend into the element so its SingleNews children are read
                        }
                        else -> {
                            XMLUtil.skip(parser)
                        }
                    }
                }
                // Replaces the list, so with several NSettings only the last one's news remain.
                content.newsList = newsList
            }
            "StartDate" -> {
                XMLUtil.readTagAsString(parser, name)?.let { content.setStartDate(it) }
            }
            "PreviewImageFileName" -> {
                XMLUtil.readTagAsString(parser, name)?.let { content.previewFileName = it }
            }
            "Attachments", "FileNameList" -> {
                // The first list element wins. When spotList is already set, this element is not
                // consumed, so parseContent walks into its string children, which fall through to
                // skip.
                if (content.spotList == null) {
                    content.spotList = filePath?.let { XMLUtil.readTagAsListString(parser, name, "string").toSpotList(it) }
                }
            }
            "DurationPerPage" -> {
                content.durationPerPage = readDuration(parser)
            }
            else -> {
                XMLUtil.skip(parser)
            }
        }
        // Set after every element, so any content that has read at least one element points at the
        // spot folder.
        content.fileSourceDir = filePath
        return content
    }

    private fun preloadImageOfSpot(spot: Spot) {
        // Preloads only for Image and ImageSlideShow, judged by the type from the latest SerType.
        if (type == SpotType.Image || type == SpotType.ImageSlideShow) {
            spot.preloadInGlide()
        }
    }

    /**
     * Called while positioned on the Duration start tag; the loop ends at that element's end tag
     * once its children are consumed.
     */
    private fun readDuration(parser: XmlPullParser): Duration {
        val settings = Duration()
        catchAll {
            while (!(parser.next() == XmlPullParser.END_TAG)) {
                if (!(parser.eventType == XmlPullParser.START_TAG)) {
                    continue
                }
                val tagname = parser.name

                when (tagname) {
                    "Hours" -> {
                        // !! throws when the value is not an integer. catchAll logs it and returns
                        // the Duration with the fields read before it, while the others keep their
                        // defaults.
                        settings.hours = XMLUtil.readTagAsInteger(parser, tagname)!!
                    }
                    "Minutes" -> {
                        settings.minutes = XMLUtil.readTagAsInteger(parser, tagname)!!
                    }
                    "Seconds" -> {
                        settings.seconds = XMLUtil.readTagAsInteger(parser, tagname)!!
                    }
                    else -> {
                        XMLUtil.skip(parser)
                    }
                }
            }
        }
        return settings
    }

    private fun readSingleNews(parser: XmlPullParser): News {
        val singleNews = News()
        catchAll {
            // Fails unless the parser sits on a SingleNews start tag; catchAll then returns an
            // empty News.
            parser.require(XmlPullParser.START_TAG, null, "SingleNews")

            while (!(parser.next() == XmlPullParser.END_TAG)) {
                if (!(parser.eventType == XmlPullParser.START_TAG)) {
                    continue
                }
                val tagname = parser.name
                when (tagname) {
                    "InsDat" -> {
                        // Each date field is converted with toDate; a missing tag leaves the News
                        // default in place.
                        XMLUtil.readTagAsString(parser, tagname)?.let { singleNews.dateInsert = it.toDate() }
                    }
                    "NewsTitle" -> {
                        XMLUtil.readTagAsString(parser, tagname)?.let { singleNews.title = it }
                    }
                    "UpdDat" -> {
                        XMLUtil.readTagAsString(parser, tagname)?.let { singleNews.dateUpdate = it.toDate() }
                    }
                    "GueltigBis" -> {
                        XMLUtil.readTagAsString(parser, tagname)?.let { singleNews.dateValidUntil = it.toDate() }
                    }
                    "GueltigVon" -> {
                        XMLUtil.readTagAsString(parser, tagname)?.let { singleNews.dateValidFrom = it.toDate() }
                    }
                    "NewsText" -> {
                        XMLUtil.readTagAsString(parser, tagname)?.let { singleNews.text = it }
                    }
                    else -> {
                        XMLUtil.skip(parser)
                    }
                }
            }
        }
        return singleNews
    }

    /**
     * Unlike readDuration, a missing integer is skipped through ?.let, so that field keeps its
     * TimeSettings default and reading goes on.
     */
    private fun readTimeSettings(parser: XmlPullParser, tag: String): TimeSettings {
        val result = TimeSettings()

        catchAll {
            while (!(parser.next() == XmlPullParser.END_TAG)) {
                if (!(parser.eventType == XmlPullParser.START_TAG)) {
                    continue
                }
                val tagname = parser.name

                when (tagname) {
                    "Hours" -> {
                        XMLUtil.readTagAsInteger(parser, tagname)?.let { result.hours = it }
                    }
                    "Minutes" -> {
                        XMLUtil.readTagAsInteger(parser, tagname)?.let { result.minutes = it }
                    }
                    "Seconds" -> {
                        XMLUtil.readTagAsInteger(parser, tagname)?.let { result.seconds = it }
                    }
                    "Milliseconds" -> {
                        XMLUtil.readTagAsInteger(parser, tagname)?.let { result.milliseconds = it }
                    }
                    "IsNever" -> {
                        result.isNever = XMLUtil.readTagAsBoolean(parser, tagname)
                    }
                    else -> {
                        XMLUtil.skip(parser)
                    }
                }
            }
        }
        return result
    }

    /**
     * Being inline lets the lambda assign the caller's local vars, such as content and result.
     * Only the message is logged and nothing is rethrown, so callers go on with whatever was built
     * before the failure.
     */
    private inline fun catchAll(function: () -> Unit) {
        try {
            function.invoke()
        } catch (e: XmlPullParserException) {
            LOG.error(e.message)
        } catch(e: IOException) {
            LOG.error(e.message)
        } catch (e: Exception) {
            LOG.error(e.message)
        }
    }
}
