/*
 * Holds a set of settings values in a mutable data class. Every field has a default, so an
 * instance can be created empty and filled in later, and equals and hashCode compare all fields.
 */
package de.weldetia.dsbplayer.data.models.settings

import de.weldetia.dsbplayer.data.models.Duration
import java.util.Date

/**
 * Default expressions such as WeekTimeSettings() run on each construction, so separately built
 * instances never share nested objects, while copy() passes the same nested objects along.
 */
data class Settings(
    var update: Boolean = false,
    var screenNumber: Long = 0,
    var screenName: String? = null,
    var mandantId: String? = null,
    var mandantName: String? = null,
    var startupTimes: WeekTimeSettings = WeekTimeSettings(),
    var shutdownTimes: WeekTimeSettings = WeekTimeSettings(),
    var serverTimesUTCField: Date? = null,
    var socOnTimes: WeekStatusSettings = WeekStatusSettings(),
    var socShutdownTimes: WeekStatusSettings = WeekStatusSettings(),
    var useNewSocTimes: Boolean = false,
    var useDefaultModel: Boolean = false,
    var shouldUpdate: Boolean = false,
    var shouldUpdateUrl: String? = null,
    var updateInterval: Int = 60,
    var time: Date? = null,
    var id: String? = null,
    var updateType: Int = 0,
    var lock: Boolean = false,
    var sendScreenshot: Boolean = false,
    var screenshotUrl: String? = null,
    var sendLogFiles: Boolean = false,
    var logUrl: String? = null,
    var useLogLevel: Boolean = false,
    var logLevel: Int = 0,
    var durationPerPage: Duration = Duration()
)
