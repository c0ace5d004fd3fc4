/*
 * Maps integers 0 to 3 to LogType; any other number gives ERROR.
 */
package de.weldetia.dsbplayer.data.models.enum_

fun Int.toLogType() = when(this) {
    0 -> LogType.ERROR
    1 -> LogType.FILES
    2 -> LogType.REMOTE
    3 -> LogType.DEBUG
    else -> LogType.ERROR
}
