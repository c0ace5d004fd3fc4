/*
 * Plays a sector's spot sequence as an ExoPlayer playlist inside a frame that can lay out and draw
 * its children rotated by 90 degrees. startSequence fills the CheckingConcatenatingMediaSource
 * with the sequence's video files and prepares the player. Later sequences go through
 * addToPlaylist, which merges into and prunes the same playlist without preparing again. Player
 * callbacks then drive the view: the first READY hides the thumbnail and starts playback, and
 * period transitions move currentIndex and reapply scaling through resize. ENDED or an error
 * resets the player and posts a VideoFinishedMessage on the default EventBus. The isPreparing flag
 * links these steps, and end() sets it back to true.
 */
package de.weldetia.dsbplayer.ui.customview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.net.Uri
import android.util.AttributeSet
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.SimpleExoPlayerView
import com.google.android.exoplayer2.video.VideoListener
import com.google.common.base.Throwables

import de.weldetia.dsbplayer.BuildConfig
import de.weldetia.dsbplayer.R
import de.weldetia.dsbplayer.data.event.VideoFinishedMessage
import de.weldetia.dsbplayer.data.models.SpotSequence
import de.weldetia.dsbplayer.data.models.db.SectorLayout
import de.weldetia.dsbplayer.data.models.enum_.ScaleMode
import de.weldetia.dsbplayer.data.models.enum_.SpotType
import de.weldetia.dsbplayer.data.models.enum_.toAlignment
import de.weldetia.dsbplayer.data.models.enum_.toScaleMode
import de.weldetia.dsbplayer.data.ui.CheckingConcatenatingMediaSource
import de.weldetia.dsbplayer.global.OrientationManager
import de.weldetia.dsbplayer.other.GlideApp
import de.weldetia.dsbplayer.util.EventHolder
import de.weldetia.dsbplayer.util.align
import de.weldetia.dsbplayer.util.scaleImageView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Only the constructor taking rotation and sectorLayoutId calls init(); the other constructors
 * leave player null until resume() creates one.
 */
