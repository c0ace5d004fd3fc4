/*
 * Converts durations to milliseconds and parses "H:M:S" strings. For example, "1:02:03" gives
 * 3,723,000 ms.
 */
@file:JvmName("DurationKt")

package de.weldetia.dsbplayer.data.models

fun Duration.toMilliseconds() = this.let {d -> (d.hours * 3600*1000).toLong() + d.minutes * 60*1000 + d.seconds* 1000}

fun String.toDuration() = this.let {
    val (hours,minutes,seconds) = it.split(":")
    Duration(hours.toInt(),minutes.toInt(),seconds.toInt())
}
