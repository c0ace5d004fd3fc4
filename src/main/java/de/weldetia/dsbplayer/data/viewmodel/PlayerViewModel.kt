/*
 * Drives per-sector playback of spot sequences for a layout and exposes each sector's current
 * sequence as LiveData. fetchSequences observes the repository's sequences for a sector, chooses
 * one by that sector's counter in sectorStateMap, posts it, and for non-video sequences schedules
 * the next step through createTimerTask and playNextSequence. Video sectors move on when a
 * VideoFinishedMessage arrives, which also moves audio focus to another playing video sector. DOOH
 * events set a per-sector adhoc lock that makes the next scheduled step play adhoc items through
 * handleDOOHEvent until they are used up. onCleared detaches observers, stops timers and handlers
 * and unregisters from EventBus, and playlist switching can schedule a timed flyback to a named
 * playlist.
 */
package de.weldetia.dsbplayer.data.viewmodel

import android.os.Handler
import android.util.SparseArray

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.google.common.base.Throwables

import de.weldetia.dsbplayer.data.DataRepository
import de.weldetia.dsbplayer.data.db.dao.ContentDao
import de.weldetia.dsbplayer.data.event.AudioFocusEvent
import de.weldetia.dsbplayer.data.event.DOOHCanStartEvent
import de.weldetia.dsbplayer.data.event.DOOHForceStartEvent
import de.weldetia.dsbplayer.data.event.VideoFinishedMessage
import de.weldetia.dsbplayer.data.models.SectorSpotState
import de.weldetia.dsbplayer.data.models.SpotSequence
import de.weldetia.dsbplayer.data.models.db.DSBNavigationEntry
import de.weldetia.dsbplayer.data.models.db.SectorLayout
import de.weldetia.dsbplayer.data.models.enum_.SpotType
import de.weldetia.dsbplayer.data.models.json.request.DOOHEventType
import de.weldetia.dsbplayer.data.models.toMilliseconds
import de.weldetia.dsbplayer.data.ui.SectorTimer
import de.weldetia.dsbplayer.util.getDistinct
import de.weldetia.dsbplayer.util.toList
import de.weldetia.dsbplayer.util.toUTCString

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * The repository is constructor-injected, while contentDao is field-injected and must be set
 * before any DOOH event is handled.
 */
