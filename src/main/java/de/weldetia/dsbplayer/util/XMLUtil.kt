package de.weldetia.dsbplayer.util

import java.io.IOException

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Helpers for reading the class-file XML with an XmlPullParser. Every readTag function expects the
 * parser on the start tag of the given name and leaves it on the matching end tag.
 */
object XMLUtil {

    /**
     * The text of the element, or null when it is empty.
     */
    @Throws(IOException::class, XmlPullParserException::class)
    fun readTagAsString(parser: XmlPullParser, tag: String): String? {
        parser.require(XmlPullParser.START_TAG, null, tag)
        var result: String? = null
        if (parser.next() == XmlPullParser.TEXT) {
            result = parser.text
            parser.nextTag()
        }
        parser.require(XmlPullParser.END_TAG, null, tag)
        return result
    }

    /**
     * Null when the element is empty or not a number.
     */
    @Throws(IOException::class, XmlPullParserException::class)
    fun readTagAsInteger(parser: XmlPullParser, tag: String): Int? {
        return readTagAsString(parser, tag)?.trim()?.toIntOrNull()
    }

    /**
     * True only for the text "true", in any case.
     */
    @Throws(IOException::class, XmlPullParserException::class)
    fun readTagAsBoolean(parser: XmlPullParser, tag: String): Boolean {
        return readTagAsString(parser, tag)?.trim().equals("true", ignoreCase = true)
    }

    /**
     * Collects the text of every child element named itemTag; other children are skipped.
     */
    @Throws(IOException::class, XmlPullParserException::class)
    fun readTagAsListString(parser: XmlPullParser, tag: String, itemTag: String): List<String>? {
        parser.require(XmlPullParser.START_TAG, null, tag)
        val list = mutableListOf<String>()
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            if (parser.name == itemTag) {
                readTagAsString(parser, itemTag)?.let { list.add(it) }
            } else {
                skip(parser)
            }
        }
        parser.require(XmlPullParser.END_TAG, null, tag)
        return list
    }

    /**
     * Skips the current element with all its children.
     */
    @Throws(IOException::class, XmlPullParserException::class)
    fun skip(parser: XmlPullParser) {
        if (parser.eventType != XmlPullParser.START_TAG) {
            throw IllegalStateException()
        }
        var depth = 1
        while (depth != 0) {
            when (parser.next()) {
                XmlPullParser.END_TAG -> depth--
                XmlPullParser.START_TAG -> depth++
            }
        }
    }

    /**
     * The raw text between the first <tag> (attributes allowed) and the last </tag>, or null when either is missing.
     */
    fun extractXMLStringBetweenTags(xml: String, tag: String): String? {
        val start = Regex("<$tag(\\s[^>]*)?>").find(xml) ?: return null
        val end = xml.lastIndexOf("</$tag>")
        if (end < start.range.last) {
            return null
        }
        return xml.substring(start.range.last + 1, end)
    }
}
