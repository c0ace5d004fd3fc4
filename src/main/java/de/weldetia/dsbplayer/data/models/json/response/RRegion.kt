/*
 * Holds one region entry from a JSON response as a mutable Gson model: each property is bound to a
 * fixed, case-sensitive JSON key by its SerializedName, including German keys such as SektorTyp or
 * Animationsdauer, which keep their spelling in the Kotlin names. The class only carries data and
 * holds no parsing, validation or conversion logic of its own. Its values cover placement and
 * size, rotation, skew and projection, grid cell and span, animation and autoplay timing, touch
 * and scaling permissions, and background and source references. The nested Margin is also parsed
 * through Gson.
 */
package de.weldetia.dsbplayer.data.models.json.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import de.weldetia.dsbplayer.data.models.Margin

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor,
 * so Gson builds the object through it and then sets only the keys present in the JSON. Any key
 * that is absent keeps its default: 0 or 0.0 for numbers, false for flags, null for strings, and a
 * fresh Margin() for margin. A caller therefore cannot tell a missing "Opacity" apart from one
 * sent as 0.0. The Expose markers matter only when the Gson instance is built with
 * excludeFieldsWithoutExposeAnnotation, and here they mark every property. As a data class,
 * equals, hashCode, toString and copy take all properties into account.
 */
data class RRegion(
        @SerializedName("Id") @Expose
        var id: String? = null,
        @SerializedName("Left") @Expose
        var left: Double = 0.0,
        @SerializedName("Top") @Expose
        var top: Double = 0.0,
        @SerializedName("Width") @Expose
        var width: Double = 0.0,
        @SerializedName("Height") @Expose
        var height: Double = 0.0,
        @SerializedName("ZIndex") @Expose
        var zIndex: Int = 0,
        @SerializedName("SektorTyp") @Expose
        var sektorTyp: Int = 0,
        @SerializedName("Rotation") @Expose
        var rotation: Double = 0.0,
        @SerializedName("Src") @Expose
        var src: String? = null,
        @SerializedName("Background") @Expose
        var background: String? = null,
        @SerializedName("Margin") @Expose
        var margin: Margin = Margin(),
        @SerializedName("AllowScale") @Expose
        var isAllowScale: Boolean = false,
        @SerializedName("AllowRotate") @Expose
        var isAllowRotate: Boolean = false,
        @SerializedName("AllowTranslate") @Expose
        var isAllowTranslate: Boolean = false,
        @SerializedName("MinScaleSize") @Expose
        var minScaleSize: Double = 0.0,
        @SerializedName("MaxScaleSize") @Expose
        var maxScaleSize: Double = 0.0,
        @SerializedName("SektorName") @Expose
        var sektorName: String? = null,
        @SerializedName("Animationsnummer") @Expose
        var animationsnummer: Int = 0,
        @SerializedName("Animationsdauer") @Expose
        var animationsdauer: Int = 0,
        @SerializedName("Animationsstart") @Expose
        var animationsstart: String? = null,
        @SerializedName("Touchbuttons") @Expose
        var isTouchbuttons: Boolean = false,
        @SerializedName("Opacity") @Expose
        var opacity: Double = 0.0,
        @SerializedName("SpotType") @Expose
        var spotType: String? = null,
        @SerializedName("FileSource") @Expose
        var fileSource: String? = null,
        @SerializedName("ImageVorschau") @Expose
        var imageVorschau: String? = null,
        @SerializedName("Visibility") @Expose
        var visibility: Double = 0.0,
        @SerializedName("Column") @Expose
        var column: Int = 0,
        @SerializedName("Row") @Expose
        var row: Int = 0,
        @SerializedName("Columnspan") @Expose
        var columnspan: Int = 0,
        @SerializedName("Rowspan") @Expose
        var rowspan: Int = 0,
        @SerializedName("Sound") @Expose
        var isSound: Boolean = false,
        @SerializedName("Keyboard") @Expose
        var isKeyboard: Boolean = false,
        @SerializedName("SkewX") @Expose
        var skewX: Double = 0.0,
        @SerializedName("SkewY") @Expose
        var skewY: Double = 0.0,
        @SerializedName("ProjectionX") @Expose
        var projectionX: Double = 0.0,
        @SerializedName("ProjectionY") @Expose
        var projectionY: Double = 0.0,
        @SerializedName("ProjectionZ") @Expose
        var projectionZ: Double = 0.0,
        @SerializedName("Clipping") @Expose
        var clipping: String? = null,
        @SerializedName("Reflectionside") @Expose
        var reflectionside: Int = 0,
        @SerializedName("Reflectionvisibility") @Expose
        var reflectionvisibility: Double = 0.0,
        @SerializedName("SektorLayout") @Expose
        var sektorLayout: String? = null,
        @SerializedName("HintergrundFarbe") @Expose
        var hintergrundFarbe: String? = null,
        @SerializedName("HintergrundImage") @Expose
        var hintergrundImage: String? = null,
        @SerializedName("ScaleMode") @Expose
        var scaleMode: Int = 0,
        @SerializedName("Nummerierung") @Expose
        var isNummerierung: Boolean = false,
        @SerializedName("UseKinect") @Expose
        var isUseKinect: Boolean = false,
        @SerializedName("FlyBackTimeTouch") @Expose
        var flyBackTimeTouch: Int = 0,
        @SerializedName("FlyBackTimeFullScreen") @Expose
        var flyBackTimeFullScreen: Int = 0,
        @SerializedName("CheckBoundsPercent") @Expose
        var checkBoundsPercent: Double = 0.0,
        @SerializedName("BringToFront") @Expose
        var isBringToFront: Boolean = false,
        @SerializedName("CheckBounds") @Expose
        var isCheckBounds: Boolean = false,
        @SerializedName("Transition") @Expose
        var transition: String? = null,
        @SerializedName("Autoplay") @Expose
        var isAutoplay: Boolean = false,
        @SerializedName("TranslateDirection") @Expose
        var translateDirection: Int = 0,
        @SerializedName("AutoplayTime") @Expose
        var autoplayTime: Int = 0
)
