/*
 * Room type converters for columns SQLite cannot hold directly. Dates become epoch milliseconds,
 * Files become absolute paths, and Point, IntArray and the settings and crop types become JSON
 * through one shared Gson instance. Room picks a converter by its parameter and return types, so
 * each pair must be an exact inverse for a value to read back as written. Nullable pairs turn null
 * into SQL NULL. Non-null pairs serve non-nullable entity fields.
 */
package de.weldetia.dsbplayer.data.db.dao

import android.graphics.Point
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import de.weldetia.dsbplayer.data.models.Duration
import de.weldetia.dsbplayer.data.models.db.LayoutSettings
import de.weldetia.dsbplayer.data.models.settings.AnimationSettings
import de.weldetia.dsbplayer.data.models.settings.BackgroundSettings
import de.weldetia.dsbplayer.data.models.settings.ContentSettings
import de.weldetia.dsbplayer.data.models.settings.ControlSettings
import de.weldetia.dsbplayer.data.models.settings.ScrollingSettings
import de.weldetia.dsbplayer.data.models.settings.SectorLayoutSettings
import de.weldetia.dsbplayer.data.models.xml.CropRectangle
import java.io.File
import java.util.Date

object DbTypeConverter {
    /**
     * One Gson instance is reused by every converter. Gson instances can be shared across threads.
     */
    private val gson = Gson()
    @JvmStatic
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? {
        // A stored 1000 becomes the Date one second after the epoch. A NULL column stays null.
        return value?.let { Date(it) }
    }

    @TypeConverter
    @JvmStatic
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }

    @TypeConverter
    @JvmStatic
    fun fileToString(value: File?): String? {
        // Relative files are stored resolved to an absolute path, so they read back as absolute
        // Files.
        return value?.absolutePath
    }

    @TypeConverter
    @JvmStatic
    fun stringToFile(path: String?): File? {
        return path?.let { File(it) }
    }

    @TypeConverter
    @JvmStatic
    fun durationToString(duration: Duration?): String? {
        // Gson writes fields by reflection. Renaming a field of Duration changes its JSON key, and
        // rows written earlier then read back without that field's value.
        return if (duration != null) gson.toJson(duration) else null

    }

    @TypeConverter
    @JvmStatic
    fun stringToDuration(string: String?): Duration? {
        return if (string != null) {
            // The anonymous TypeToken subclass captures the target type for Gson. For a
            // non-generic class it matches passing the class itself.
            val duration = object : TypeToken<Duration>() {}.type
            gson.fromJson<Duration>(string, duration)
        } else null
    }

    @TypeConverter
    @JvmStatic
    fun scrollingSettingsToString(settings: ScrollingSettings?): String? {
        return if (settings != null) gson.toJson(settings) else null
    }

    @TypeConverter
    @JvmStatic
    fun fromStringToScrollingSettings(value: String?): ScrollingSettings? {
        return if (value != null) {
            val scrollingSettings = object : TypeToken<ScrollingSettings>() {}.type
            gson.fromJson<ScrollingSettings>(value, scrollingSettings)
        } else null
    }

    @TypeConverter
    @JvmStatic
    fun layoutSettingsToString(value: LayoutSettings): String {
        // Used for non-nullable columns, so Room never passes null here.
        return gson.toJson(value)
    }

    @TypeConverter
    @JvmStatic
    fun fromStringToLayoutSettings(value: String): LayoutSettings {
        val layoutSettings = object : TypeToken<LayoutSettings>() {}.type
        return gson.fromJson<LayoutSettings>(value,layoutSettings)
    }

    @TypeConverter
    @JvmStatic
    fun sectorLayoutSettingsToString(value: SectorLayoutSettings): String {
        return gson.toJson(value)
    }

    @TypeConverter
    @JvmStatic
    fun fromStringToSectorLayoutSettings(value: String): SectorLayoutSettings {
        val type = object : TypeToken<SectorLayoutSettings>() {}.type
        return gson.fromJson<SectorLayoutSettings>(value, type)
    }

    @TypeConverter
    @JvmStatic
    fun controlSettingsToString(settings: ControlSettings): String {
        return gson.toJson(settings)
    }

    @TypeConverter
    @JvmStatic
    fun fromStringToControlSettings(value: String): ControlSettings {
        val type = object : TypeToken<ControlSettings>() {}.type
        return gson.fromJson(value, type)
    }

    @TypeConverter
    @JvmStatic
    fun bgSettingsToString(settings: BackgroundSettings): String {
        return gson.toJson(settings)
    }

    @TypeConverter
    @JvmStatic
    fun fromStringToBgSettings(value: String): BackgroundSettings {
        val type = object : TypeToken<BackgroundSettings>() {}.type
        return gson.fromJson(value, type)
    }

    @TypeConverter
    @JvmStatic
    fun animationSettingsToString(settings: AnimationSettings): String{
        return gson.toJson(settings)
    }

    @TypeConverter
    @JvmStatic
    fun fromStringToAnimationSettings(value: String): AnimationSettings{
        val type = object : TypeToken<AnimationSettings>() {}.type
        return gson.fromJson(value, type)
    }

    @TypeConverter
    @JvmStatic
    fun cropRectangleToString(value: CropRectangle?) : String? {
        return if(value != null) gson.toJson(value) else null
    }

    @TypeConverter
    @JvmStatic
    fun fromStringToCropRectangle(value: String?): CropRectangle? {
        return if (value != null) {
            val type = object : TypeToken<CropRectangle>() {}.type
            gson.fromJson(value, type)
        } else null
    }

    @TypeConverter
    @JvmStatic
    fun pointToString(value: Point?): String {
        // gson.toJson(null) returns the text "null", so a null Point is stored as that string
        // rather than as SQL NULL.
        return gson.toJson(value)
    }

    @TypeConverter
    @JvmStatic
    fun stringToPoint(value: String): Point {
        val type = object : TypeToken<Point>() {}.type
        // Parsing "null" gives null, which falls back to Point(0, 0). A null Point therefore reads
        // back as (0, 0).
        return gson.fromJson<Point?>(value, type) ?: Point()
    }

    @TypeConverter
    @JvmStatic
    fun intArrayToString(value: IntArray): String {
        // For example, intArrayOf(1, 2, 3) is stored as [1,2,3].
        return value.toJsonString()
    }

    @TypeConverter
    @JvmStatic
    fun stringToIntArray(value: String): IntArray {
        // T is inferred as IntArray from the return type, so [1,2,3] parses back to intArrayOf(1,
        // 2, 3).
        return value.toValue()
    }

    @TypeConverter
    @JvmStatic
    fun contentSettingsToString(value: ContentSettings?): String? {
        return value?.let { gson.toJson(it) }
    }

    @TypeConverter
    @JvmStatic
    fun stringToContentSettings(value: String?): ContentSettings? {
        return value?.let {
            val type = object : TypeToken<ContentSettings>() {}.type
            gson.fromJson(it, type)
        }
    }

    /**
     * Being inline and reified lets the TypeToken capture the concrete type at each call site
     * instead of an erased T.
     */
    private inline fun <reified T> String.toValue(): T =
        gson.fromJson(this, object : TypeToken<T>() {}.type)

    /**
     * Gson serializes using the receiver's runtime class.
     */
    private fun <T> T.toJsonString(): String = gson.toJson(this)
}