@SuppressLint("ViewConstructor")
class SectorVideoView : FrameLayout, EventHolder<SectorVideoView.SectorVideoEvent> {
    /**
     * Each listener gets onMediaStarted whenever startMedia runs, which happens on the first READY
     * after preparing and on every playAgain call.
     */
    override val listeners = mutableSetOf<SectorVideoEvent>()
    override fun addListener(listener: SectorVideoEvent) {
        super<EventHolder>.addListener(listener)
    }
    override fun removeListener(listener: SectorVideoEvent) {
        super<EventHolder>.removeListener(listener)
    }
    /**
     * Null before init() and after release(); pause and allowPlayAgain dereference it with !!, so
     * they need a live player.
     */
    private var player: SimpleExoPlayer? = null
    private var sequence: SpotSequence? = null
    /**
     * One source holds every video of the current and merged sequences; its window indexes are
     * what currentIndex, seekTo and the loop modes refer to.
     */
    private var mediaPlaylist = CheckingConcatenatingMediaSource()
    var isPaused: Boolean = false
    private var resumeWindow: Int = 0
    var resumePosition: Long = 0
    var playReverse: Boolean = false
    var sectorLayoutId: String? = null
    /**
     * True from init or end() until startMedia runs; while it is true, the state listener treats
     * playWhenReady == false as preparation rather than a pause, and discontinuities are ignored.
     */
    private var isPreparing: Boolean = true
    var currentIndex: Int = 0
    /**
     * Spot index used for scaling: resize copies currentIndex into it, and loadThumbnail resets it
     * to 0 when it exceeds the new sequence.
     */
    private var sequenceCounter = 0
    private var rotation: Double = 0.0
    /**
     * Last sequence merged by addToPlaylist, compared with equals so an unchanged sequence is not
     * processed twice.
     */
    private var prevSeq: SpotSequence? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, rotation: Double = 0.0, sectorLayoutId: String) : super(context) {
        this.rotation = rotation
        this.sectorLayoutId = sectorLayoutId
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context,
        attrs,
        defStyleAttr)

    /**
     * Mirrors playWhenReady, not the playback state, so a buffering player that is set to play
     * still counts as playing.
     */
    val isPlaying: Boolean
        get() = player?.playWhenReady ?: false


    val playbackState: Int?
        get() = player?.playbackState

    val playlistSize
        get() = mediaPlaylist.size


    /**
     * With fake rotation the frame reports swapped sizes to its own size handling, so a 1920x1080
     * view is treated as 1080x1920.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {

        if (OrientationManager.useFakeRotation) {
            super.onSizeChanged(h, w, oldh, oldw)
        } else {
            super.onSizeChanged(w, h, oldw, oldh)
        }
    }

    /**
     * With fake rotation the frame measures itself and its children against the swapped specs,
     * then swaps the measured result back so the parent still gets the real width and height.
     */
    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (OrientationManager.useFakeRotation) {
            super.onMeasure(heightMeasureSpec, widthMeasureSpec)
            setMeasuredDimension(measuredHeight, measuredWidth)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * Rotating by -90 degrees and then shifting by -height maps a child point (x, y) to screen (y,
     * height - x); content laid out in a height-wide, width-tall space therefore fills the view,
     * turned counterclockwise.
     */
    override fun drawChild(canvas: Canvas?, child: View?, drawingTime: Long): Boolean {
        if (OrientationManager.useFakeRotation && canvas != null) {
            val saveCount = canvas.save()
            canvas.rotate(-90f)
            canvas.translate(-height.toFloat(), 0f)
            val result = super.drawChild(canvas, child, drawingTime)
            // Restoring to the saved count keeps the rotation from leaking into the drawing of
            // later children.
            canvas.restoreToCount(saveCount)
            return result
        }
        return super.drawChild(canvas, child, drawingTime)
    }

    /**
     * Applies the same -90 degree rotation and -height shift as drawChild to the frame's own
     * drawing.
     */
    override fun onDraw(c: Canvas) {
        if (OrientationManager.useFakeRotation) {
            c.rotate(-90f)
            c.translate(-height.toFloat(), 0f)
        }
        super.onDraw(c)
    }

    /**
     * Inflates the layout and creates the player
     */
    private fun init() {

        clearResumePosition()

        // resume() can call init() on a view that is already inflated, so the layout is inflated
        // only once.
        if (findViewById<View>(R.id.sector_video_player) == null) {
            inflate(context, R.layout.layout_video, this)
        }

        val renderersFactory = DefaultRenderersFactory(context).setExtensionRendererMode(
            DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON)

        val exoPlayer = ExoPlayerFactory.newSimpleInstance(context,
            renderersFactory,
            DefaultTrackSelector())

        findViewById<SimpleExoPlayerView>(R.id.sector_video_player).run {
            this.player = exoPlayer
        }

        // With a non-zero rotation, video is also rendered into the separate TextureView, which is
        // made visible if the layout hid it.
        if (rotation != 0.0) {
            exoPlayer.setVideoTextureView(findViewById<TextureView>(R.id.sector_video_textureview))

            if (findViewById<TextureView>(R.id.sector_video_textureview).visibility == View.GONE) {
                findViewById<TextureView>(R.id.sector_video_textureview).visibility =
                        View.VISIBLE
            }
        }


        // Trace: while preparing, playWhenReady is false and isPreparing true, so READY reaches
        // onReady, which starts playback and clears isPreparing. After that, any switch of
        // playWhenReady to false is reported as a pause.
        exoPlayer.addListener(object : Player.EventListener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {

                if (!playWhenReady && !isPreparing) {
                    pause()
                } else {

                    // Because isPlaying is playWhenReady, READY only calls onReady while play is
                    // not yet requested, which keeps onReady from running again on every rebuffer.
                    if (playbackState == Player.STATE_READY && !isPlaying) {
                        onReady()
                    } else if (playbackState == Player.STATE_ENDED) {
                        onEnd()
                    }
                }
            }

            override fun onPlayerError(error: ExoPlaybackException?) {
                super.onPlayerError(error)
                // Any playback error ends and releases the player and reports the sector as
                // finished.
                handleError(error!!)

            }

            // Only after playback has started does each period transition move currentIndex one
            // step in the playback direction. Every discontinuity then applies the current spot's
            // scaling and alignment.
            override fun onPositionDiscontinuity(i: Int) {
                super.onPositionDiscontinuity(i)

                if (!isPreparing) {
                    if (i == Player.DISCONTINUITY_REASON_PERIOD_TRANSITION) {
                        if (playReverse) {
                            countDownIndex()
                        } else {
                            countUpIndex()
                        }
                    }
                    resize()
                }
            }
        })

        exoPlayer.addVideoListener(object : VideoListener {

        })

        player = exoPlayer
    }

    fun enableAudio() {
        player?.volume = 1.0f
    }

    fun disableAudio() {
        player?.volume = 0.0f
    }

    /**
     * sequenceCounter follows currentIndex and falls back to 0 when that is outside the spots.
     * Stretch and unknown scale modes use FIT, and the parent-sized modes and
     * Fill use FILL.
     */
    fun resize() {

        val size = sequence?.spots?.size ?: 0

        // Example: with 3 spots, currentIndex 5 or -1 yields spot 0, and currentIndex 2 yields
        // spot 2.
        if (currentIndex < 0 || currentIndex > (size - 1)) {
            sequenceCounter = 0
        } else {
            sequenceCounter = currentIndex
        }

        // With no sequence, spot is null, so the else branch picks FIT and the alignment step is
        // skipped.
        val spot = sequence?.spots?.get(sequenceCounter)

        when (spot?.let { it.scaleType.toScaleMode() }) {
            ScaleMode.Stretch -> {
                changeResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT)
            }
            ScaleMode.ParentWidth, ScaleMode.ParentHeight, ScaleMode.Fill -> {
                changeResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL)
            }
            else -> {
                changeResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT)
            }
        }
        spot?.let {
            findViewById<SimpleExoPlayerView>(R.id.sector_video_player)?.let { simpleExoPlayerView ->
                simpleExoPlayerView.align(
                    it.horizontalAlignment.toAlignment(),
                    it.verticalAlignment.toAlignment())
            }
        }
    }

    private fun changeResizeMode(resizeMode: Int) {
        // The resize mode is written only when it differs, which avoids setting an unchanged value
        // on every discontinuity.
        if (findViewById<SimpleExoPlayerView>(R.id.sector_video_player).resizeMode != resizeMode)
            findViewById<SimpleExoPlayerView>(R.id.sector_video_player).resizeMode = resizeMode
    }

    private fun onEnd() {
        LOG.info("Video STATE_ENDED @$sectorLayoutId")
        end()

        // Unlike handleError, a normal end posts VideoFinishedMessage only when something
        // subscribes to it.
        if (EventBus.getDefault().hasSubscriberForEvent(VideoFinishedMessage::class.java)) {
            val message = VideoFinishedMessage(sectorLayoutId!!)

            EventBus.getDefault().post(message)
        }
    }

    fun loadThumbnail(thumbnailUrl: String?, sectorLayout: SectorLayout, spotSequence: SpotSequence) {

        // A playing player is stopped and its views hidden so the thumbnail shows in their place
        // until the next READY.
        stopIfPlaying()

        // Keeps the spot index within the new sequence; a sequence of 2 spots resets counter 4 to
        // 0.
        if (sequenceCounter > spotSequence.size() - 1) {
            sequenceCounter = 0
        }

        if (thumbnailUrl != null) {

            try {
                val spot = spotSequence.spots[sequenceCounter]
                // The thumbnail gets the same scaling and alignment as the spot it stands for.
                findViewById<ImageView>(R.id.sector_video_thumbnail).scaleImageView(spot, sectorLayout)
                findViewById<ImageView>(R.id.sector_video_thumbnail).let {
                    it.align(
                        spot.horizontalAlignment.toAlignment(),
                        spot.verticalAlignment.toAlignment())
                }

                // Glide first shows a 10 percent size preview, then the full image, and caches the
                // decoded resource on disk.
                GlideApp.with(context).load(thumbnailUrl).thumbnail(0.1f).skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(findViewById<ImageView>(R.id.sector_video_thumbnail))

                if (findViewById<ImageView>(R.id.sector_video_thumbnail).visibility != View.VISIBLE) {
                    findViewById<ImageView>(R.id.sector_video_thumbnail).visibility = View.VISIBLE
                }
            } catch (e: GlideException) {
                handleError(e)
            } catch (e: Exception) {
                handleError(e)
            }
        }
    }

    /**
     * Start playing list
     *
     * @param sequence sequence to play
     * @param reverseSequence if playList should play reverse
     */
    fun startSequence(sequence: SpotSequence, reverseSequence: Boolean = false) {
        LOG.info("Start new video sequence.")
        this.sequence = sequence
        playReverse = reverseSequence
        // Reverse playback starts at the last spot: with 4 spots currentIndex becomes 3; forward
        // playback keeps currentIndex, which end() resets to 0.
        if (reverseSequence) {
            currentIndex = sequence.size() - 1
        }
        // Prepare playlist
        prepareSpotList(sequence, true)
    }

    private fun onReady() {
        LOG.info("Video STATE_READY $sectorLayoutId")

        // For the build matching the first branch, the UI switch and playback start run one second
        // after READY on the main thread; other builds do the same steps at once.
        when (BuildConfig.CUSTOMER) {
            "vestel" -> {
                GlobalScope.launch(Dispatchers.Main) {
                    delay(1000)
                    if (findViewById<ImageView>(R.id.sector_video_thumbnail).visibility == View.VISIBLE) {
                        findViewById<ImageView>(R.id.sector_video_thumbnail).visibility = View.GONE
                    }

                    if (findViewById<ProgressBar>(R.id.preview_card_progress).visibility == View.VISIBLE) {
                        findViewById<ProgressBar>(R.id.preview_card_progress).visibility =
                                View.INVISIBLE
                    }

                    // stopIfPlaying hid the player view as INVISIBLE, so this restores it before
                    // playback starts.
                    if (findViewById<SimpleExoPlayerView>(R.id.sector_video_player).visibility == View.INVISIBLE) {
                        findViewById<SimpleExoPlayerView>(R.id.sector_video_player).visibility =
                                View.VISIBLE
                    }
                    startMedia()
                }
            }

            else -> {

                if (findViewById<ImageView>(R.id.sector_video_thumbnail).visibility == View.VISIBLE) {
                    findViewById<ImageView>(R.id.sector_video_thumbnail).visibility = View.GONE
                }

                if (findViewById<ProgressBar>(R.id.preview_card_progress).visibility == View.VISIBLE) {
                    findViewById<ProgressBar>(R.id.preview_card_progress).visibility = View.INVISIBLE
                }

                if (findViewById<SimpleExoPlayerView>(R.id.sector_video_player).visibility == View.INVISIBLE) {
                    findViewById<SimpleExoPlayerView>(R.id.sector_video_player).visibility =
                            View.VISIBLE
                }
                startMedia()
            }
        }
    }

    private fun startMedia() {
        player?.playWhenReady = true
        isPreparing = false
        listeners.forEach { it.onMediaStarted() }
    }

    /**
     * Ends playback, releases the player and reports the sector as finished
     */
    private fun handleError(e: Exception) {
        end()
        release()
        // Posts unconditionally, even without subscribers, so the sector is reported finished
        // after any failure.
        val message = VideoFinishedMessage(sectorLayoutId!!)
        EventBus.getDefault().post(message)
        LOG.error(Throwables.getStackTraceAsString(e))
    }

    private fun stopIfPlaying() {
        // Only acts when play is requested; a paused or unprepared player leaves the views as they
        // are.
        if (isPlaying) {
            stop()

            if (findViewById<TextureView>(R.id.sector_video_textureview).visibility == View.VISIBLE) {
                findViewById<TextureView>(R.id.sector_video_textureview).visibility = View.INVISIBLE
            }

            if (findViewById<SimpleExoPlayerView>(R.id.sector_video_player).visibility == View.VISIBLE) {
                findViewById<SimpleExoPlayerView>(R.id.sector_video_player).visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Set player settings to play again
     */
    fun playAgain() {
        // Rewinds the current window and starts it again, notifying listeners as on a first start.
        player?.seekTo(0)
        startMedia()
    }

    /**
     * Stop playing playlist
     */
    private fun stop(): Unit? = player?.stop(true)


    /**
     * Disable looping playlist
     */
    fun disableLoop() {
        if (player?.repeatMode != Player.REPEAT_MODE_OFF)
            player?.repeatMode = Player.REPEAT_MODE_OFF
    }

    /**
     * Enable looping playlist
     */
    private fun enableLoopAll() {
        if (player?.repeatMode != Player.REPEAT_MODE_ALL)
            player?.repeatMode = Player.REPEAT_MODE_ALL
    }


    /**
     * Adds the spots of the given sequence to the playlist if it differs from the previous one.
     */
    fun addToPlaylist(sequence: SpotSequence) {
        LOG.debug("Add new playlist")
        try {
            // Errors while merging are logged and swallowed, so a faulty sequence leaves the
            // playlist as it was.
            if (sequence != prevSeq) {
                prepareSpotList(sequence)
                prevSeq = sequence
            }
        } catch (ex: Throwable) {
            LOG.error(Throwables.getStackTraceAsString(ex))
        }
    }

    private fun prepareSpotList(sequence: SpotSequence, prepare: Boolean = false) {

        sequence.spots.forEach {
            // Only video spots add entries; other spot types are skipped here but still count in
            // resize and loadThumbnail indexing.
            if (it.type == SpotType.Video.ordinal) {

                val uri: Uri? = when {
                    it.file?.absolutePath != null -> Uri.parse(it.file?.absolutePath)
                    else -> null
                }

                uri?.let { link ->
                    if (!mediaPlaylist.contains(link)) {
                        mediaPlaylist.add(link,
                            context)
                    }
                }
            }
        }

        if (prepare) {
            // Only startSequence prepares; merged sequences rely on the already prepared source
            // picking up the added entries.
            player?.prepare(mediaPlaylist)

            if (playReverse) {
                // C.TIME_UNSET seeks to the default position of the last window, so reverse play
                // starts at the beginning of the last video.
                player?.seekTo(mediaPlaylist.size - 1, C.TIME_UNSET)
            }
            resize()
        }

        // The loop mode follows the most recent sequence given, replacing the mode of any earlier
        // one.
        if (sequence.doLoop) {
            enableLoopAll()
        } else {
            disableLoop()
        }


        // Entries whose file is no longer part of the sequence get removed
        val removeList = mutableMapOf<Uri, Boolean>()

        // Entries are matched to spots by last path segment only. Example: playlist a.mp4, b.mp4
        // and sequence b.mp4, c.jpg leave a.mp4 marked true and removed.
        mediaPlaylist.getCurrentUriList().forEach { uri ->
            removeList[uri] = true
            sequence.spots.forEach { spot ->
                val checkTo = spot.file?.let { Uri.fromFile(it) }!!

                if (uri.lastPathSegment == checkTo.lastPathSegment) {
                    removeList[uri] = false
                }
            }
        }

        // Removal runs after the whole scan, so the playlist is not changed while its URI list is
        // being iterated.
        removeList.keys.filter { removeList[it] == true }.forEach { mediaPlaylist.remove(it) }

        LOG.debug("mediaPlaylist $mediaPlaylist")
    }

    /**
     * End the player
     */
    fun end() {
        // Rewinds and clears the playlist through cleanUp; setting isPreparing back makes the next
        // READY go through onReady again.
        player?.stop()
        player?.seekTo(0)
        player?.playWhenReady = false
        mediaPlaylist.cleanUp()
        isPreparing = true
        currentIndex = 0
    }

    /**
     * Release player
     */
    fun release() {
        // After this the view holds no player; resume() builds a new one through init().
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)

        findViewById<SimpleExoPlayerView>(R.id.sector_video_player).player = null

        player?.clearVideoSurface()
        player?.release()
        player = null
    }


    /**
     * Pause player
     */
    fun pause() {
        // Records where playback stopped in resumeWindow and resumePosition.
        player!!.playWhenReady = false
        updateResumePosition()
        isPaused = true
    }

    /**
     * Restart player
     */
    fun allowPlayAgain() {
        isPaused = false
        player!!.playWhenReady = true
        updateResumePosition()
    }

    fun seekTo(videoPosition: Long) {
        player?.playWhenReady = true
        player?.seekTo(videoPosition)
    }

    fun currentPosition(): Long {
        return player?.currentPosition ?: 0
    }

    /**
     * With no player, a new one is built and, if a sequence is given, playback restarts forward
     * from that sequence at lastVideoPosition in its first window; with a player, only the audio
     * is turned back on.
     */
    fun resume(prevSequence: SpotSequence?, lastVideoPosition: Long) {
        if (player == null) {
            init()
            if (prevSequence != null) {
                player?.volume = 1.0f
                startSequence(prevSequence)
                player?.seekTo(lastVideoPosition)
            }
        } else {
            player?.volume = 1.0f
        }
    }

    /**
     * Tries to play next spot
     */
    fun playNextItem() {
        countUpIndex()
        // A seek is not a period transition, so the listener only calls resize and does not move
        // currentIndex a second time.
        player?.seekTo(currentIndex, C.TIME_UNSET)
        player?.playWhenReady = true
    }

    /**
     * Tries to play previous spot
     */
    fun playPrevItem() {
        countDownIndex()
        player?.seekTo(currentIndex, C.TIME_UNSET)
        player?.playWhenReady = true
    }

    private fun updateResumePosition() {
        if (player != null) {
            resumeWindow = player!!.currentWindowIndex
            // A window that is not seekable stores C.TIME_UNSET instead of a position.
            resumePosition = if (player!!.isCurrentWindowSeekable) player!!.currentPosition else C.TIME_UNSET
        }
    }

    private fun clearResumePosition() {
        resumeWindow = C.INDEX_UNSET
        resumePosition = C.TIME_UNSET
    }


    private fun countUpIndex() {
        // Wraps at the playlist end: with 3 entries, index 2 goes to 0; an empty playlist leaves
        // 0.
        if (currentIndex >= mediaPlaylist.size - 1) {
            currentIndex = 0
        } else {
            currentIndex += 1
        }
    }

    private fun countDownIndex() {
        // Wraps at the start: with 3 entries, index 0 goes to 2; an empty playlist gives -1, which
        // resize maps to spot 0.
        if (currentIndex <= 0) {
            currentIndex = mediaPlaylist.size - 1
        } else {
            currentIndex -= 1
        }
    }

    /**
     * Callback for code that must react when playback actually starts, not when it is merely
     * prepared.
     */
    interface SectorVideoEvent {
        fun onMediaStarted()
    }


    companion object {
        private val LOG: Logger = LoggerFactory.getLogger(SectorVideoView::class.java)
    }
}