class PlayerViewModel @Inject constructor(
        internal val dataRepository: DataRepository
) : ViewModel() {

    /**
     * Read only from IO coroutines in the DOOH handlers.
     */
    @Inject
    lateinit var contentDao: ContentDao

    /**
     * Remembered so onCleared can find the LiveData that sectorObserver was attached to.
     */
    private var parentLayoutId: String? = null
    /**
     * Replaced on every getSectorLayoutsByParentLayoutId call; onCleared detaches whichever
     * instance is stored last.
     */
    private lateinit var sectorObserver: Observer<List<SectorLayout>>

    /**
     * While true, setActivePlaylistBySectorId schedules no flyback; the flyback task sets it back
     * to false once it runs.
     */
    internal var timeLocked = false
    /**
     * The pending flyback runnable on timeHandler, kept so a new playlist switch can cancel it.
     */
    private var timedTask: Runnable? = null

    /**
     * Latest advance runnable per sector, used by interruptTask and clearHandler to remove it from
     * handler.
     */
    private val taskMap = mutableMapOf<String, Runnable>()
    /**
     * One SectorTimer per sector; entries are set to null rather than removed when a timer is
     * stopped.
     */
    internal val mapTimer = mutableMapOf<String, SectorTimer?>()

    /**
     * Per-sector LiveData that the UI observes; created once in createDataStructuresForSector and
     * fed with postValue.
     */
    internal var liveDataCurrentSequences = mutableMapOf<String, MutableLiveData<SpotSequence>>()
    /**
     * Per-sector playback state: counter, video and autoslide flags, audio focus, current sequence
     * and adhoc lock.
     */
    @Volatile
    internal var sectorStateMap = mutableMapOf<String, SectorSpotState>()
    private val compositeDisposable = CompositeDisposable()

    /**
     * At most one sequences observer per sector, so a new fetch first detaches the old one.
     */
    private val mapSequencesObserver = mutableMapOf<String, Observer<SparseArray<SpotSequence>>>()

    /**
     * Last sequence chosen for each sector; written only by backupCurrentSequence.
     */
    private val tmpSequences = mutableMapOf<String, SpotSequence>()
    /**
     * Latest sparse array emitted per sector, used by getSequencesCount.
     */
    private var tmpSparseArraySequences = mutableMapOf<String, SparseArray<SpotSequence>>()
    /**
     * Stored playback position per sector; getLastVideoPosition returns 0 for a sector with no
     * entry.
     */
    private val mapLastVideoPosition = mutableMapOf<String, Long>()

    /**
     * Both handlers are built in init on the constructing thread's Looper and set to null in
     * clearHandler.
     */
    internal var handler: Handler?
    private var timeHandler: Handler?
    private var liveDataSectors: MutableLiveData<List<SectorLayout>> = MutableLiveData()
    /**
     * Last non-empty sector list forwarded, so an equal re-emission is not posted again.
     */
    private var prevSectors: List<SectorLayout> = mutableListOf()
    /**
     * Fed by setActivePlaylistBySectorId with each navigation entry the repository emits.
     */
    internal var liveDataCurrentNavigation: MutableLiveData<DSBNavigationEntry> = MutableLiveData()

    /**
     * Registration is checked first so a second register call on the default bus is avoided.
     */
    init {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
            LOG.info("init")
        }
        handler = Handler()
        timeHandler = Handler()
    }

    /**
     * Ensures the sector's LiveData and state exist before the fetch, since the observer writes
     * into both; returns null only if the LiveData entry is missing.
     */
    fun provideNextSequence(sectorLayoutId: String): LiveData<SpotSequence>? {
        createDataStructuresForSector(sectorLayoutId)
        fetchSequences(sectorLayoutId)

        return liveDataCurrentSequences[sectorLayoutId]?.getDistinct()
    }

    /**
     * Create sub collection to hold a corresponding [MutableLiveData] and [SectorSpotState]
     * for the given sector.
     */
    private fun createDataStructuresForSector(sectorLayoutId: String) {
        // If liveDataCurrentSequences doesn't contain the given [sectorLayoutId] add [sectorLayoutId]
        // and create a new MutableLiveData
        if (liveDataCurrentSequences[sectorLayoutId] == null) {
            liveDataCurrentSequences[sectorLayoutId] = MutableLiveData()
        }

        // If sectorstatemap doesn't contain the given [sectorLayoutId] add a new [SectorSpotState]
        if (!sectorStateMap.containsKey(sectorLayoutId)) {
            sectorStateMap[sectorLayoutId] = SectorSpotState()
        }
    }

    /**
     * Fetch NEW [SpotSequence] data set for the sector indentified by [sectorLayoutId] and if
     * [directlyCountUp] OR [directlyCountDown] is true the internal SectorSpotState counter for the sector
     * is incremented or decremented by one. The fetch is done by observing a SparseArray of [SpotSequence]s
     * returned by the [DataRepository.getSequencesLiveData].
     */
    private fun fetchSequences(
            sectorLayoutId: String,
            directlyCountUp: Boolean = false,
            directlyCountDown: Boolean = false
    ) {
        try {
            // Runs on every emission of the sector's sequences, not only once, because
            // observeForever keeps it attached until replaced or cleared.
            val observer =
                    Observer<SparseArray<SpotSequence>> { sparseSeq ->
                        tmpSparseArraySequences[sectorLayoutId] = sparseSeq
                        // A null counter means the sector has no SectorSpotState, and then nothing
                        // is posted except for an empty set.
                        var counter: Int? = getCounterForSectorLayout(sectorLayoutId)

                        // An empty set posts an empty SpotSequence so the view clears, and no
                        // timer is scheduled.
                        if (sparseSeq.size() == 0) {
                            postCurrentSequence(sectorLayoutId, SpotSequence())
                        } else if (counter != null) {
                            var shouldCountUp = directlyCountUp

                            val playedSequence = sectorStateMap[sectorLayoutId]?.currentSequencePlayed
                            // If the sequence last played is no longer in the new set, the counter
                            // is advanced as though the user had skipped.
                            if (playedSequence != null && sparseSeq.indexOfValue(playedSequence) == -1) {
                                shouldCountUp = true
                            }

                            // The counter is moved up first and then down, so with both flags set
                            // the two steps cancel out except at the wrap edges.
                            if (shouldCountUp && sparseSeq.toList().isNotEmpty()) {
                                counter = countUp(sectorLayoutId, sparseSeq.toList())
                            }

                            if (directlyCountDown) {
                                counter = countDown(sectorLayoutId, sparseSeq.toList())
                            }

                            // The counter is used as a key of the SparseArray; a missing key ends
                            // this emission without posting or scheduling.
                            val nextSequence = sparseSeq[counter]
                                    ?: return@Observer

                            // Figure out if the sequence has exactly one video that should be looped
                            nextSequence.doLoop =
                                    sparseSeq.size() == 1 && nextSequence.isVideoSequence()

                            // Video sequences mark the sector as playing and may take audio focus;
                            // other sequences turn autoslide on so the timer below is set.
                            if (nextSequence.isVideoSequence()) {
                                setVideoPlaying(sectorLayoutId, true)
                            } else {
                                setAutoSlideEnabled(sectorLayoutId, true)
                            }
                            // Recording currentSequencePlayed here is what the check against the
                            // next emission compares to.
                            backupCurrentSequence(sectorLayoutId, nextSequence)

                            postCurrentSequence(sectorLayoutId, nextSequence)

                            // Only non-video sequences get a timer; the duration is that of the
                            // first spot, else 5000 ms, for example a spot of 8 seconds gives 8000
                            // ms.
                            if (getAutoSliderEnabled(sectorLayoutId)!! && !nextSequence.isVideoSequence()) {
                                val spot = nextSequence[0]
                                val duration = if (spot != null && spot.duration != null) {
                                    spot.duration!!.toMilliseconds()
                                } else {
                                    5000L
                                }

                                playNextSequence(
                                        sectorLayoutId,
                                        counter!!,
                                        sparseSeq.toList(),
                                        duration,
                                        false
                                )
                            }
                        }
                    }

            // observeForever works without a lifecycle owner. The observer is kept in
            // mapSequencesObserver so the next fetch and onCleared can detach it.
            mapSequencesObserver[sectorLayoutId]?.let { dataRepository.getSequencesLiveData(sectorLayoutId)?.removeObserver(it) }
            dataRepository.getSequencesLiveData(sectorLayoutId)
                    ?.observeForever(observer)
            mapSequencesObserver[sectorLayoutId] = observer

        } catch (t: Throwable) {
            LOG.error(Throwables.getStackTraceAsString(t))
        }
    }

    /**
     * Only non-null, non-empty lists that differ from the previous one reach liveDataSectors, so
     * duplicate emissions do not rebuild the sectors.
     */
    fun getSectorLayoutsByParentLayoutId(parentLayoutId: String): LiveData<List<SectorLayout>> {
        this.parentLayoutId = parentLayoutId

        // observeForever keeps this observer attached until onCleared removes it.
        sectorObserver = Observer {
            if (it != null && it != prevSectors && it.isNotEmpty()) {
                liveDataSectors.value = it
                prevSectors = it
            }
        }

        dataRepository.getSectorLayoutsByParentLayoutIdAsLiveData(parentLayoutId)
                .observeForever(sectorObserver)

        return liveDataSectors
    }

    /**
     * Count one up until you reach the last element, then start from zero.
     */
    private fun countUp(sectorLayoutId: String, sequences: List<SpotSequence>): Int {
        // Wraps at the last index: with 3 sequences, 0 becomes 1, 1 becomes 2, and 2 (or anything
        // larger) becomes 0.
        val counter = getCounterForSectorLayout(sectorLayoutId)!!

        when {
            // Uses >= so that a counter left out of range by a smaller new set also goes back to
            // 0.
            counter >= sequences.size - 1 -> {
                sectorStateMap[sectorLayoutId]?.counter = 0
            }
            else -> {
                sectorStateMap[sectorLayoutId]?.counter = counter + 1
            }
        }

        return sectorStateMap[sectorLayoutId]?.counter ?: 0
    }

    /**
     * Count one down until you reach zero, then go to max.
     */
    private fun countDown(sectorLayoutId: String, sequences: List<SpotSequence>): Int {
        // With 3 sequences: 0 becomes 2, 2 becomes 1, and 5 (out of range) becomes 0; a missing
        // state returns 0 and changes nothing.
        val counterValue: Int? = getCounterForSectorLayout(sectorLayoutId)

        if (counterValue != null) {
            when {
                counterValue > sequences.size - 1 -> { // above counter border
                    sectorStateMap[sectorLayoutId]?.counter = 0
                }
                counterValue == 0 -> { // we are at zero
                    sectorStateMap[sectorLayoutId]?.counter = sequences.size - 1
                }
                else -> {
                    sectorStateMap[sectorLayoutId]?.counter = counterValue - 1
                }
            }
        }

        return sectorStateMap[sectorLayoutId]?.counter ?: 0
    }

    /**
     * Check if an internal  counter for the given sector has been set and return its value, else
     * return null.
     */
    private fun getCounterForSectorLayout(sectorLayoutId: String): Int? {
        return sectorStateMap[sectorLayoutId]?.counter
    }

    /**
     * Returns false for an unknown sector, since there is no state to read.
     */
    private fun isVideoPlaying(sectorLayoutId: String): Boolean {
        return sectorStateMap[sectorLayoutId]?.isVideoPlaying ?: false
    }

    /**
     * Starting a video grants focus only if no sector holds it, so at most one sector gets focus
     * here; stopping always drops this sector's focus.
     */
    private fun setVideoPlaying(
            sectorLayoutId: String,
            state: Boolean
    ) {
        sectorStateMap[sectorLayoutId]?.isVideoPlaying = state

        when {
            state -> {
                // make logic to prevent 2 audio focusies in one app !important
                val audioFocusExists = hasOneSectorAudioFocus()
                if (!audioFocusExists) {
                    sectorStateMap[sectorLayoutId]?.audioFocus = true
                    LOG.info("enable audiofocus for sector $sectorLayoutId")
                }
            }
            !state -> {
                sectorStateMap[sectorLayoutId]?.audioFocus = false
                LOG.info("disable audiofocus for sector $sectorLayoutId")
            }
        }
    }

    /**
     * Scans every sector and returns on the first one holding audio focus.
     */
    private fun hasOneSectorAudioFocus(): Boolean {
        sectorStateMap.forEach {
            if (it.value.audioFocus) {
                LOG.info("${it.key} has audiofocus")
                return true
            }
        }

        return false
    }

    /**
     * Null when the sector has no state yet.
     */
    fun getAudioEnabled(sectorLayoutId: String): Boolean? {
        return sectorStateMap[sectorLayoutId]?.audioFocus
    }

    /**
     * The map entry is replaced only when the sequence differs, while currentSequencePlayed is
     * always updated.
     */
    private fun backupCurrentSequence(sectorLayoutId: String, spotSequence: SpotSequence) {
        if (tmpSequences[sectorLayoutId] != spotSequence) {
            tmpSequences[sectorLayoutId] = spotSequence
        }

        sectorStateMap[sectorLayoutId]?.currentSequencePlayed = spotSequence
    }

    /**
     * Post the given [SpotSequence] into the LiveData collection for the given sector.
     */
    private fun postCurrentSequence(sectorLayoutId: String, spotSequence: SpotSequence) {
        liveDataCurrentSequences[sectorLayoutId]?.postValue(spotSequence)
    }

    /**
     * Any pending timer or runnable for the sector is cleared first, so only one advance is ever
     * queued per sector here.
     */
    private fun playNextSequence(
            sectorLayoutId: String,
            counter: Int,
            sequences: List<SpotSequence>,
            duration: Long,
            directlyCountUp: Boolean = false
    ) {
        interruptTask(sectorLayoutId)

        // The runnable advances the counter itself and then refetches without count flags, for
        // example with 3 sequences and counter 1 it sets 2 and the fetch posts key 2.
        val runnable = Runnable {
            if (sequences.isNotEmpty()) {
                countUp(sectorLayoutId, sequences)
            }

            setAutoSlideEnabled(sectorLayoutId, true)
            fetchSequences(sectorLayoutId)
        }

        // Stored before scheduling so interruptTask can remove it from handler.
        taskMap[sectorLayoutId] = runnable

        // A pending adhoc lock takes over the slot: the rotation step is dropped and the DOOH
        // content plays instead.
        if (sectorStateMap[sectorLayoutId]?.adhocSequenceId != null) {
            LOG.info("Play DOOH content ${sectorStateMap[sectorLayoutId]?.adhocSequenceId}")
            interruptTask(sectorLayoutId)
            handleDOOHEvent(sectorStateMap[sectorLayoutId]?.adhocSequenceId!!)
        } else {
            // A direct count-up runs on the next handler loop; otherwise it waits the given
            // duration in a SectorTimer.
            if (directlyCountUp) {
                handler?.post(runnable)
            } else {
                createTimerTask(sectorLayoutId, duration, runnable)
            }
        }
    }

    /**
     * Any old timer is stopped first; the new one is created inside a Main coroutine, so its
     * mapTimer entry appears only after that coroutine runs.
     */
    internal fun createTimerTask(sectorLayoutId: String, duration: Long, task: Runnable) {
        // stop timer befor removing
        if (mapTimer.containsKey(sectorLayoutId)) {
            mapTimer[sectorLayoutId]?.stop()
            mapTimer[sectorLayoutId] = null
        }

        // The callback handed to SectorTimer posts the task to handler, which is null after
        // onCleared.
        GlobalScope.launch(Dispatchers.Main) {
            @Suppress("DEPRECATION") val timer = SectorTimer(duration) {
                handler?.post(task)
            }
            mapTimer[sectorLayoutId] = timer
            timer.start()
        }
    }

    private fun getAutoSliderEnabled(sectorLayoutId: String): Boolean? {
        return sectorStateMap[sectorLayoutId]?.autoSlideEnabled
    }

    private fun setAutoSlideEnabled(sectorLayoutId: String, b: Boolean) {
        sectorStateMap[sectorLayoutId]?.autoSlideEnabled = b
    }

    /**
     * Stops the timer and cancels the queued runnable; autoslide is switched off only when a
     * runnable was recorded for the sector.
     */
    internal fun interruptTask(sectorLayoutId: String) {

        if (mapTimer.containsKey(sectorLayoutId)) {
            mapTimer[sectorLayoutId]?.stop()
            mapTimer[sectorLayoutId] = null
        }

        // taskMap keeps the runnable after removal, so a later call takes this branch again.
        if (taskMap[sectorLayoutId] != null) {
            handler?.removeCallbacks(taskMap[sectorLayoutId])
            setAutoSlideEnabled(sectorLayoutId, false)
        }
    }

    /**
     * Called after a video clip finishes.
     * It marks the finished sector in [PlayerViewModel.sectorStateMap] as not playing and without AudioFocus.
     * If no sector holds the AudioFocus afterwards, it is handed to another sector that is playing video.
     * After the state of the viewmodel is updated [fetchSequences] is called to keep it going.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: VideoFinishedMessage) {
        // Errors are caught and logged so one bad event does not stop the handler.
        LOG.info("VideoFinishedMessage!")
        try {
            setVideoPlaying(event.sectorLayoutId, false)
            // check if a sector still has the audiofocus, if not we have to give it to another playing sector
            if (!hasOneSectorAudioFocus()) {
                // get the sectors playing video without audiofocus
                val videos = sectorStateMap.filter { x -> x.value.isVideoPlaying && !x.value.audioFocus }

                // find a sector that is playing video
                for (isPlaying in videos) {
                    // Every entry was already filtered to video-playing sectors, so the first one
                    // gets focus and the loop stops.
                    if (isPlaying.value.isVideoPlaying) {
                        LOG.info("enabled audiofocus for ${isPlaying.key}")
                        sectorStateMap[isPlaying.key]?.audioFocus = true
                        EventBus.getDefault().post(AudioFocusEvent(isPlaying.key, true))
                        break
                    }
                }
            }

            // Counting up right away moves the finished sector to its next sequence.
            fetchSequences(event.sectorLayoutId, true)
        } catch (t: Throwable) {
            LOG.error(Throwables.getStackTraceAsString(t))
        }
    }


    /**
     * Marks the sector's adhoc lock from the DB on an IO coroutine; an existing lock is not
     * overwritten, and the content plays when playNextSequence runs next.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DOOHCanStartEvent) {
        LOG.info("DOOH can start event for ${event.sequenceId}")

        GlobalScope.launch(Dispatchers.IO) {

            val adhocSequence = contentDao.getAdhocSequence(event.sequenceId)

            if (adhocSequence != null) {
                // The lock stores the container id, which playNextSequence later passes to
                // handleDOOHEvent.
                if (sectorStateMap[adhocSequence.sectorLayoutId]?.adhocSequenceId == null) {
                    LOG.info("Lock ${adhocSequence.sectorLayoutId}, event ${event.sequenceId}")
                    sectorStateMap[adhocSequence.sectorLayoutId]?.adhocSequenceId =
                            adhocSequence.containerId
                }
            }
        }
    }

    /**
     * Starts adhoc playback at once without waiting for the sector's current slot, provided the
     * sequence exists in the DB.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DOOHForceStartEvent) {
        LOG.info("DOOH force start event for ${event.sequenceId}")

        GlobalScope.launch(Dispatchers.IO) {

            val adhocSequence = contentDao.getAdhocSequence(event.sequenceId)

            if (adhocSequence != null) {
                handleDOOHEvent(event.sequenceId)
            }
        }
    }

    /**
     * Plays the first stored item of an adhoc sequence, sends START and END events around it,
     * deletes it, and calls itself again until no items remain.
     */
    internal fun handleDOOHEvent(sequenceId: String) {
        GlobalScope.launch(Dispatchers.IO) {

            try {
                val adhocSequence = contentDao.getAdhocSequence(sequenceId)
                val items = contentDao.getAdhocSectorItemsBySequenceId(sequenceId)

                if (adhocSequence != null && items != null) {

                    // The sector's normal timer and runnable are cancelled on Main before the
                    // adhoc spot is posted.
                    withContext(Dispatchers.Main) { interruptTask(adhocSequence.sectorLayoutId) }

                    // take the first entry only
                    val item = items[0]

                    // START is sent with the current time as a UTC string before the spot is
                    // posted.
                    dataRepository.sendDoohEvent(
                            DOOHEventType.START,
                            sequenceId,
                            item.contentId,
                            Date().toUTCString()
                    )

                    // Both the spot lookup and the event refer to the same first item.
                    val spot = dataRepository.getSpotByAdhocSectorItemId(items[0].contentId)

                    if (spot != null) {
                        // The adhoc spot is posted as a one-spot sequence into the sector's
                        // LiveData, replacing the rotation content.
                        liveDataCurrentSequences[adhocSequence.sectorLayoutId]?.postValue(SpotSequence(spot))

                        // Runs when the spot's timer ends: sends END, then does the DB cleanup on
                        // IO.
                        val runnable = Runnable {

                            val endSent = dataRepository.sendDoohEvent(
                                    DOOHEventType.END,
                                    sequenceId,
                                    item.contentId,
                                    Date().toUTCString()
                            )

                            // Waits for the END send to finish before the item is deleted, so END
                            // goes out before the next item starts.
                            GlobalScope.launch(Dispatchers.IO) {
                                endSent?.join()
                                // delete current sequence item
                                contentDao.deleteAdhocSectorItem(item.contentId)

                                // check if there are still items to show
                                val count = contentDao.getAdhocSectorItemsCountBySequenceId(
                                        adhocSequence.containerId
                                )

                                // With no items left the sequence row is deleted and on Main the
                                // lock is cleared and rotation resumes with a count-up.
                                if (count == 0) {
                                    contentDao.deleteAdhocSequence(adhocSequence)

                                    launch(Dispatchers.Main) {
                                        sectorStateMap[adhocSequence.sectorLayoutId]?.adhocSequenceId =
                                                null

                                        fetchSequences(adhocSequence.sectorLayoutId, true)
                                    }

                                } else {
                                    // More items remain, so the next one is played through the
                                    // same steps.
                                    handleDOOHEvent(sequenceId)
                                }
                            }
                        }

                        withContext(Dispatchers.Main) {
                            createTimerTask(adhocSequence.sectorLayoutId, spot.duration.toMilliseconds(), runnable)
                        }
                    }
                } else {
                    // When the sequence exists but its items cannot be loaded, the lock is cleared
                    // and normal rotation is fetched again.
                    adhocSequence?.sectorLayoutId?.let {
                        sectorStateMap[it]?.adhocSequenceId = null
                        fetchSequences(it, true)
                    }
                }
            } catch (t: Throwable) {
                LOG.error(Throwables.getStackTraceAsString(t))
            }
        }
    }

    /**
     * Cancels any pending flyback, resets the sector counter to 0 and subscribes to the
     * repository's playlist change; the disposable is kept for onCleared.
     */
    fun setActivePlaylistBySectorId(sectorLayoutId: String) {
        timedTask?.let {
            timeHandler?.removeCallbacks(it)
            timedTask = null
        }
        handler?.removeCallbacks(null)
        // After the switch the sector starts again at its first sequence.
        sectorStateMap[sectorLayoutId]?.counter = 0

        compositeDisposable.add(
                dataRepository.setActivePlaylistBySectorId(sectorLayoutId).subscribeBy(onNext = {
                    dataRepository.notifyChangedDataToObserver()
                    liveDataCurrentNavigation.postValue(it)

                    if (it.flybackSeconds > 0 && !timeLocked && it.playlistNameToReturn != null) {
                        // The flyback task switches to the named return playlist on IO, notifies
                        // observers only when the switch reports an update, and clears timeLocked.
                        val task = Runnable {
                            dataRepository.setActivePlaylistByPlaylistName(it.playlistNameToReturn!!)
                                    .observeOn(Schedulers.io())
                                    .subscribeOn(Schedulers.io()).subscribeBy(onNext = { updated ->
                                        if (updated) {
                                            dataRepository.notifyChangedDataToObserver()
                                        }
                                        timeLocked = false
                                    })
                        }
                        timedTask = task
                        // flybackSeconds is turned into milliseconds, for example 30 gives 30000
                        // ms.
                        timeHandler?.postDelayed(task, (it.flybackSeconds * 1000).toLong())
                    }
                })
        )
    }

    fun getContentIdBySpotId(spotId: Long): LiveData<String> {
        return dataRepository.getContentIdBySpotId(spotId)
    }

    /**
     * Defaults to 0 for a sector with no stored position.
     */
    fun getLastVideoPosition(sectorLayoutId: String): Long {
        return mapLastVideoPosition[sectorLayoutId] ?: 0L
    }

    fun setLastVideoPosition(sectorLayoutId: String, position: Long) {
        mapLastVideoPosition[sectorLayoutId] = position
    }

    /**
     * Order matters: observers and handlers are released before the timers are stopped,
     * disposables cleared and the EventBus registration dropped.
     */
    override fun onCleared() {
        super.onCleared()
        LOG.info("onCleared")

        removeSequencesObserver()

        clearHandler()

        parentLayoutId?.let {
            dataRepository.getSectorLayoutsByParentLayoutIdAsLiveData(it)
                    .removeObserver(sectorObserver)
        }

        taskMap.clear()

        // stop all active timers
        for (item in mapTimer) {
            item.value?.stop()
        }
        mapTimer.clear()

        compositeDisposable.clear()

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Each observer is removed from the LiveData the repository returns for its sector key, then
     * the map is emptied.
     */
    private fun removeSequencesObserver() {
        for (item in mapSequencesObserver) {
            dataRepository.getSequencesLiveData(item.key)
                    ?.removeObserver(item.value)
        }

        mapSequencesObserver.clear()
    }

    /**
     * Removes each stored runnable, then nulls both handlers so later timer callbacks post
     * nothing.
     */
    private fun clearHandler() {
        for (item in taskMap) {
            handler?.removeCallbacks(item.value)
        }

        handler?.removeCallbacks(null)
        timeHandler?.removeCallbacks(null)

        timeHandler = null
        handler = null

        taskMap.clear()
    }

    // A video sequence with more than one spot must consist of video spots only
    private fun SpotSequence.isVideoSequence() =
            this.type == SpotType.Video && (this.size() <= 1 || this.spots.fold (
                    true,
                    { acc, spot -> acc && spot.type == SpotType.Video.ordinal }
            ))

    companion object {

        // One shared logger for all instances.
        internal val LOG: Logger = LoggerFactory.getLogger(PlayerViewModel::class.java)
    }

    fun getItemCountByParentLayoutId(parentLayoutId: String) =
            dataRepository.getItemCountByParentLayoutId(parentLayoutId)

    /**
     * Pauses the sector timer and fetches with a count-up, so the next sequence plays at once.
     */
    fun playNext(sectorLayoutId: String) {
        mapTimer[sectorLayoutId]?.pause()
        fetchSequences(sectorLayoutId, true)
    }
    fun pause(sectorLayoutId: String) {
        mapTimer[sectorLayoutId]?.pause()
    }
    fun resume(sectorLayoutId: String) {
        mapTimer[sectorLayoutId]?.resume()
    }

    /**
     * Same as playNext but counts down, so from counter 0 it wraps to the last sequence.
     */
    fun playPrevious(sectorLayoutId: String) {
        mapTimer[sectorLayoutId]?.pause()
        fetchSequences(sectorLayoutId, false, true)
    }

    /**
     * Size of the latest emitted set, 0 before the first emission for the sector.
     */
    fun getSequencesCount(sectorLayoutId: String): Int {
        return tmpSparseArraySequences[sectorLayoutId]?.size() ?: 0
    }
}
