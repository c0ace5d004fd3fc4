/*
 * Log categories, each carrying a string resource id for its title.
 */
package de.weldetia.dsbplayer.data.models.enum_

import de.weldetia.dsbplayer.R

enum class LogType(val titleRes: Int) {
    ERROR(R.string.logs_error),
    FILES(R.string.logs_files),
    REMOTE(R.string.logs_network),
    DEBUG(R.string.logs_debug)
}
