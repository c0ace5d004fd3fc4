package de.weldetia.dsbplayer.data

import android.content.SharedPreferences

import com.google.common.base.Throwables
import com.google.gson.Gson

import de.weldetia.dsbplayer.data.db.dao.ContentDao
import de.weldetia.dsbplayer.data.db.dao.FilesDao
import de.weldetia.dsbplayer.data.db.local_dao.AlarmLocalDao
import de.weldetia.dsbplayer.data.db.local_dao.PlaylistLocalDao
import de.weldetia.dsbplayer.data.models.db.DSBFile
import de.weldetia.dsbplayer.data.models.db.DSBNavigationEntry
import de.weldetia.dsbplayer.data.models.db.Playlist
import de.weldetia.dsbplayer.data.models.enum_.PlaylistType
import de.weldetia.dsbplayer.data.models.json.request.DOOHEventInfo
import de.weldetia.dsbplayer.data.models.json.request.DOOHEventType
import de.weldetia.dsbplayer.data.models.json.request.DoohSendStatsRequest
import de.weldetia.dsbplayer.data.models.json.request.DoohSendStatsRequestWrapper
import de.weldetia.dsbplayer.data.models.json.request.ScreenshotRequest
import de.weldetia.dsbplayer.data.models.json.response.RFileInformations
import de.weldetia.dsbplayer.data.models.json.response.UpdateResponse
import de.weldetia.dsbplayer.data.models.settings.SettingsSP
import de.weldetia.dsbplayer.data.models.wrapper.ParsedPlaylist
import de.weldetia.dsbplayer.global.App
import de.weldetia.dsbplayer.service.ApiService
import de.weldetia.dsbplayer.util.FileUtil
import de.weldetia.dsbplayer.util.SystemUtil
import de.weldetia.dsbplayer.util.ZipUtil
import de.weldetia.dsbplayer.util.initIdExists
import de.weldetia.dsbplayer.util.parse.PlaylistParseUtil
import de.weldetia.dsbplayer.util.toBase64

import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import java.util.concurrent.TimeUnit

import kotlin.TypeCastException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor

import org.apache.commons.io.FileUtils
import org.jsoup.Jsoup
import org.slf4j.LoggerFactory

