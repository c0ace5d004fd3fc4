@file:JvmName("StringExtensionsKt")

package de.weldetia.dsbplayer.util

import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.Spanned

import java.io.File
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Extension functions used to interact with [String]'s.
 */

/**
 * Returns the color int this [String] specifies.
 */
fun String.toColor(): Int = Color.parseColor(this)

/**
 * Interprets this string as a URI.
 */
fun String.toUri(): Uri = Uri.parse(this)

/**
 * Returns the [File] object this [String] specifies.
 */
fun String.toFile(): File = File(this)

/**
 * Returns the last modified file which's specified by this [String].
 */
fun String.getLastFileModified(): File? {
    val dir = File(this)

    var lastModifiedFile: File? = null
    // Only regular files are compared and subdirectories are ignored. Returns null when no file is
    // found.
    if (dir.listFiles()?.isNotEmpty() == true) {
        // Starting at Long.MIN_VALUE lets the first file always win. With the strict comparison,
        // the earlier-listed file is kept on equal timestamps.
        var lastModifiedTime: Long = Long.MIN_VALUE
        val files = dir.listFiles { file: File -> file.isFile }

        for (file in files) {
            if (file.lastModified() > lastModifiedTime) {
                lastModifiedFile = file
                lastModifiedTime = file.lastModified()
            }
        }
    }

    return lastModifiedFile
}

/**
 * Returns this [String] filename without the [String] file extension.
 * @return remaining filename.
 * Example: "0SQ1F0AK8E1.mp4" - > "0SQ1F0AK8E1"
 */
fun String.withoutFileExtension(): String {
    val i = this.lastIndexOf('.')
    // Requires a dot that is neither first nor last. "a.mp4" gives "a", while ".mp4", "a." and "a"
    // all give an empty string.
    return if (i > 0 && i < this.length - 1) {
        this.substring(0, i)
    } else ""
}

/**
 * Returns this [String] file extensions only.
 * @return the required file extension.
 * Example: "0SQ1F0AK8E1.mp4" - > "mp4"
 */
fun String.filterFileExtension(): String {
    val i = this.lastIndexOf('.')

    return if (i > 0 && i < this.length - 1) {
        this.substring(i + 1)
    } else ""
}

/**
 * Renames this [String] file extension to the given [newExtension].
 * @return true if the file was successfully renamed, otherwise false.
 */
fun String.renameFileExtension(newExtension: String): Boolean {
    var newPathWithExtension = this
    // Without an extension the new one is appended. Otherwise only the trailing one is replaced,
    // quoted so dots and "$" stay literal. For example, "v.mp4" with "tmp" becomes "v.tmp".
    if (getFileExtension() == "") {
        newPathWithExtension += ".$newExtension"
    } else {
        newPathWithExtension = newPathWithExtension.replaceFirst(
            (Pattern.quote(".${getFileExtension()}") + "$").toRegex(),
            Matcher.quoteReplacement(".$newExtension")
        )
    }

    return File(this).renameTo(File(newPathWithExtension))
}

/**
 * Returns this [String] file extension.
 * @return the required file extension.
 * Example: "0SQ1F0AK8E1.mp4" - > "mp4"
 */
fun String.getFileExtension(): String {
    val i = this.lastIndexOf('.')

    return if (i > 0 && i < this.length - 1) {
        this.substring(i + 1)
    } else ""
}

/**
 * Returns the part of this [String] from the last "/" up to the file extension.
 * @return The filename with its leading "/" and without the file extension.
 * Example: "/path/to/file/0SQ1F0AK8E1.mp4" - > "/0SQ1F0AK8E1"
 */
fun String.getFileName(): String {
    // Both "/" and "." must be present with "/" first, or substring throws.
    return substring(lastIndexOf("/"), lastIndexOf("."))
}

/**
 * Returns this [String] without the file extension.
 * @return The path without the file extension.
 * Example: "/path/to/file/0SQ1F0AK8E1.mp4" - > "/path/to/file/0SQ1F0AK8E1"
 */
fun String.getShortFileName(): String {
    // A path without "." makes substring throw.
    return substring(
        0, lastIndexOf(".")
    )
}

/**
 * Checks if DSB App Directory contains a file for this [String].
 */
fun String.checkIfFileExistsInAppDirectory(): Boolean {
    return File(SystemUtil.appDsbFilesDirectory.path, this).exists()
}

/**
 * Returns the DSB App directory [File] object with a child of this [String] name.
 */
fun String.toFileInDSBAppDir(): File = File(SystemUtil.appDsbFilesDirectory, this)

/**
 * Returns the DSB App directory [File] object with a child of this [String] name and an NOPASS prefix.
 */
fun String.toFileInDSBAppDirWithNoPassPrefix(): File = File(SystemUtil.appDsbFilesDirectory, "nopass$this")

/**
 * Returns a [String] with the provided [toReplace]ed with the specified [replace] [String].
 */
fun String.replaceString(toReplace: String, replace: String): String {
    // toReplace is treated as a regular expression, not literal text.
    return this.replace(toReplace.toRegex(), replace)
}

/**
 * Returns this [String] without the NOPASS prefix.
 */
fun String.toStringWithoutNoPassPrefix(): String {
    // Removes the first "nopass" anywhere in the string, not only a leading one.
    return this.replaceFirst("nopass", "")
}

/**
 * Returns this [String] with the addition of ".class".
 */
fun String.toClassFileString(): String {
    return "$this.class"
}

/**
 * Returns this [String] formatted to a valid [UUID].
 */
fun String.formatToUUID(): String {
    // Needs at least 32 characters, grouped 8-4-4-4-12. Shorter input throws and extra characters
    // are dropped.
    return String.format(
        "%s-%s-%s-%s-%s",
        substring(0, 8),
        substring(8, 12),
        substring(12, 16),
        substring(16, 20),
        substring(20, 32)
    )
}

/**
 * Returns this [String] as a [Spanned] object.
 */
fun String.toSpanned() : Spanned {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(this)
    }
}
