/*
 * Keeps the player's local database and files in step with the content server and feeds the screen
 * through LiveData. An update call compares the screen version number kept in shared preferences
 * with the server response. When they differ, an RxJava chain downloads each listed file, unzips
 * it, pairs it with stored content or parses it, and stores content and spots. On the main thread
 * it then preloads backgrounds, deletes stale sector items and archives, and republishes the
 * parent layout and per-sector sequences. When the version is unchanged on first start, the cached
 * database data is published instead. The companion counters, cachedParentLayout, the sequence
 * LiveData map and App.appFirstStart are shared across these steps, and switching licenses wipes
 * tables, files and preferences before restarting the update service.
 */
package de.weldetia.dsbplayer.data

import android.content.res.Configuration
import android.content.SharedPreferences
import android.util.SparseArray

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.common.base.Throwables
import com.google.common.collect.ArrayListMultimap
import com.google.common.collect.Multimap
import com.google.gson.Gson

import de.weldetia.dsbplayer.R
import de.weldetia.dsbplayer.data.db.dao.ContentDao
import de.weldetia.dsbplayer.data.db.dao.FilesDao
import de.weldetia.dsbplayer.data.db.dao.LayoutDao
import de.weldetia.dsbplayer.data.db.dao.LicenseDao
import de.weldetia.dsbplayer.data.db.dao.PlaylistDataDao
import de.weldetia.dsbplayer.data.db.local_dao.ContentLocalDao
import de.weldetia.dsbplayer.data.db.local_dao.LayoutLocalDao
import de.weldetia.dsbplayer.data.db.local_dao.LicenseLocalDao
import de.weldetia.dsbplayer.data.db.local_dao.PlaylistLocalDao
import de.weldetia.dsbplayer.data.event.DownloadMessage
import de.weldetia.dsbplayer.data.event.DownloadMessageType
import de.weldetia.dsbplayer.data.event.ProgressMessage
import de.weldetia.dsbplayer.data.event.UpdateMessageEvent
import de.weldetia.dsbplayer.data.models.SpotSequence
import de.weldetia.dsbplayer.data.models.db.Content
import de.weldetia.dsbplayer.data.models.db.DSBFile
import de.weldetia.dsbplayer.data.models.db.DSBNavigationEntry
import de.weldetia.dsbplayer.data.models.db.License
import de.weldetia.dsbplayer.data.models.db.ParentLayout
import de.weldetia.dsbplayer.data.models.db.SectorItem
import de.weldetia.dsbplayer.data.models.db.SectorLayout
import de.weldetia.dsbplayer.data.models.db.Spot
import de.weldetia.dsbplayer.data.models.enum_.SpotType
import de.weldetia.dsbplayer.data.models.json.request.DOOHEventType
import de.weldetia.dsbplayer.data.models.json.request.LocalTimeRequest
import de.weldetia.dsbplayer.data.models.json.request.UpdateRequestWrapper
import de.weldetia.dsbplayer.data.models.json.response.RFileInformations
import de.weldetia.dsbplayer.data.models.settings.SettingsSP
import de.weldetia.dsbplayer.data.models.wrapper.ParsedPlaylist
import de.weldetia.dsbplayer.global.App
import de.weldetia.dsbplayer.service.ApiService
import de.weldetia.dsbplayer.util.FileUtil
import de.weldetia.dsbplayer.util.SystemUtil
import de.weldetia.dsbplayer.util.ZipUtil
import de.weldetia.dsbplayer.util.isXAPFile
import de.weldetia.dsbplayer.util.isZippable
import de.weldetia.dsbplayer.util.preload
import de.weldetia.dsbplayer.util.runCmd
import de.weldetia.dsbplayer.util.toDate
import de.weldetia.dsbplayer.util.minutes
import de.weldetia.dsbplayer.util.hours
import de.weldetia.dsbplayer.util.month
import de.weldetia.dsbplayer.util.dayOfMonth
import de.weldetia.dsbplayer.util.year
import de.weldetia.dsbplayer.util.seconds
import de.weldetia.dsbplayer.util.forceBinaryString
import de.weldetia.dsbplayer.util.getShortFileName
import de.weldetia.dsbplayer.util.replaceString
import de.weldetia.dsbplayer.util.withoutFileExtension
import de.weldetia.dsbplayer.util.toFile
import de.weldetia.dsbplayer.util.parse.ClassFileParseUtil
import de.weldetia.dsbplayer.util.parse.ClassFileParseUtilImpl
import de.weldetia.dsbplayer.util.parse.toContent
import de.weldetia.dsbplayer.util.parse.toSectorItem

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.io.InterruptedIOException
import java.io.File
import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.OkHttpClient

import org.greenrobot.eventbus.EventBus
import org.slf4j.Logger

import retrofit2.HttpException

/**
 * Built by injection; dsbTrashDataHelper holds tmpParsedPlaylists filled by parseResponse, which
 * the download, post and cleanup steps read afterwards.
 */
