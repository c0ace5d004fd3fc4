/*
 * Renders a list of spots as one HTML ticker: toString joins a fixed style block from cssString
 * with markup from buildHtml. buildHtml turns the scroll direction into a CSS class on the outer
 * wrap, and that class picks the keyframe animation and inline layout rules the inner ticker uses.
 * Spot texts are reduced to plain text and joined with separator divs, while sectorHeight sets
 * padding and line height for the vertical directions. Each toString call rebuilds the whole
 * string.
 */
package de.weldetia.dsbplayer.data.models.settings

import de.weldetia.dsbplayer.data.models.db.Spot
import de.weldetia.dsbplayer.data.models.enum_.ScrollDirection
import org.jsoup.Jsoup
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * The scrollingSettings default reads spotList[0] when the object is built, so an empty list
 * without explicit settings throws IndexOutOfBoundsException there; the settings of later spots
 * are used only for their separators.
 */
class DSBHtmlTickerString(private val spotList: List<Spot>, private val sectorWidth: Int, private val sectorHeight: Int, private val scrollingSettings: ScrollingSettings? = spotList[0].scrollingSettings) {

    companion object {
        private val LOG: Logger = LoggerFactory.getLogger(DSBHtmlTickerString::class.java)
    }

    private fun buildHtml(): String {
        var dir: String = ""
        // The !! throws NullPointerException when the settings are null; any direction other than
        // these four leaves dir empty, so the wrap gets no direction class and none of the
        // direction-specific rules in cssString match.
        when (scrollingSettings!!.scrollDirection) {
            ScrollDirection.Left -> dir = "left"
            ScrollDirection.Right -> dir = "right"
            ScrollDirection.Up -> dir = "up"
            ScrollDirection.Down -> dir = "down"
            else -> {}
        }
        // The same helpers feed both divs, and inline styles override the stylesheet, so for up
        // and down the inline line-height replaces the normal set by the .up and .down rules.
        // Example with sectorHeight 80: up gives 80px top and bottom padding on wrap and ticker
        // plus 80px line-height; down gives 0px padding and 80px line-height; left and right give
        // 0px and normal.
        val result =  "<div class=\"ticker-wrap $dir\" style=\"" +
                "\npadding-bottom: ${verticalPadding(dir)};" +
                "\npadding-top: ${verticalPadding(dir)}" +
                "   \n\">\n<div class=\"ticker\" style=\"" +
                "\nline-height: ${lineHeight(dir)};" +
                "\npadding-top: ${verticalPadding(dir)};" +
                "\npadding-bottom: ${verticalPadding(dir)}" +
                "\n\">\n" +
                "${getHtmlStringsFromSpots()}" +
                "\n</div>\n" +
                "</div>"
        return "$result</body></html>"
    }
    /**
     * Joins the plain text of all spots in list order, with a separator div after every spot but
     * the last, taken from that spot's own settings; spots A, B, C give A, sep(A), B, sep(B), C.
     * An empty list gives an empty string.
     */
    private fun getHtmlStringsFromSpots(): String {
        var html: StringBuilder = StringBuilder()
        for ((index, spot) in spotList.withIndex()){
            // Jsoup parses the spot markup and text() keeps only its visible text, so tags and
            // formatting in spot.text do not reach the ticker.
            val text = Jsoup.parse(spot.text).text()
            html.append(text)
            if (spotList.isNotEmpty() && index < spotList.size-1){ // append seperator-text
                // A missing seperator is written as empty text. In left and right mode the div
                // is inline-block, so the separator stays on the text line.
                html.append("<div> ${spot.scrollingSettings?.seperator ?: ""} </div>")
            }
        }
        return html.toString()
    }

    /**
     * Emits the style block first, followed by the ticker divs and closing tags from buildHtml.
     */
    override fun toString(): String {

        return "${cssString()}${buildHtml()}"
    }

    private fun verticalPadding(dir:String): String {
        if (dir == "up") {
            return "${sectorHeight}px"
        }
        return "0px"
    }

    /**
     * Both vertical directions get a line height of one sector, so each text line is as tall as
     * the sector; horizontal ones keep the browser default.
     */
    private fun lineHeight(dir:String): String {
        if (dir == "up" || dir == "down") {
            return "${sectorHeight}px"
        }
        return "normal"
    }

