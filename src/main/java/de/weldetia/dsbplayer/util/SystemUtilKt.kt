/*
 * Formats a byte count as text in 1024-based units with up to two decimals, through a Long
 * extension that Java sees under the SystemUtilKt class.
 */
@file:JvmName("SystemUtilKt")

package de.weldetia.dsbplayer.util

import java.text.DecimalFormat

fun Long.bytesToHuman(): String {
    val unit = arrayOf("B", "KB", "MB", "GB", "TB", "PB", "iB")
    var part = 1L
    for (i in unit) {
        // The threshold grows by 1024 on each step. For example, 1536 passes the B check, then
        // 1536 < 1048576 gives 1536 / 1024 = 1.5 and "1.5 KB".
        val value = (part * 1024)
        if (this < value) {
            return String.format(
                "%s %s",
                DecimalFormat("#.##").format(this / part.toDouble()),
                i
            )
        }
        part = value
    }
    return "-1 B"
}
