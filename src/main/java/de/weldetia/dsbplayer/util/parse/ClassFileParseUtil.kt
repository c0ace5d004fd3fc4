/*
 * Declares the operations for reading a class file or an XML string into a SerContent and for
 * mapping a type string to a SpotType, with no implementation here.
 */
package de.weldetia.dsbplayer.util.parse

import de.weldetia.dsbplayer.data.models.enum_.SpotType
import de.weldetia.dsbplayer.data.models.xml.SerContent
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.File
import java.io.IOException

interface ClassFileParseUtil {
    fun startParsingClassFile(file: File, xmlFileName: String): SerContent?

    fun cleanUpTrashXML(file: File?): String

    /**
     * The nullable result lets an implementation return null instead of a SerContent, for example
     * when the string cannot be parsed.
     */
    fun parseStringToXML(xmlString: String): SerContent?

    fun parseInnerStringToXML(xmlString: String, spotType: SpotType): SerContent?

    fun parseContent(parser: XmlPullParser, spotType: SpotType): SerContent

    /**
     * Returns null when the given string has no matching SpotType.
     */
    fun parseTypeString(string: String): SpotType?

    fun readContent(xmlString: String, spotType: SpotType): SerContent?

    fun readObject(parser: XmlPullParser, xmlString: String): SerContent?

    @Throws(IOException::class, XmlPullParserException::class)
    fun readGenericSerContent(name: String, parser: XmlPullParser, content: SerContent): SerContent
}