class DataRepository @Inject constructor(
        private val apiService: ApiService,
        private val playlistLocalDao: PlaylistLocalDao,
        private val playlistDataDao: PlaylistDataDao,
        private val licenseLocalDao: LicenseLocalDao,
        private val layoutLocalDao: LayoutLocalDao,
        private val layoutDao: LayoutDao,
        private val filesDao: FilesDao,
        private val contentLocalDao: ContentLocalDao,
        private val contentDao: ContentDao,
        private val licenseDao: LicenseDao,
        private val dsbTrashDataHelper: DSBTrashDataDao,
        private val sharedPrefs: SharedPreferences,
        private val okHttpClient: OkHttpClient,
        private val gson: Gson,
        private val LOG: Logger
) {

    /**
     * Progress counters kept in the companion, so every instance shares them; they restart at each
     * full update and travel in every DownloadMessage.
     */
    companion object DownloadCount {
        var currentCount: Int = 0
        var maxCount: Int = 0
    }

    /**
     * Kotlin objects held as fields; no new instance is created here.
     */
    private val fileUtil: FileUtil = FileUtil
    private val zipUtil: ZipUtil = ZipUtil
    private val classFileParseUtil: ClassFileParseUtil = ClassFileParseUtilImpl
    private val systemUtil: SystemUtil = SystemUtil

    /**
     * Last parent layout posted to observers; notifyChangedDataToObserver compares hash codes
     * against it so an unchanged layout is not posted again, and switching licenses clears it.
     */
    private var liveDataParentLayout: MutableLiveData<ParentLayout> = MutableLiveData()
    private var cachedParentLayout: ParentLayout? = null
    /**
     * One LiveData per sector layout id, created on first use by either getSequencesLiveData or
     * postSequence; every access synchronizes on the map, so the observer and the poster share one
     * instance.
     */
    private val mapLiveDataCurrentSequences: MutableMap<String, MutableLiveData<SparseArray<SpotSequence>>> = mutableMapOf()

    /**
     * Sector layout ids that notifyChangedDataToObserver skips and that only
     * postSequencesToChangedData posts; blank entries are ignored when filtering.
     */
    private var sectorListToPush: ArrayList<String> = arrayListOf()

    /**
     * Appended with a layout id each time postSequences or notifyChangedDataToObserver handles
     * that layout.
     */
    private val cachedSectorLayoutIds: java.util.ArrayList<String> = arrayListOf()
    /**
     * Spots per sector layout id, filled from the database by loadFromDbToCache.
     */
    private var cachedSpotMap: Multimap<String, Spot> = ArrayListMultimap.create()

    /**
     * Synchronized on this repository, so two callers cannot build requests at the same moment;
     * the returned Single does its network work only when subscribed, after the lock is released.
     */
    @Synchronized
    fun getUpdateSingle(forceUpdate: Boolean): Single<UpdateMessageEvent> {
        // Stamps systemUtil.lastUpdateDate with the current time before the request is filled with
        // the screen id and the force flag.
        val updateRequest = UpdateRequestWrapper().also {
            systemUtil.lastUpdateDate = Date()
            it.setRequest(systemUtil, getScreenId(), forceUpdate)
        }



        // On first start the device clock is set from the server's local time before the update
        // runs, through a separately built ApiService with a fresh OkHttpClient whose base URL
        // comes from the dsb.backend system property when set.
        if (App.appFirstStart) {
            val localTimeRequest = LocalTimeRequest(getScreenId())
            val apiService: ApiService = ApiService.Factory.create(
                    System.getProperty("dsb.backend") ?: "https://player.example/JsonService.ashx/",
                    gson, newDefaultOkHttpClient())
            return apiService.getLocalTime(localTimeRequest)
                    .observeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .flatMap {
                        // If toDate cannot parse the string it yields null, the clock stays
                        // unchanged and the update still runs.
                        val dateString = it.date
                        // The seven fractional-second digits after the pattern are ignored.
                        dateString.toDate("yyyy-MM-dd'T'HH:mm:ss")?.let { date ->
                            val minutes = date.minutes().forceBinaryString()
                            val hours = date.hours().forceBinaryString()
                            // The command argument is built as month, day, hour, minute and year,
                            // then the seconds after a dot.
                            val newTimeString = "${date.month().forceBinaryString()}${date.dayOfMonth().forceBinaryString()}$hours$minutes${date.year()}.${date.seconds()}"
                            // Runs as root; the TIME_SET broadcast tells receivers the clock
                            // changed. Year and seconds are appended as plain numbers, while
                            // month, day, hour and minute pass through forceBinaryString.
                            runCmd("date $newTimeString; am broadcast -a android.intent.action.TIME_SET", runWithRoot = true)
                        }
                        // The update runs inside the same chain after the clock step, so a failed
                        // local-time call fails the update as well.
                        return@flatMap getUpdateSingle(updateRequest)
                    }
        }

        // Calls after the first start skip the clock step.
        return getUpdateSingle(updateRequest)
    }

    /**
     * Posts the update request and picks either a full content refresh or a settings-only path
     * from the screen version number.
     */
    private fun getUpdateSingle(request: UpdateRequestWrapper): Single<UpdateMessageEvent> {
        // Resubscribes, repeating the HTTP request, while RxJava's retry count, starting at 1, is
        // below 3 and the error is any Exception, so at most three attempts are made; subscription
        // and result handling run on the io scheduler.
        return apiService.updateSingle(request)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .retry { retryCount, t ->
                    LOG.debug("retryCount @apiService.updateSingle(): $retryCount")
                    (retryCount < 3 && t is SocketTimeoutException)
                            || (retryCount < 3 && t is IOException)
                            || (retryCount < 3 && t is SocketException)
                            || (retryCount < 3 && t is InterruptedIOException)
                            || (retryCount < 3 && t is HttpException)
                            || (retryCount < 3 && t is java.lang.Exception)
                }
                .flatMap { response ->
                    var result: Single<UpdateMessageEvent> = Single.just(UpdateMessageEvent())
                    // Stored screen version number, 0 when none is saved, for example after
                    // resetSharedPreferences.
                    val screen = sharedPrefs.getLong("screenNumber", 0)
                    // A missing version in the response or one that differs from the stored value
                    // takes the full path; stored 0 against a response value of 12 downloads
                    // everything, while equal values only refresh the settings.
                    if (response.response.bildschirmVersionsnummerfield == null || screen != response.response.bildschirmVersionsnummerfield) {
                        // Fills dsbTrashDataHelper.tmpParsedPlaylists and related data from the
                        // response; the download step and post() read them afterwards, so this
                        // must run first.
                        dsbTrashDataHelper.parseResponse(response.response)

                        // Counters restart per full update; maxCount is the number of listed
                        // files, and files must not be null here or the !! fails the Single.
                        DownloadCount.currentCount = 0
                        DownloadCount.maxCount = response.response.files!!.size

                        // Posted only when a DownloadMessage subscriber is registered, as are the
                        // later FINISHED messages.
                        if (EventBus.getDefault().hasSubscriberForEvent(DownloadMessage::class.java)) {
                            EventBus.getDefault().post(DownloadMessage(DownloadMessageType.INIT, DownloadCount.currentCount, DownloadCount.maxCount))
                        }

                        // Chains the stages download, extract, pair with stored content, parse,
                        // store and post; nothing runs until flatMap subscribes to the resulting
                        // Single.
                        result = getContentFromDB(extractDownloadedFiles(downloadFilesObservable(response.response.files!!, dsbTrashDataHelper.tmpParsedPlaylists)))
                                .let { it -> parseClassFiles(it) }
                                .let { it -> saveContentAndSpotDataToDB(it) }
                                .let { it -> post(it) }


                    } else {
                        // Captures the version before parseSettings, so the check below sees
                        // whether parseSettings changed SettingsSP.screenNumber.
                        val oldScreenVersionNumber = SettingsSP.screenNumber
                        dsbTrashDataHelper.parseSettings(response.response)

                        // Only on first start with an unchanged version is database content pushed
                        // into memory and observers; otherwise this branch publishes nothing and
                        // the result stays an empty UpdateMessageEvent.
                        if (App.appFirstStart && SettingsSP.screenNumber == oldScreenVersionNumber) {
                            LOG.info("Response didn't changed, load data from cache")
                            // Spots are cached and the parent layout posted before the sequences;
                            // clearing appFirstStart makes later updates skip both this block and
                            // the clock step.
                            loadFromDbToCache()
                            postLayoutParent()
                            postSequences()
                            App.appFirstStart = false
                            contentLocalDao.deleteInvalidSpots()
                        }
                    }
                    return@flatMap result
                }
    }


    /**
     * Preload spot data into the cache
     */
    private fun loadFromDbToCache() {
        // Multimap.get returns a live view of the key's spots, so clear() removes them from
        // cachedSpotMap before putAll writes the fresh list; an equal list is left untouched.
        layoutDao.getSectorLayoutsByActivePlaylist()?.forEach { sectorLayout ->
            val spots = contentDao.getSpotsByLayoutId(sectorLayout.layoutId)
            if (cachedSpotMap[sectorLayout.layoutId] != spots && spots != null) {
                cachedSpotMap[sectorLayout.layoutId].clear()
                cachedSpotMap.putAll(sectorLayout.layoutId, spots)
            }
        }
    }


    /**
     * Start downloading files from DSB Content Server
     */
    private fun downloadFilesObservable(files: List<RFileInformations>, tmpParsedPlaylists: List<ParsedPlaylist>?): Observable<DSBFile> {
        // A stored file that downloaded successfully and is either not defect or has reached three
        // retries is only counted; any other file is downloaded again. Example: a defect file with
        // retryCount 2 is fetched once more, one with retryCount 3 is kept as it is.
        return Observable.fromIterable(files)
                .flatMap { fileInfo ->
                    var dsbFile: DSBFile? = filesDao.getFileByHashkey(fileInfo.fileHashKey!!)
                    try {
                        if (dsbFile?.flagDownloadSuccess == true && (!dsbFile.isDefect || dsbFile.retryCount >= 3)) {
                            countDownloadCounterUp()
                        } else {
                            // A file needs a URL or a name to be fetched; otherwise the stored
                            // record, if any, passes on unchanged.
                            if (fileInfo.fileUrl.isNotBlank() || fileInfo.fileName.isNotBlank()) {
                                val openedFileName = fileInfo.fileName.getShortFileName()

                                // If any Text spot of the parsed playlists is keyed by this short
                                // file name, the path's Navigation folder is renamed, so
                                // #contentroot#\Navigation\ becomes #contentroot#\Text\ and the
                                // file takes the text branch below instead of the navigation
                                // branch.
                                tmpParsedPlaylists?.forEach { playlist ->
                                    playlist.playlistItemMap?.entries()?.filter { textItem -> textItem.value.spotType == SpotType.Text }?.forEach { textEntry ->
                                        if (textEntry.key == openedFileName) {
                                            fileInfo.filePath = fileInfo.filePath?.replaceString(toReplace = "Navigation", replace = "Text")
                                        }
                                    }
                                }

                                val file = fileUtil.downloadOkHttp(fileInfo)



                                if (file != null) {
                                    // A successful download builds a new DSBFile from the response
                                    // data and the local path, replacing the record read from the
                                    // database.
                                    dsbFile = DSBFile(fileInfo.fileHashKey!!, fileInfo.fileName.withoutFileExtension(), fileInfo.fileName, file.absolutePath)
                                    // Navigation files take the downloaded file's name without
                                    // extension as hash key before being stored as a navigation
                                    // entry; text files are stored at once as a content spot.
                                    if (fileInfo.filePath == "#contentroot#\\Navigation\\") {
                                        dsbFile.isNavigationFile = true
                                        dsbFile.hashKey = File(dsbFile.downloadedPath).nameWithoutExtension
                                        dsbTrashDataHelper.insertNavigation(fileInfo, dsbFile)
                                    } else if (fileInfo.filePath == "#contentroot#\\Text\\") {
                                        contentLocalDao.insertDesignerTextAsContentSpot(dsbFile)
                                    }

                                    // The counter and the FINISHED message advance only while a
                                    // DownloadMessage subscriber exists, unlike the skip branch
                                    // above, which always counts.
                                    if (dsbFile.downloadedPath.isNotBlank()) {
                                        dsbFile.flagDownloadSuccess = true
                                        if (EventBus.getDefault().hasSubscriberForEvent(DownloadMessage::class.java)) {
                                            countDownloadCounterUp()
                                            EventBus.getDefault().post(DownloadMessage(DownloadMessageType.FINISHED, DownloadCount.currentCount, DownloadCount.maxCount))
                                        }
                                    }


                                } else {
                                    LOG.warn("Downloaded file is null.")
                                }
                            } else {
                                LOG.warn("File informations are null.")
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        // An exception during the download is logged and the file passes on as it
                        // stood, so one failure does not stop the other files.
                        LOG.error(Throwables.getStackTraceAsString(e))
                    }
                    // A file with no record leaves as a DSBFile with hash key -1, which the filter
                    // drops.
                    Observable.just(dsbFile ?: DSBFile("-1"))
                }
                .filter { it.hashKey != "-1" }
                .retry { retryCount, t ->
                    LOG.debug("retryCount @downloadFilesObservable(): $retryCount")
                    ((retryCount < 3 && t is SocketTimeoutException)
                            || (retryCount < 3 && t is IOException)
                            || (retryCount < 3 && t is SocketException)
                            || (retryCount < 3 && t is InterruptedIOException)
                            || (retryCount < 3 && t is HttpException)
                            || (retryCount < 3 && t is NullPointerException)
                            || (retryCount < 3 && t is Exception))
                }
                .doOnError {
                    // Reached once retry gives up; an error outside the try above, such as a null
                    // hash key, resubscribes to the whole file list, so earlier files are looked
                    // up again.
                    LOG.error("flatMap error @downloadFilesObservable(): ${Throwables.getStackTraceAsString(it)}")
                }
                .toList()
                .flattenAsObservable { it }
    }


    /**
     * Restarts at 0 before adding one when currentCount already equals maxCount. Example: with
     * maxCount 5, a count of 4 becomes 5 and a count of 5 becomes 1; with maxCount 0 it stays 0.
     */
    private fun countDownloadCounterUp() {
        if (DownloadCount.currentCount == DownloadCount.maxCount) {
            DownloadCount.currentCount = 0
        }
        if (DownloadCount.currentCount < DownloadCount.maxCount) {
            DownloadCount.currentCount = DownloadCount.currentCount + 1
        }
    }

    /**
     * Unzip files from DSB Content Server
     */
    private fun extractDownloadedFiles(downloadedFiles: Observable<DSBFile>): Observable<DSBFile> {
        // Like the other stages, toList gathers every file before flattenAsObservable emits them
        // again, so the next stage starts only after the whole batch has passed this one.
        return downloadedFiles
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .map { fileInfo ->

                    try {
                        // Extraction is tried for files with a local download that lack an
                        // extracted path or did not extract successfully; already extracted files
                        // pass through.
                        if ((fileInfo.downloadedPath.isNotBlank() && fileInfo.extractedPath.isBlank())
                                || (fileInfo.downloadedPath.isNotBlank() && !fileInfo.flagExtractedSuccess)) {
                            if (EventBus.getDefault().hasSubscriberForEvent(ProgressMessage::class.java)) {
                                EventBus.getDefault().post(ProgressMessage(App.appContext.applicationContext.resources.getString(R.string.prepare_data)))
                            }
                            val downloadedFile = File(fileInfo.downloadedPath)
                            // Only zippable files are unpacked; others keep their extracted path
                            // and are still stored below. A blank result or missing folder marks
                            // the file defect, so the next update downloads it again.
                            if (downloadedFile.isZippable()) {
                                fileInfo.extractedPath = zipUtil.unzip(downloadedFile).absolutePath
                                if (fileInfo.extractedPath.isNotBlank() && fileInfo.extractedPath.toFile().exists()) {
                                    fileInfo.flagExtractedSuccess = true
                                } else {
                                    fileInfo.flagExtractedSuccess = false
                                    fileInfo.isDefect = true
                                }
                            }
                            // A new file is inserted; a stored defect file below three retries
                            // gets its retryCount raised instead, which bounds the repeated
                            // downloads at three. The update writes the stored record, not
                            // fileInfo.
                            if (fileInfo.hashKey.isNotBlank()) {
                                val dbFile = filesDao.getFileByHashkey(fileInfo.hashKey)
                                if (dbFile == null) {
                                    filesDao.insertFile(fileInfo)
                                } else if (dbFile!!.isDefect && dbFile!!.retryCount < 3) {
                                    dbFile!!.retryCount++
                                    filesDao.updateFile(dbFile!!)
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        LOG.error(Throwables.getStackTraceAsString(e))

                    }
                    // Errors above are logged and the file is still emitted; files without
                    // flagDownloadSuccess are dropped right after, so only successful downloads
                    // reach the content lookup.
                    return@map fileInfo

                }
                .filter { it.flagDownloadSuccess }
                .doOnError {
                    LOG.error("map error @extractDownloadedFiles(): ${Throwables.getStackTraceAsString(it)}")
                }
                .toList()
                .flattenAsObservable { it }


    }

    /**
     * Look up already stored content for the downloaded files
     */
    private fun getContentFromDB(downloadedFiles: Observable<DSBFile>): Observable<Pair<DSBFile, Content?>> {
        // Pairs each file with content already stored under its xmlFileName without extension, or
        // null when none exists, so only new content is parsed next.
        return downloadedFiles
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .map { fileInfo ->

                    val storedContent = contentDao.getContentBySourceId(fileInfo.xmlFileName.withoutFileExtension())
                    return@map Pair(fileInfo, storedContent)


                }
                .doOnError {
                    LOG.error("flatMap error @.getContentFromDB(): ${Throwables.getStackTraceAsString(it)}")
                }
                .toList()
                .flattenAsObservable { it }
    }

    /**
     * Turns each pair into zero or one Content: stored content is reused, otherwise the extracted
     * folder is parsed for the file's xmlFileName when the path is not empty; parse errors are
     * logged and yield nothing.
     */
    private fun parseClassFiles(pairs: Observable<Pair<DSBFile, Content?>>): Observable<Content> {
        return pairs
                .observeOn(Schedulers.computation())
                .subscribeOn(Schedulers.computation())
                .flatMapIterable { pair ->
                    val fileInfo = pair.first
                    var content = pair.second
                    try {
                        if (content == null) {
                            if (fileInfo.extractedPath != "") {
                                val presentation = classFileParseUtil.startParsingClassFile(fileInfo.extractedPath.toFile(), fileInfo.xmlFileName)
                                content = presentation?.toContent()
                            }
                        }
                    } catch (e: Throwable) {
                        LOG.error(Throwables.getStackTraceAsString(e))
                    }
                    // Files without content (navigation, backgrounds, unparsable) are left out.
                    return@flatMapIterable listOfNotNull(content)
                }
                .doOnError {
                    LOG.error("map error @parseClassFiles(): ${Throwables.getStackTraceAsString(it)}")
                }
                .toList()
                .flattenAsObservable { it }


    }

    /**
     * Stores each content with its spots; the resulting Single emits the list only after every
     * insert has run.
     */
    private fun saveContentAndSpotDataToDB(contents: Observable<Content>): Single<List<Content>> {
        return contents
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .map { content ->
                    contentLocalDao.insertContentAndSpots(content)
                    content
                }
                .doOnError {
                    LOG.error("Error @saveContentAndSpotDataToDB(): ${Throwables.getStackTraceAsString(it)}")
                }
                .toList()

    }

    /**
     * Final stage: waits for the stored content list, then runs on the main thread and emits an
     * empty UpdateMessageEvent.
     */
    fun post(contentsSingle: Single<List<Content>>): Single<UpdateMessageEvent> {
        return contentsSingle
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .map {
                    LOG.info("New Data Event")


                    // Cleanup runs only when the response produced parsed playlists. The
                    // background cache and the deletions start their own coroutines and may finish
                    // after this Single emitted, while deleteInvalidSpots runs here on the main
                    // thread.
                    if (dsbTrashDataHelper.tmpParsedPlaylists != null && dsbTrashDataHelper.tmpParsedPlaylists.isNullOrEmpty().not()) {
                        cacheParentLayoutBackground()
                        deleteNotRequiredDataAndFilesAndNotifyObservers()
                        contentLocalDao.deleteInvalidSpots()
                    }

                    // Cleared after the first full update, so later calls skip the clock step.
                    if (App.appFirstStart) {
                        App.appFirstStart = false
                    }
                    return@map UpdateMessageEvent()
                }

    }

    /*********************************************************
     * deleteNotRequiredDataAndFilesAndNotifyObservers()     *
     * -> deleteSectorItems()                                *
     * -> cleanUpXapFiles()                                   *
     * ******************************************************/
    private fun deleteNotRequiredDataAndFilesAndNotifyObservers() {
        // A GlobalScope coroutine on the IO dispatcher; sector items are deleted and observers
        // notified before the archives are removed.
        GlobalScope.launch(Dispatchers.IO) {
            deleteSectorItems()
            cleanUpXapFiles()
        }
    }

    /**
     * delete xap files from storage
     */
    private fun cleanUpXapFiles() {
        // For each extracted file whose download is an existing xap archive, only the downloaded
        // archive is deleted; the extracted folder stays.
        filesDao.getExtractedFiles()?.let { extractedFiles ->
            for (dsbFile in extractedFiles) {
                if (dsbFile.downloadedPath.toFile().isXAPFile() && dsbFile.downloadedPath.toFile().exists()) {
                    fileUtil.deleteRecursive(dsbFile.downloadedPath.toFile())
                }
            }
        }
    }

    /**
     * delete sector items from database
     */
    private fun deleteSectorItems() {
        // New sector items grouped by sector layout id, built from every parsed playlist.
        val nestedMap = mutableMapOf<String, MutableList<SectorItem>>()

        val parsedPlaylists = dsbTrashDataHelper.tmpParsedPlaylists
        if (parsedPlaylists != null) {
            parsedPlaylists.forEach { playlist ->
                val playlistItems = playlist.playlistItemMap
                playlistItems?.entries()?.forEach { playlistItemEntry ->
                    val sectorLayoutId = playlistItemEntry.key
                    if (!nestedMap.containsKey(sectorLayoutId)) {
                        nestedMap[playlistItemEntry.key] = mutableListOf()
                    }

                    nestedMap[playlistItemEntry.key]?.add(playlistItemEntry.value.toSectorItem())


                }

            }

            // An item whose layout is absent from the new playlists is deleted at once; one whose
            // layout is present but whose sourceId is missing among the new items is collected and
            // deleted after the loop. Example: stored A and B on layout L, new playlists list only
            // A on L, so B goes.
            val itemIdsToDelete: MutableList<Long> = mutableListOf()
            contentDao.getAllSectorItemsByActiveLicense()?.let { sectorItems ->
                sectorItems.forEach { sectorItem ->
                    if (nestedMap.containsKey(sectorItem.layoutId)) {
                        var delete = true
                        nestedMap[sectorItem.layoutId]?.forEach { newSectorItem ->
                            if (newSectorItem.sourceId == sectorItem.sourceId) {
                                delete = false
                            }
                        }
                        if (delete) {
                            itemIdsToDelete.add(sectorItem.localId!!)
                        }


                    } else {
                        contentLocalDao.deleteSectorItem(sectorItem.localId!!)
                    }
                }
                itemIdsToDelete.forEach {
                    contentLocalDao.deleteSectorItem(it)
                }
            }
        }

        // Observers are notified even when no parsed playlists exist.
        notifyChangedDataToObserver()
    }

    /**
     * Reads parent layouts with background images on the IO dispatcher and starts each preload as
     * a child coroutine on the main dispatcher; the path is the screens directory plus the
     * background file name.
     */
    private fun cacheParentLayoutBackground() {
        GlobalScope.launch(Dispatchers.IO) {
            layoutDao.getParentLayoutWithBackgroundImages()?.forEach { parentLayout ->
                val backgroundImageLocalPath = "${systemUtil.appDsbScreensDirectory.absolutePath}/${parentLayout.backgroundFileName}"
                launch(Dispatchers.Main) {
                    cacheBackgroundImage(backgroundImageLocalPath, parentLayout)
                }
            }

        }
    }

    /**
     * Loads the background into Glide's cache, so the layout shows it without a disk read.
     */
    private fun cacheBackgroundImage(path: String, parentLayout: ParentLayout) {
        LOG.debug("cacheBackgroundImage(): ${parentLayout.id} $path")
        path.toFile().preload(false)
    }

    /**
     * Publishes the active playlist's parent layout and keeps it as cachedParentLayout; with no
     * active layout neither changes.
     */
    private fun postLayoutParent() {
        val layout = layoutDao.getParentLayoutFromActivePlaylist()
        if (layout != null) {
            LOG.info("postLayoutParent(): ${layout.id}")

            cachedParentLayout = layout
            liveDataParentLayout.postValue(layout)
        }
    }

    /**
     * An exception stops the loop, so layouts after the failing one get no post.
     */
    private fun postSequences() {
        try {
            layoutDao.getSectorLayoutsByActivePlaylist()?.forEach {
                cachedSectorLayoutIds.add(it.layoutId)
                postSequence(it.layoutId)
            }
        } catch (e: Throwable) {
            LOG.error(Throwables.getStackTraceAsString(e))
        }
    }

    /**
     * Posts sequences for each id in sectorListToPush, the layouts notifyChangedDataToObserver
     * leaves out.
     */
    internal fun postSequencesToChangedData() {
        sectorListToPush.forEach {
            postSequence(it)
        }
    }

    /**
     * Reads the sequences outside the lock and posts under it; postValue hands the value to the
     * main thread, and of several posts made before it runs only the last is delivered.
     */
    private fun postSequence(sectorLayoutId: String) {
        LOG.debug("postSequence $sectorLayoutId")
        val sequences = contentLocalDao.getSequences(sectorLayoutId)
        synchronized(mapLiveDataCurrentSequences) {
            if (mapLiveDataCurrentSequences[sectorLayoutId] == null) {
                mapLiveDataCurrentSequences[sectorLayoutId] = MutableLiveData()
            }
            mapLiveDataCurrentSequences[sectorLayoutId]?.postValue(sequences)
        }
    }

    /**
     * Starts a GlobalScope coroutine on the default dispatcher; failures inside are logged there,
     * while the outer catch covers only the launch.
     */
    fun notifyChangedDataToObserver() {
        try {
            GlobalScope.launch {
                try {
                    // Before any layout is cached (first download), the active playlist's layout
                    // is used.
                    val n = (cachedParentLayout ?: layoutDao.getParentLayoutFromActivePlaylist())?.withAndValidChildLayouts(layoutDao)

                    // Posts only when the hash code differs from the cached layout's; a null cache
                    // hashes to 0. A null result, meaning no sector layouts, leaves the cache and
                    // observers unchanged.
                    if (n != null && n.hashCode() != cachedParentLayout.hashCode()) {
                        cachedParentLayout = n
                        liveDataParentLayout.postValue(cachedParentLayout)
                    }

                    // For each active sector layout not in sectorListToPush, postSequences runs
                    // again and reposts every active layout, so observers receive fresh sequences
                    // after cleanup.
                    layoutDao.getSectorLayoutsByActivePlaylist()
                            ?.filter { filter -> filter.layoutId !in (sectorListToPush.filter { f -> f != "" }) }
                            ?.forEach {
                                cachedSectorLayoutIds.add(it.layoutId)
                                postSequences()
                            }

                } catch (e: java.lang.Exception) {
                    LOG.error(Throwables.getStackTraceAsString(e))
                }


            }
        } catch (e: Throwable) {
            LOG.error(Throwables.getStackTraceAsString(e))
        }
    }

    /**
     * The parent layout of the active playlist, which replaces this one after a navigation, or
     * null while it has no sector layouts.
     */
    private fun ParentLayout.withAndValidChildLayouts(layoutDao: LayoutDao): ParentLayout? {
        val layout = layoutDao.getParentLayoutFromActivePlaylist() ?: this
        return if (layoutDao.getSectorLayoutByParentLayoutId(layout.id).isNullOrEmpty()) null else layout
    }

    /**
     * Returns the same LiveData that postSequence posts to, creating it when missing, so an
     * observer can subscribe before the first post; the result is never null.
     */
    fun getSequencesLiveData(sectorLayoutId: String): LiveData<SparseArray<SpotSequence>>? {

        synchronized(mapLiveDataCurrentSequences) {
            if (mapLiveDataCurrentSequences[sectorLayoutId] == null) {
                mapLiveDataCurrentSequences[sectorLayoutId] = MutableLiveData()
            }
            return mapLiveDataCurrentSequences[sectorLayoutId]
        }
    }

    /**
     * Four separate edits, each applied asynchronously; screenNumber 0 sends the next update
     * response with a different version down the full download path, and orientation returns to
     * landscape.
     */
    private fun resetSharedPreferences() {
        sharedPrefs.edit().putLong("screenNumber", 0).apply()
        sharedPrefs.edit().putString("mandantId", "").apply()
        sharedPrefs.edit().putString("mandantName", "").apply()
        sharedPrefs.edit().putInt("orientation", Configuration.ORIENTATION_LANDSCAPE).apply()
    }

    /**
     * Returns at once; the LiveData receives true only after the coroutine has switched the
     * license and wiped local data. All licenses are set inactive before the chosen one is stored
     * as active.
     */
    fun setLicenseActiveAndDeleteContentFromOtherLicenses(license: License): LiveData<Boolean> {
        val isDoneLiveData = MutableLiveData<Boolean>()
        GlobalScope.launch {
            licenseLocalDao.setAllLicenseInactiveLoop()
            license.isActive = true
            // Insert with REPLACE: stores a new license, updates an existing one.
            licenseDao.insert(license)

            // Tables, cached layout, files, then preferences; screenId is written after the reset,
            // and a null license id throws there, ending the coroutine before true is posted.
            deleteAllTablesWithException()
            cachedParentLayout = null
            fileUtil.clearAppFiles()
            resetSharedPreferences()
            sharedPrefs.edit().putString("screenId", license.id!!).apply()

            // Set so the next getUpdateSingle call syncs the clock again and runs as a first
            // start.
            App.appFirstStart = true
            App.restartUpdateService()
            isDoneLiveData.postValue(true)
        }
        return isDoneLiveData
    }

    /**
     * Deletes in sequence; a failure is logged and leaves every table after it untouched.
     */
    private fun deleteAllTablesWithException() {
        try {
            playlistDataDao.deleteAllPlaylists()
            layoutDao.deleteAllParentLayouts()
            layoutDao.deleteAllSectorLayouts()
            contentDao.deleteAllSectorItems()
            contentDao.deleteAllContent()
            contentDao.deleteAllContentSpotRelations()
            contentDao.deleteAllSpots()
            filesDao.deleteAllFiles()
            filesDao.deleteAllNavigationEntries()
        } catch (e: Throwable) {
            LOG.error(Throwables.getStackTraceAsString(e))
        }
    }

    /**
     * Reads the stored screen id, falling back to a fixed default when none is saved.
     */
    private fun getScreenId(): String {
        return sharedPrefs.getString("screenId", "00000000-0000-0000-0000-000000000000")!!
    }


    /**
     * Exposes the LiveData that postLayoutParent and notifyChangedDataToObserver post to.
     */
    fun getParentLayout(): LiveData<ParentLayout> {
        return liveDataParentLayout
    }

    fun getContentIdBySpotId(spotId: Long): LiveData<String> {
        return contentDao.getContentIdBySpotId(spotId)
    }

    /**
     * Hands every line of the raw resource to checkAndInsertIdentifier; use closes the reader, and
     * on an error lines read before it stay inserted.
     */
    fun readIdentifiersFromTextFile() {
        try {
            App.appContext.resources.openRawResource(R.raw.kennungen).bufferedReader().use { br ->
                br.lineSequence().forEach { line ->
                    checkAndInsertIdentifier(line)
                }
            }
        } catch (e: Throwable) {
            LOG.error(Throwables.getStackTraceAsString(e))
        }

    }

    /**
     * The whole line must be a UUID in 8-4-4-4-12 hex groups, upper or lower case; surrounding
     * spaces make it fail. Ids already stored are skipped, so repeated runs insert nothing twice.
     */
    private fun checkAndInsertIdentifier(identifier: String) {
        if (identifier.matches(regex = "([a-fA-F0-9]{8}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{12})".toRegex()) && licenseDao.findLicenseById(identifier) == null) {
            licenseDao.insert(identifier)
            LOG.debug("id $identifier inserted.")
        }
    }

    fun getItemCountByParentLayoutId(parentLayoutId: String): LiveData<Int> {
        return contentDao.getSectorItemCountByParentLayoutId(parentLayoutId)
    }

    fun setAllLicenseInactive() {
        licenseLocalDao.setAllLicenseInactive()
    }

    fun insertLicense(id: String) {
        licenseLocalDao.insertLicense(id)
    }

    fun insertLicenseAndSetActive(id: String) {
        licenseLocalDao.insertLicenseAndSetActive(id)
    }

    fun getActiveLicense(): LiveData<License?> {
        return licenseLocalDao.getActiveLicense()
    }

    fun getAllLicenses(): LiveData<List<License>> {
        return licenseLocalDao.getAllLicenses()
    }

    fun deleteLicense(license: License) {
        licenseLocalDao.deleteLicense(license)
    }

    fun getSectorLayoutsByParentLayoutIdAsLiveData(parentLayoutId: String): LiveData<List<SectorLayout>> {
        return layoutLocalDao.getSectorLayoutsByParentLayoutIdAsLiveData(parentLayoutId)
    }

    fun sendDoohEvent(eventType: DOOHEventType, adhocSequenceId: String, sectorItemId: String, dateString: String) =
        dsbTrashDataHelper.sendDoohEvent(eventType, adhocSequenceId, sectorItemId, dateString)


    fun getSpotListByAdhocSequenceId(sequenceId: String): List<Spot> {
        return contentLocalDao.getSpotListByAdhocSequenceId(sequenceId)
    }

    fun getSpotByAdhocSectorItemId(itemId: String): Spot? {
        return contentLocalDao.getSpotByAdhocSequenceItemId(itemId)
    }

    /**
     * Runs the activation on io and delivers the navigation entry on io as well.
     */
    fun setActivePlaylistBySectorId(sectorLayoutId: String): Observable<DSBNavigationEntry> {
        return playlistLocalDao.setActivePlaylistBySectorId(sectorLayoutId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
    }

    fun setActivePlaylistByPlaylistName(playlistName: String): Observable<Boolean> {
        return playlistLocalDao.setActivePlaylistByPlaylistName(playlistName)
    }

    /**
     * Wraps any builder failure in a RuntimeException.
     */
    @Throws(RuntimeException::class)
    private fun newDefaultOkHttpClient(): OkHttpClient {
        try {
            return OkHttpClient.Builder().build()
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