    /**
     * In left and right mode the wrap and ticker both carry 100% side padding, and translateX
     * percentages refer to the ticker's own box including that padding, so left runs from 0 to
     * -100% and right the reverse, moving the text in from one side and out at the other. Up and
     * down use translateY the same way; all animations are linear and repeat forever.
     */
    private fun cssString(): String {
       // For left and right, headings, paragraphs and divs, including the separator divs, become
       // inline-block and br elements are hidden, keeping all ticker content on one line.
       return "" +
                "<style>* { padding: 0; margin: 0; box-sizing: border-box; }" +
                ".ticker-container {\n" +
                "  position: absolute;\n" +
                "  top: 0;\n" +
                "  left: 0;\n" +
                "  width: 100%;\n" +
                "  height: 100%;\n" +
                "  overflow: hidden;\n" +
                "  color: #000;\n" +
                "}\n" +
                ".ticker-wrap {\n" +
                "  position: absolute;\n" +
                "  top: 0;\n" +
                "  left: 0;\n" +
                "  width: 100%;\n" +
                "  overflow: hidden;\n" +
                "  box-sizing: content-box;\n" +
                "}\n" +
                ".ticker-wrap.left {\n" +
                "  padding-left: 100%;\n" +
                "}\n" +
                ".ticker-wrap.right {\n" +
                "  padding-right: 100%;\n" +
                "}\n" +
                ".ticker-wrap.down {\n" +
                "  height: 100%;\n" +
                "}\n" +
                ".ticker-wrap.up {\n" +
                "  height: 100%;\n" +
                "}\n" +
                "\n" +
                ".ticker {\n" +
                "  display: inline-block;\n" +
                "  -webkit-animation-iteration-count: infinite;\n" +
                "  animation-iteration-count: infinite;\n" +
                "  -webkit-animation-timing-function: linear;\n" +
                "  animation-timing-function: linear;\n" +
                "  vertical-align: middle;\n" +
                "  box-sizing: content-box;\n" +
                "  will-change: transform;\n" +
                "}\n" +
                "\n" +
                ".left .ticker {\n" +
                "  white-space: nowrap;\n" +
                "  padding-right: 100%;\n" +
                "  -webkit-animation-name: tickerAnim;\n" +
                "  animation-name: tickerAnim;\n" +
                "}\n" +
                ".right .ticker {\n" +
                "  white-space: nowrap;\n" +
                "  padding-left: 100%;\n" +
                "  -webkit-animation-name: tickerAnimRight;\n" +
                "  animation-name: tickerAnimRight;\n" +
                "}\n" +
                ".down .ticker {\n" +
                "  width: 100%;\n" +
                "  line-height: normal;\n" +
                "  -webkit-animation-name: tickerAnimTop;\n" +
                "  animation-name: tickerAnimTop;\n" +
                "}\n" +
                ".up .ticker {\n" +
                "  width: 100%;\n" +
                "  line-height: normal;\n" +
                "  -webkit-animation-name: tickerAnimBot;\n" +
                "  animation-name: tickerAnimBot;\n" +
                "}\n" +
                "\n" +
                "\n" +
                "@keyframes tickerAnim {\n" +
                "  0% {\n" +
                "    transform: translateX(0);\n" +
                "    visibility: visible;\n" +
                "  }\n" +
                "  100% { transform: translateX(-100%); }\n" +
                "}\n" +
                "\n" +
                "@keyframes tickerAnimRight {\n" +
                "  0% {\n" +
                "    transform: translateX(-100%);\n" +
                "    visibility: visible;\n" +
                "  }\n" +
                "\n" +
                "  100% { transform: translateX(0); }\n" +
                "}\n" +
                "@keyframes tickerAnimTop {\n" +
                "  0% {\n" +
                "    transform: translateY(0%);\n" +
                "    visibility: visible;\n" +
                "  }\n" +
                "\n" +
                "  100% { transform: translateY(-100%); }\n" +
                "}\n" +
                "@keyframes tickerAnimBot {\n" +
                "  0% {\n" +
                "    transform: translateY(-100%);\n" +
                "    visibility: visible;\n" +
                "  }\n" +
                "\n" +
                "  100% { transform: translateY(0%); }\n" +
                "}\n" +
                "\n" +
                "\n" +
                ".left .ticker h1,\n" +
                ".left .ticker h2,\n" +
                ".left .ticker h3,\n" +
                ".left .ticker h4,\n" +
                ".left .ticker h5,\n" +
                ".left .ticker h6,\n" +
                ".left .ticker p,\n" +
                ".left .ticker div,\n" +
                ".right .ticker h1,\n" +
                ".right .ticker h2,\n" +
                ".right .ticker h3,\n" +
                ".right .ticker h4,\n" +
                ".right .ticker h5,\n" +
                ".right .ticker h6,\n" +
                ".right .ticker p,\n" +
                ".right .ticker div {\n" +
                "  display: inline-block;\n" +
                "  margin: 0;\n" +
                "  vertical-align: middle;\n" +
                "  -webkit-font-smooth: antialiased;\n" +
                "}\n" +
                "\n" +
                ".left .ticker br,\n" +
                ".right .ticker br {\n" +
                "  display: none;\n" +
                "  content: ' ';\n" +
                "}\n" +
                "\n" +
                ".left .ticker br:after,\n" +
                ".right .ticker br:after {\n" +
                "  content: ' ';\n" +
                "}</style>"
    }



}
