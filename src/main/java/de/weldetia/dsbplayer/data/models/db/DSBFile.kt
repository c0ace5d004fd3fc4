/*
 * Holds one file's download and extraction state, keyed by the required hashKey, while every other
 * field starts empty, false or zero until set.
 */
package de.weldetia.dsbplayer.data.models.db

data class DSBFile(
    var hashKey: String,
    var sourceId: String = "",
    var xmlFileName: String = "",
    var downloadedPath: String = "",
    var extractedPath: String = "",
    var flagDownloadSuccess: Boolean = false,
    var flagExtractedSuccess: Boolean = false,
    var isNavigationFile: Boolean = false,
    var isDefect: Boolean = false,
    var retryCount: Int = 0
)