class DSBTrashDataDao(private val playlistLocalDao: PlaylistLocalDao, private val alarmLocalDao: AlarmLocalDao,
                      private val contentDao: ContentDao, private val filesDao: FilesDao,
                      private val fileUtil: FileUtil, private val gson: Gson,
                      private val systemUtil: SystemUtil, private val zipUtil: ZipUtil,
                      private val sharedPrefs: SharedPreferences, private val apiService: ApiService) {

    private val playlistParseUtil = PlaylistParseUtil
    private var tmpStartPlaylist: Playlist? = null
    var tmpParsedPlaylists: List<ParsedPlaylist>? = null
    var tmpCurrentParsedPlaylist: ParsedPlaylist? = null
    private var sendLogsRunning = false
    private var sendScreenshotRunning = false

    /**
     * Parse ParsedPlaylists and Settings from the UpdateResponse,
     * than check if current Playlist is still the right Playlist or then a other.
     *
     * @param response UpdateResponse which be parsed
     */
    fun parseResponse(response: UpdateResponse) {
        val edit = sharedPrefs.edit()
        // A response without a screen version number aborts the whole parse before any setting is
        // saved.
        val screenNumber = response.bildschirmVersionsnummerfield
                ?: throw TypeCastException("null cannot be cast to non-null type kotlin.Long")
        // apply() writes asynchronously, and the value is visible to this SharedPreferences
        // instance at once.
        edit.putLong("screenNumber", screenNumber).apply()
        parseSettings(response)
        tmpParsedPlaylists = playlistParseUtil.parsePlaylistsFromResponse(response)
        // Settings and the screen number are already saved at this point, even when no playlists
        // could be parsed.
        if (tmpParsedPlaylists.isNullOrEmpty()) {
            LOG.warn("Parsed playlists from response are null! \nResponse $response")
            return
        }

        // Precondition for getMostPriorityPlaylist: at least one playlist whose type is not NONE.
        // This call runs outside the try below, so its failure propagates to the caller.
        tmpCurrentParsedPlaylist = getMostPriorityPlaylist(tmpParsedPlaylists!!)
        try {
            // Playlists must be stored before setCurrentStartPlaylist, which looks the start
            // playlist up in the store by parent id and name.
            playlistLocalDao.insertPlaylists(tmpParsedPlaylists!!)
            if (App.appFirstStart) {
                setCurrentStartPlaylist()
                playlistLocalDao.setActivePlaylist(tmpCurrentParsedPlaylist!!)
            } else {
                // Only a change of the parent layout id switches the active playlist. On first
                // start tmpStartPlaylist is still null, so the branch above sets the active
                // playlist unconditionally.
                if (tmpStartPlaylist?.layoutParentId != tmpCurrentParsedPlaylist?.layoutParent?.id) {
                    playlistLocalDao.setActivePlaylist(tmpCurrentParsedPlaylist!!)
                    setCurrentStartPlaylist()
                }
            }
        } catch (e: Throwable) {
            LOG.error(Throwables.getStackTraceAsString(e))
        }
    }

    /**
     * Read all Settings from UpdateResponse and save in SharedPreferences
     *
     * @param response UpdateResponse where all Values read from
     */
    fun parseSettings(response: UpdateResponse) {
        /* If values are not null than update */
        response.updateIntervallfield?.let { SettingsSP.updateInterval = it }
        response.mandantIdfield?.let { SettingsSP.mandantId = it }
        response.mandantNamefield?.let { SettingsSP.mandantName = it }

        /* Save Settings from UpdateResponse in Preference */
        response.updatefield?.let { SettingsSP.update = it }
        response.startupTimesfield?.let { SettingsSP.startupTimes = it }
        response.shutDownTimesfield?.let { SettingsSP.shutdownTimes = it }
        response.mandantIdfield?.let { SettingsSP.mandantId = it }
        response.mandantNamefield?.let { SettingsSP.mandantName = it }
        response.bildschirmVersionsnummerfield?.let { SettingsSP.screenNumber = it }
        response.bildschirmNamefield?.let { SettingsSP.screenName = it }
        response.shouldUpdatefield?.let { SettingsSP.shouldUpdate = it }
        response.shouldUpdateUrlfield?.let { SettingsSP.shouldUpdateUrl = it }
        // Unlike the fields above, id is copied even when the response holds no value.
        SettingsSP.id = response.id
        response.lock?.let { SettingsSP.lock = it }
        response.sendScreenshot?.let { SettingsSP.sendScreenshot = it }
        response.sendLogFiles?.let { SettingsSP.sendLogFiles = it }
        response.screenshotUrl?.let { SettingsSP.screenshotUrl = it }
        response.sendLogUrl?.let { SettingsSP.logUrl = it }
        response.useLogLevel?.let { SettingsSP.useLogLevel = it }
        response.logLevel?.let { SettingsSP.logLevel = it }

        /* Check if response has the new soc alarm times */
        response.useNewSocTimes?.let { SettingsSP.useNewSocTimes = it }

        /* Check for new SOC Alarms  */
        if (SettingsSP.useNewSocTimes) {
            response.socOnTimes?.let {
                SettingsSP.socOnTimes = it
                alarmLocalDao.saveSocAlarms(it, "de.weldetia.dscplayer.intent.action.STARTUP")
            }

                response.socShutdownTimes?.let {
                    SettingsSP.socShutdownTimes = it
                    alarmLocalDao.saveSocAlarms(it, "de.weldetia.dscplayer.intent.action.SHUTDOWN")
                }
        } else {
            SettingsSP.saveStartupTimesInSharedPreferences()
            SettingsSP.saveShutdownTimesInSharedPreferences()
        }

        /* Start Screenshot sending */
        if (response.sendScreenshot != null && response.screenshotUrl != null) {
            // The running flag keeps a new screenshot upload from starting while one is in
            // progress.
            if (response.sendScreenshot!! && !sendScreenshotRunning) {
                takeAndSendScreenshot(response)
            }

        }

        /* Start logfile check */
        if (response.sendLogFiles != null && response.sendLogUrl != null) {
            if (response.sendLogFiles!! && !sendLogsRunning) {
                // Log upload runs on the IO dispatcher, and any Throwable is only logged, so a
                // failed upload never reaches parseSettings.
                GlobalScope.launch(Dispatchers.IO) {
                    try {
                        sendLogs(response)
                    } catch (e: Throwable) {
                        sendLogsRunning = false
                        LOG.error(Throwables.getStackTraceAsString(e))
                    }
                }
            }
        }
    }

    /**
     * takes a screenshot with adb and sends it to the given endpoint
     */
    private fun takeAndSendScreenshot(response: UpdateResponse) {
        initIdExists(sharedPrefs) {
            sendScreenshotRunning = true
            SettingsSP.sendScreenshot = response.sendScreenshot!!
            SettingsSP.screenshotUrl = response.screenshotUrl!!
            try {
                val screenshot = fileUtil.takeScreenshotOverAdb()
                val screenId = sharedPrefs.getString("screenId", EMPTY_UUID)!!
                // getString falls back to EMPTY_UUID when no screenId is stored, and this check
                // skips the upload in that case.
                if (screenshot.exists() && screenId != EMPTY_UUID) {
                    // Sent as a data URI string containing the PNG bytes in Base64, not as a
                    // multipart file.
                    val base64 = "data:image/png;base64,${screenshot.toBase64()}"
                    val request = ScreenshotRequest(screenId, base64)
                    val logging = HttpLoggingInterceptor()
                    logging.setLevel(HttpLoggingInterceptor.Level.BASIC)
                    // A fresh client is built for each call with a 30 s connect timeout. BASIC
                    // logging records only request and response lines.
                    val httpClient = OkHttpClient.Builder().addInterceptor(logging).connectTimeout(30, TimeUnit.SECONDS).build()

                    // The client targets the URL from this response, not the injected apiService.
                    // execute() blocks the calling thread.
                    val uploadResponse = ApiService.create(response.screenshotUrl!!, gson, httpClient).sendScreenshot(request).execute()
                    if (uploadResponse.isSuccessful)
                        LOG.info("Sending screenshot was sucessful.")
                    else
                        LOG.warn("Sending screenshot failed.")
                    // The screenshot is deleted after the upload attempt whether or not it
                    // succeeded.
                    fileUtil.removeFile(screenshot)
                }
            } catch (e: Throwable) {
                LOG.error(Throwables.getStackTraceAsString(e))
            } finally {
                sendScreenshotRunning = false
            }
        }

    }

    /**
     * zips all logfile in a zip and sends it to the given endpoint
     */
    private fun sendLogs(response: UpdateResponse) {
        sendLogsRunning = true
        val appLogsDirectory = systemUtil.appLogsDirectory
        val screenId = sharedPrefs.getString("screenId", EMPTY_UUID)!!
        val fileName = appLogsDirectory.nameWithoutExtension
        // listFiles() returns null when the directory is missing, so !! throws. The caller catches
        // it.
        val zipFile = zipUtil.zip(fileName, *appLogsDirectory.listFiles()!!)
        val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), zipFile)
        val body = MultipartBody.Part.createFormData("LogFile", zipFile.name, requestFile)
        val identifier = RequestBody.create(MediaType.parse("multipart/form-data"), screenId)
        val apiSecret = RequestBody.create(MediaType.parse("multipart/form-data"), "YOUR_LOG_API_KEY")
        val logging = HttpLoggingInterceptor()
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC)
        val httpClient = OkHttpClient.Builder().addInterceptor(logging).connectTimeout(30, TimeUnit.SECONDS).build()

        val service = ApiService.create(response.sendLogUrl!!, gson, httpClient)
        val uploadResponse = service.uploadLogFile(body, identifier, apiSecret).execute()

        // Success requires both an HTTP 2xx status and a body of true. Otherwise the log files are
        // left untouched for a later attempt.
        if (uploadResponse.isSuccessful && uploadResponse.body() == true) {
            LOG.info("Sending logFile ${zipFile.name} was sucessful.")
            FileUtils.cleanDirectory(SystemUtil.appTmpDirectory)
            // Each log file is truncated to zero length rather than deleted, because
            // FileOutputStream without append overwrites. The files stay in place.
            systemUtil.appLogsDirectory.listFiles()!!.forEach {
                val w = FileOutputStream(it)
                w.write("".toByteArray())
                w.flush()
                w.close()
                LOG.info("Cleared ${it.name}!")
            }
        } else {
            LOG.warn("Sending logFile ${zipFile.name} failed.")
        }


        sendLogsRunning = false
    }

    /**
     * inserts navigations in Database
     */
    fun insertNavigation(it: RFileInformations, retWrapper: DSBFile) {
        //Check for flyback information
        if (it.filePath == "#contentroot#\\Navigation\\") {
            val stringHtml: String? = fileUtil.readFileAsString(File(retWrapper.downloadedPath))
            if (stringHtml != null) {
                val parsedHtml = Jsoup.parse(stringHtml)
                // Elements.attr returns the value from the first matched div that has the
                // attribute, or an empty string when none has it. The empty case is skipped below.
                val fileInfoString = parsedHtml?.getElementsByTag("div")?.attr("onclick")

                //Check for loadplaylist with just file information
                if (!fileInfoString.isNullOrEmpty()) {
                    // The flyback branch must stay before the plain "loadplaylist" branch, because
                    // "loadplaylistflybackname" also contains "loadplaylist" and would otherwise
                    // be parsed as a plain call.
                    when {
                        fileInfoString.contains("loadplaylistflybackname") -> {
                            // Takes the text between the first "(" and the last ")". For example,
                            // "loadplaylistflybackname('News', 30, 'Home')" gives "'News', 30,
                            // 'Home'", which yields name "News", flyback 30 and return playlist
                            // "Home".
                            val firstIndex = fileInfoString.indexOf("(") + 1
                            val lastIndex = fileInfoString.lastIndexOf(")")
                            val contentString = fileInfoString.substring(firstIndex, lastIndex)

                            // Needs at least three comma-separated parts, or split[2] throws. A
                            // comma inside a playlist name shifts the fields, and a non-numeric
                            // flyback makes toInt() throw NumberFormatException.
                            val split = contentString.split(",")
                            val name = split[0].replace("'", "").replace("'", "").trim()
                            val flyback = split[1].replace(Regex("\\s"), "")
                            val returnPlaylist = split[2].replace("'", "").trim()
                            val navigationEntry = DSBNavigationEntry(retWrapper.hashKey, name, flyback.toInt(), returnPlaylist)
                            //New database entry for navigation
                            val exists = when {
                                navigationEntry.playlistNameToReturn.isNullOrEmpty() -> {
                                    filesDao.findNavigationEntry(retWrapper.hashKey, navigationEntry.playlistName, navigationEntry.flybackSeconds)
                                }
                                else -> filesDao.findNavigationEntry(retWrapper.hashKey, navigationEntry.playlistName, navigationEntry.flybackSeconds, navigationEntry.playlistNameToReturn!!)
                            }
                            // Inserts only when no equal entry exists for this file and the hash
                            // key is not blank, so repeated downloads of the same navigation file
                            // add no duplicates.
                            if (exists == null && retWrapper.hashKey.isNotBlank()) {
                                filesDao.insertNavigation(navigationEntry)
                            }
                        }
                        fileInfoString.contains("loadplaylist") -> {
                            val firstIndex = fileInfoString.indexOf("(") + 1
                            val lastIndex = fileInfoString.lastIndexOf(")")
                            val contentString = fileInfoString.substring(firstIndex, lastIndex)

                            val name = contentString.replace("'", "").trim()
                            val navigationEntry = DSBNavigationEntry(retWrapper.hashKey, name)
                            //New database entry for navigation
                            val exists = when {
                                navigationEntry.playlistNameToReturn.isNullOrEmpty() -> {
                                    filesDao.findNavigationEntry(retWrapper.hashKey, navigationEntry.playlistName, navigationEntry.flybackSeconds)
                                }
                                else -> filesDao.findNavigationEntry(retWrapper.hashKey, navigationEntry.playlistName, navigationEntry.flybackSeconds, navigationEntry.playlistNameToReturn!!)
                            }
                            if (exists == null && retWrapper.hashKey.isNotBlank()) {
                                filesDao.insertNavigation(navigationEntry)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Send DOOH Events request
     *
     * @param eventType EventType to send
     * @param adhocSequenceId AdhocSequenceID of the Event
     * @param sectorItemId AdhocSectorItem ID of the Event
     * @param dateString Date when the action happened
     */
    fun sendDoohEvent(eventType: DOOHEventType, adhocSequenceId: String, sectorItemId: String, dateString: String): Job? {
        var job: Job? = null
        initIdExists(sharedPrefs) {
            job = GlobalScope.launch(Dispatchers.IO) {
                try {
                    val adhocSequence = contentDao.getAdhocSequence(adhocSequenceId)
                    val adhocSectorItem = contentDao.getAdhocSectorItem(sectorItemId)
                    val eventId = UUID.randomUUID().toString()
                    // If either the sequence or the sector item is not found, the event is dropped
                    // without a log entry. A fresh event id is generated for each call.
                    if (adhocSequence != null && adhocSectorItem != null) {
                        // The wire value is the 1-based ordinal: the first DOOHEventType constant is
                        // sent as 1. Reordering the enum constants changes what is sent.
                        val request = DoohSendStatsRequest(eventId, dateString, eventType.ordinal + 1, DOOHEventInfo(adhocSectorItem.contentId, adhocSequence.containerId, adhocSectorItem.blockId, adhocSectorItem.fileSource))
                        val dohEventRequests = mutableListOf<DoohSendStatsRequest>()
                        dohEventRequests.add(request)
                        val response = apiService.sendDOOHEvent(DoohSendStatsRequestWrapper(dohEventRequests)).execute()
                        if (response.isSuccessful) {
                            LOG.info("Sending DOOH event $eventId was sucessful")
                        } else {
                            LOG.warn("Sending DOOH event $eventId $request failed.")
                        }
                    }
                } catch (e: Throwable) {
                    LOG.error(Throwables.getStackTraceAsString(e))
                }
            }
        }
        return job
    }

    /**
     * looks up the stored playlist with the parent layout id and name of the current parsed playlist
     * and keeps it as start playlist
     *
     * @return the selected playlist
     */
    private fun setCurrentStartPlaylist(): Playlist? {
        // Throws NullPointerException if the current parsed playlist or its layout parent is null.
        // Both callers are inside the try in parseResponse.
        tmpStartPlaylist = playlistLocalDao.getPlaylistByParentIdAndName(tmpCurrentParsedPlaylist?.layoutParent?.id!!, tmpCurrentParsedPlaylist?.name!!)
        return tmpStartPlaylist
    }

    /**
     *  rule which priority a playlist has
     *  ADHOC > TIME > last other playlist that is not NONE
     */
    private fun getMostPriorityPlaylist(playlists: List<ParsedPlaylist>): ParsedPlaylist {
        var prioPlaylistAdhoc: ParsedPlaylist? = null
        var prioPlaylistTime: ParsedPlaylist? = null
        var returnPlaylist: ParsedPlaylist? = null

        // For each type the last matching entry wins. For [TIME a, ADHOC b, TIME c, NONE d] the
        // result is b; without b it would be c. If there is no ADHOC or TIME entry, the result is
        // the last entry that is not NONE.
        playlists.forEach {
            if (it.type != PlaylistType.NONE) {
                if (it.type == PlaylistType.ADHOC) {
                    prioPlaylistAdhoc = it
                }
                if (it.type == PlaylistType.TIME) {
                    prioPlaylistTime = it
                }
                returnPlaylist = it
            }
        }

        if (prioPlaylistAdhoc != null) {
            returnPlaylist = prioPlaylistAdhoc!!
        } else if (prioPlaylistTime != null) {
            returnPlaylist = prioPlaylistTime!!
        }

        // Throws NullPointerException when the list is empty or every entry has type NONE.
        return returnPlaylist!!
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(DSBTrashDataDao::class.java)
        private const val EMPTY_UUID = "00000000-0000-0000-0000-000000000000"
    }

}
