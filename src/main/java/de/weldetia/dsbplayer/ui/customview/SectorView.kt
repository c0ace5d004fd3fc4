/*
 * Shows one sector of a player screen and swaps its content to whatever spot sequence the view
 * model emits for this sector's layout id. Each content kind (image, web page, news ticker, video,
 * text) has its own lazily built child view, and one of them is made visible at a time. Sequences
 * come from a LiveData observer registered during construction, pass through createView, and reach
 * a setup method chosen by spot type. Touch taps toggle a navigation overlay whose buttons skip,
 * pause, resume or open the sector fullscreen in a dialog. Lifecycle callbacks save and restore
 * the video position in the view model and release the video player at the end.
 */
package de.weldetia.dsbplayer.ui.customview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.GestureDetectorCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.google.common.base.Throwables

import de.weldetia.dsbplayer.data.event.AudioFocusEvent
import de.weldetia.dsbplayer.data.models.SpotSequence
import de.weldetia.dsbplayer.data.models.db.ParentLayout
import de.weldetia.dsbplayer.data.models.db.SectorLayout
import de.weldetia.dsbplayer.data.models.db.Spot
import de.weldetia.dsbplayer.data.models.enum_.ScrollDirection
import de.weldetia.dsbplayer.data.models.enum_.SectorType
import de.weldetia.dsbplayer.data.models.enum_.SpotType
import de.weldetia.dsbplayer.data.models.enum_.toAlignment
import de.weldetia.dsbplayer.data.models.enum_.toSectorType
import de.weldetia.dsbplayer.data.models.settings.DSBHtmlTickerString
import de.weldetia.dsbplayer.data.models.settings.ScrollingSettings
import de.weldetia.dsbplayer.data.models.settings.asMilliseconds
import de.weldetia.dsbplayer.data.ui.SectorTimer
import de.weldetia.dsbplayer.data.viewmodel.PlayerViewModel
import de.weldetia.dsbplayer.global.OrientationManager
import de.weldetia.dsbplayer.other.GlideApp
import de.weldetia.dsbplayer.ui.dialog.FullscreenDialogFragment
import de.weldetia.dsbplayer.ui.fragment.ParentLayoutFragment
import de.weldetia.dsbplayer.util.EventHolder
import de.weldetia.dsbplayer.util.SystemUtil
import de.weldetia.dsbplayer.util.align
import de.weldetia.dsbplayer.util.calcRatio
import de.weldetia.dsbplayer.util.calcScaledSizes
import de.weldetia.dsbplayer.util.fadeInAnimation
import de.weldetia.dsbplayer.util.fadeOutAnimation
import de.weldetia.dsbplayer.util.getDistinct
import de.weldetia.dsbplayer.util.scaleImageView
import de.weldetia.dsbplayer.util.toColor

import java.io.File

import kotlin.math.roundToInt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.slf4j.LoggerFactory

/**
 * Only the five-argument constructor fills the lateinit fields; a view built through one of the
 * plain constructors throws on first access to sectorLayout, and every callback here reads it.
 */
@SuppressLint("ViewConstructor")
class SectorView : FrameLayout, DefaultLifecycleObserver, DSBNavigationListener {

    companion object {
        private val LOG = LoggerFactory.getLogger(SectorView::class.java)
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Layout data for this sector; its layoutId is the key for every view model call, saved video
     * position and audio event.
     */
    lateinit var sectorLayout: SectorLayout
    private lateinit var fragment: ParentLayoutFragment
    private lateinit var playerViewModel: PlayerViewModel
    private lateinit var parentLayout: ParentLayout
    /**
     * Built only once, so calling observeAndFillLayout again reuses the same observer instance,
     * which onDestroy removes again.
     */
    private var sequenceObserver: Observer<SpotSequence>? = null
    /**
     * Size and margins of this sector inside its parent, computed in setupLayout and handed to the
     * fullscreen dialog.
     */
    lateinit var parentParams: RelativeLayout.LayoutParams
    var isFullscreen = false

    /**
     * Timer job that closes the fullscreen dialog automatically; cancelled when the user leaves
     * fullscreen manually.
     */
    private var mCurrentFullscreenJob: Job? = null
    /**
     * Sequence last passed to setViewForSequence; the fullscreen callbacks read its first spot to
     * realign the image.
     */
    private var currentSequence: SpotSequence? = null

    /**
     * The child currently set visible; it is hidden again before the next sequence picks its view.
     */
    private var currentView: View? = null
    /**
     * Last sequence shown or queued into the video playlist; createView compares against it to
     * skip repeats, and onResume resumes it.
     */
    private var prevSequence: SpotSequence? = null
    private var overlayView: DebugOverlayView? = null
    private var navigationOverlay: DSBNavigationOverlay? = null
    /**
     * Set by the videoView initializer so other code can check whether the player exists without
     * reading videoView, since any read of a lazy property creates it.
     */
    private var isVideoViewCreated = false

    /**
     * Set by onPreviousClick so the next video sequence starts from its last item; setupVideo
     * clears it after use.
     */
    private var reverseSequence = false

    /**
     * With fake rotation the video is always turned by -90 degrees, ignoring the sector's
     * configured rotation. Like the other lazy children, it is added to this FrameLayout on first
     * use, so views created later lie above earlier ones.
     */
    private val videoView: SectorVideoView by lazy {
        val adjustedRotation = if (OrientationManager.useFakeRotation) {
            -90.0
        } else {
            sectorLayout.layoutSettings.rotation
        }
        SectorVideoView(context, adjustedRotation, sectorLayout.layoutId).apply {
            visibility = View.INVISIBLE
            this@SectorView.addView(this)
            isVideoViewCreated = true
        }
    }

    /**
     * adjustViewBounds lets the image view follow the aspect ratio of the loaded drawable.
     */
    private val imageView: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            visibility = View.INVISIBLE
            adjustViewBounds = true
            this@SectorView.addView(this)
        }
    }

    @delegate:SuppressLint("ClickableViewAccessibility")
    private val webView: DSBWebView by lazy {
        DSBWebView(context).apply {
            visibility = View.INVISIBLE
            val params = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            ).apply {
                gravity = Gravity.CENTER
            }
            layoutParams = params
            visibility = View.INVISIBLE
            setOnTouchListener { _, event ->
                if (sectorLayout.controlSettings.enableTouchButtons) {
                    gestureDetector.onTouchEvent(event) || super@SectorView.onTouchEvent(event)
                } else {
                    super@SectorView.onTouchEvent(event)
                }
            }
            this@SectorView.addView(this, params)
        }
    }

    /**
     * Separate WebView for news tickers, so the ticker page and its JavaScript interface do not
     * share the instance used for HTML and URL spots. Its touch handling matches webView.
     */
    @delegate:SuppressLint("ClickableViewAccessibility")
    internal val newsTickerWebView: DSBWebView by lazy {
        DSBWebView(context, null, 0, false, false, 0, 0, false, false, false).apply {
            visibility = View.INVISIBLE
            val params = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            ).apply {
                gravity = Gravity.CENTER
            }
            layoutParams = params
            visibility = View.INVISIBLE
            setOnTouchListener { _, event ->
                if (sectorLayout.controlSettings.enableTouchButtons) {
                    gestureDetector.onTouchEvent(event) || super@SectorView.onTouchEvent(event)
                } else {
                    super@SectorView.onTouchEvent(event)
                }
            }
            this@SectorView.addView(this, params)
        }
    }

    private val textView: TextView by lazy {
        TextView(context).apply {
            visibility = View.INVISIBLE
            setTextColor(Color.BLACK)
            gravity = Gravity.CENTER
            movementMethod = ScrollingMovementMethod()
            this@SectorView.addView(this)
        }
    }

    /**
     * Timer built with 2500 that calls hideNavigationOverlay; started when the overlay is shown
     * and reset by every navigation button.
     */
    internal val hideNavigationTimer = SectorTimer(2500, ::hideNavigationOverlay)
    internal val gestureDetector: GestureDetectorCompat =
        GestureDetectorCompat(context, object : GestureDetector.SimpleOnGestureListener() {
            // Toggles the navigation overlay: an invisible overlay fades in and starts the hide
            // timer, a visible one fades out. The timer is stopped first so a pending hide cannot
            // fire after the toggle.
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                if (sectorLayout.controlSettings.enableTouchButtons) {
                    hideNavigationTimer.stop()
                    if (navigationOverlay?.visibility == View.INVISIBLE) {
                        navigationOverlay?.visibility = View.VISIBLE
                        navigationOverlay?.fadeInAnimation()
                        hideNavigationTimer.start()
                    } else {
                        hideNavigationOverlay()
                    }
                }
                return super.onSingleTapUp(e)
            }
        })

    constructor(
        context: Context,
        sectorLayout: SectorLayout,
        fragment: ParentLayoutFragment,
        playerViewModel: PlayerViewModel,
        parentLayout: ParentLayout
    ) : this(context) {
        // All four fields must be set before setupLayout, which reads each of them.
        this.sectorLayout = sectorLayout
        this.fragment = fragment
        this.playerViewModel = playerViewModel
        this.parentLayout = parentLayout

        setupLayout()
        // Paired with the unregister in onDestroy; without it onMessageEvent never receives audio
        // focus events.
        EventBus.getDefault().register(this)
    }

    private fun setupLayout() {
        try {
            // Scales the configured sector size to the real parent size. With a ratio of 0.5, a
            // sector at leftPos 200 and topPos 80 gets margins of 100 and 40.
            val ratio = calcRatio(parentLayout.width.toDouble(), parentLayout.height.toDouble())
            val (width, height) = calcScaledSizes(
                ratio,
                sectorLayout.layoutSettings.width,
                sectorLayout.layoutSettings.height
            )

            parentParams = RelativeLayout.LayoutParams(width, height)
            // With fake rotation the margins stay at 0, so the sector sits at the parent's
            // top-left corner.
            if (!OrientationManager.useFakeRotation) {
                val (leftPos, topPos) = sectorLayout.layoutSettings.run {
                    (leftPos * ratio).roundToInt() to
                            (topPos * ratio).roundToInt()
                }
                parentParams.leftMargin = leftPos
                parentParams.topMargin = topPos
            }
            setBackgroundSettings()
            // Starts observing sequences, which can create content views, before the overlay is
            // added; createView later brings the overlay back to the front.
            observeAndFillLayout()
            handleWeirdHtmlButtonConstruct()
            addNavigationOverlay()
        } catch (ex: Throwable) {
            LOG.error(Throwables.getStackTraceAsString(ex))
        }
    }

    /**
     * The overlay exists only when touch buttons are enabled, so every use of navigationOverlay
     * elsewhere is null-safe.
     */
    private fun addNavigationOverlay() {
        if (sectorLayout.controlSettings.enableTouchButtons) {
            navigationOverlay = DSBNavigationOverlay(context, this@SectorView)
            navigationOverlay?.visibility = View.INVISIBLE
            val params = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.BOTTOM
            }
            navigationOverlay?.layoutParams = params
            this.addView(navigationOverlay, params)
        }
    }

    /**
     * Get the next sequence to be displayed
     */
    private fun observeAndFillLayout() {
        try {
            val layoutId = sectorLayout.layoutId

            // When a video is playing, the observer decides how the new sequence joins it. A
            // non-video sequence turns looping off so the current video can run out; a video
            // sequence is queued on the running player; otherwise any playing video is ended and
            // the new view is created.
            if (sequenceObserver == null) {
                sequenceObserver = Observer {
                    if (isVideoViewCreated) {
                        when {
                            // current state is video and "to display" is other type -> disable loop
                            (videoView.isPlaying && it.type != SpotType.Video) -> {
                                videoView.disableLoop()
                            }
                            // current state is video and toDisplay is also video -> add to playlist
                            (videoView.isPlaying && it.type == SpotType.Video) -> {
                                videoView.addToPlaylist(it)
                                prevSequence = it
                            }
                            // else just create view for that sequence
                            else -> {
                                if (videoView.isPlaying) videoView.end()
                                createView(it)
                            }
                        }
                    } else {
                        createView(it)
                    }
                }
            }

            // Observed with the fragment as lifecycle owner, so deliveries stop while the fragment
            // is not started and the observation ends when it is destroyed.
            playerViewModel.provideNextSequence(layoutId)?.getDistinct()?.observe(
                fragment,
                sequenceObserver!!
            )
        } catch (ex: Throwable) {
            LOG.error(Throwables.getStackTraceAsString(ex))
        }
    }

    private fun createView(sequence: SpotSequence) {
        // Repeats of the previous sequence are ignored, except HTML spots, which are loaded again
        // each time.
        val equal = (sequence == prevSequence)

        if (!equal || sequence.type == SpotType.Html) {
            // Blanks the shared web view before switching, so the old page is unloaded before the
            // next content is set up.
            if (webView.visibility == View.VISIBLE) {
                webView.loadUrl("about:blank")
            }
            setViewForSequence(sequence)
            prevSequence = sequence
            // Lazily created content views are added on top of the overlay, so it has to be raised
            // again after each new view.
            navigationOverlay?.bringToFront()
        }
    }

    @Subscribe
    fun onMessageEvent(event: AudioFocusEvent) {
        // Events for other sectors are ignored. A disabled event changes nothing here; only
        // enabling audio has an effect.
        if (event.sectorLayoutId == sectorLayout.layoutId) {
            LOG.info("onMessageEvent for @${sectorLayout.layoutId}")
            if (event.enabled) {
                videoView.enableAudio()
            }
        }
    }

    private fun setBackgroundSettings() {
        try {
            // Null and empty color strings are both skipped, keeping the default background.
            sectorLayout.backgroundSettings.backgroundColor?.let { bgColor ->
                if (bgColor.isNotEmpty()) {
                    setBackgroundColor(bgColor.toColor())
                }
            }
            sectorLayout.backgroundSettings.backgroundImage?.let { bgImageName ->
                if (bgImageName.isNotEmpty()) {
                    // Background images are looked up by file name in the app's screens directory;
                    // a missing file is logged and the background is left unchanged.
                    val file = File(SystemUtil.appDsbScreensDirectory, bgImageName)
                    if (file.exists()) {
                        GlideApp.with(context)
                            .load(file)
                            .into(object : CustomViewTarget<SectorView, Drawable>(this) {
                                override fun onLoadFailed(errorDrawable: Drawable?) {
                                    LOG.error("Loading image failed.")
                                }

                                override fun onResourceReady(
                                    resource: Drawable,
                                    transition: Transition<in Drawable>?
                                ) {
                                    background = resource
                                }

                                override fun onResourceCleared(placeholder: Drawable?) {}
                            })
                    } else {
                        LOG.warn("File ${file.absolutePath} doesn't exists")
                    }

                }
            }
        } catch (ex: Throwable) {
            LOG.error(Throwables.getStackTraceAsString(ex))
        }
    }

    /**
     * Hides the previous child, asks the setup method for this spot type to prepare and return its
     * view, then shows that view. resume is only passed on to video setup, where it restores the
     * saved position instead of starting over.
     */
    private fun setViewForSequence(sequence: SpotSequence, resume: Boolean = false) {
        currentSequence = sequence
        currentView?.visibility = View.INVISIBLE
        currentView = when (sequence.type) {
            SpotType.Image, SpotType.ImageSlideShow -> {
                setupImage(sequence)
            }
            SpotType.Html, SpotType.Text -> {
                setupHtml(sequence)
            }
            SpotType.SpotEditor -> {
                setupHtml(sequence, true)
            }
            SpotType.Video -> {
                setupVideo(sequence, resume)
            }
            SpotType.News -> {
                setupNews(sequence)
            }
            SpotType.Url -> {
                setupUrlSpot(sequence)
            }
            SpotType.Flash -> {
                showPreview(sequence)
            }
            else -> {
                // Unknown spot types get a new empty View that is not added to the layout, so the
                // sector shows only its background.
                setupPlaceholder()
            }
        }
        currentView!!.visibility = View.VISIBLE
    }

    private fun setupImage(sequence: SpotSequence): ImageView {
        // Only the first spot of an image sequence is shown here; an empty sequence fails at this
        // line.
        val spot: Spot = sequence[0]!!
        val requestOptions = RequestOptions()

        scaleImageView(spot)
        // Fullscreen uses the spot's separate fullscreen alignments.
        imageView.align(
            if (isFullscreen) spot.horizontalAlignmentFullscreen.toAlignment()
            else spot.horizontalAlignment.toAlignment(),
            if (isFullscreen) spot.verticalAlignmentFullscreen.toAlignment()
            else spot.verticalAlignment.toAlignment()
        )

        val rotation = if (OrientationManager.useFakeRotation) {
            -90.0f
        } else {
            sectorLayout.layoutSettings.rotation.toFloat()
        }
        // thumbnail(0.1f) shows a tenth-size load first; the memory cache is skipped and only the
        // transformed result is cached on disk. The rotation is applied in the bitmap itself
        // rather than by rotating the view.
        GlideApp
            .with(context)
            .load(spot.file)
            .thumbnail(0.1f)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .transform(RotateTransformation(rotation))
            .apply(requestOptions)
            .into(imageView)

        return imageView
    }

    private fun scaleImageView(spot: Spot) {
        imageView.scaleImageView(spot, sectorLayout)
    }

    private fun setupHtml(sequence: SpotSequence, wrapContent: Boolean = false): WebView {
        val spot = sequence[0]
        val uri = spot?.file?.let { Uri.fromFile(it) }

        // Used for SpotEditor spots. Without fake rotation the page fills the width and wraps its
        // height, with fake rotation the reverse, and the wrapped axis is then aligned by the
        // spot's alignment. Initial scale 1 makes the page start at the smallest zoom level.
        if (wrapContent) {
            val widthMatchParent = OrientationManager.useFakeRotation.not()
            val heightMatchParent = OrientationManager.useFakeRotation
            webView.setInitialScale(1)
            webView.layoutParams = LayoutParams(
                if (widthMatchParent) LayoutParams.MATCH_PARENT else LayoutParams.WRAP_CONTENT,
                if (heightMatchParent) LayoutParams.MATCH_PARENT else LayoutParams.WRAP_CONTENT
            )
            webView.align(
                (if (isFullscreen) spot?.run { horizontalAlignmentFullscreen.toAlignment() }
                else spot?.run { horizontalAlignment.toAlignment() })!!,
                (if (isFullscreen) spot?.run { verticalAlignmentFullscreen.toAlignment() }
                else spot?.run { verticalAlignment.toAlignment() })!!
            )
        } else {
            // HTML and Text spots always fill the whole sector.
            webView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }

        webView.loadUrl(uri.toString())
        return webView
    }

    private fun setupNews(sequence: SpotSequence): WebView {
        try {
            val spots = sequence.spots
            // Horizontal tickers use the view width and the configured, unscaled sector height;
            // vertical tickers use the view's measured width and height. Without a direction both
            // are 0.
            val (scrollSwipeWidth, scrollSwipeHeight) =
                when (spots[0].scrollingSettings?.scrollDirection) {
                    ScrollDirection.Left, ScrollDirection.Right -> {
                        this.width to sectorLayout.layoutSettings.height.toInt()
                    }

                    ScrollDirection.Up, ScrollDirection.Down -> {
                        this.width to this.height
                    }

                    else -> {
                        LOG.warn("No scroll direction")
                        0 to 0
                    }
                }
            // Right now no support for multiple spots (and so using spots[0]).

            val javaHTMLString = DSBHtmlTickerString(spots, this.width, this.height)
            newsTickerWebView.isVerticalScrollBarEnabled = false
            newsTickerWebView.isHorizontalScrollBarEnabled = false
            // The ticker markup is loaded as a string; the empty base URL is passed as is.
            newsTickerWebView.loadDataWithBaseURL(
                "",
                javaHTMLString.toString(),
                "text/html",
                "UTF-8",
                null
            )
            newsTickerWebView.align(spots[0].horizontalAlignment.toAlignment(), spots[0].verticalAlignment.toAlignment())
            // Registers this interface under the name DSB, which the script from getSizeScript
            // calls as window.DSB.
            newsTickerWebView.addJavascriptInterface(
                JSInterface(spots, scrollSwipeWidth, scrollSwipeHeight),
                "DSB"
            )
            newsTickerWebView.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    // The ticker is measured only once the page reports full progress, since the
                    // element does not exist before.
                    if (newProgress == 100) {
                        newsTickerWebView.loadUrl(getSizeScript())
                    }
                }
            }
        } catch (ex: Throwable) {
            LOG.error(Throwables.getStackTraceAsString(ex))
        }
        return newsTickerWebView
    }

    /**
     * Receives the ticker's measured size from the page and sets its CSS animation duration.
     * Scrolling settings default to the first spot's.
     */
    inner class JSInterface(
        private val spotList: List<Spot>,
        private val sectorWidth: Int,
        private val sectorHeight: Int,
        private val scrollingSettings: ScrollingSettings? = spotList[0].scrollingSettings
    ) {
        @JavascriptInterface
        fun setAnimationDuration(width: Int, height: Int) {
            val durationMilliseconds = when (scrollingSettings?.scrollDirection) {
                ScrollDirection.Left, ScrollDirection.Right -> {
                    //The ticker travels the sector width plus its own width
                    val fullDistance = sectorWidth + width
                    //Number of ticks needed for that distance
                    val distance = fullDistance / scrollingSettings!!.scrollAmount
                    //Number of ticks multiplied with the duration of one tick
                    Math.round(
                        distance.toDouble() *
                                scrollingSettings!!.tickSpeed!!.asMilliseconds()
                    )
                }

                ScrollDirection.Up, ScrollDirection.Down -> {
                    val fullDistance = sectorHeight + height
                    val distance = fullDistance / scrollingSettings!!.scrollAmount
                    Math.round(
                        distance.toDouble() *
                                scrollingSettings!!.tickSpeed!!.asMilliseconds()
                    )
                }

                else -> {
                    30 * 1000L
                }
            }

            // WebView calls JavaScript interface methods on a background thread, while loadUrl
            // must run on the main thread, so the script is posted back through the fragment's
            // coroutine scope.
            fragment.launch(Dispatchers.Main) {
                newsTickerWebView.loadUrl(setAnimationScript(durationMilliseconds))
            }
        }
    }

    /**
     * Sets the CSS animation duration, in milliseconds, on the first element with class ticker.
     */
    internal fun setAnimationScript(duration: Number): String {
        return "javascript:(function(){var obj = document.getElementsByClassName('ticker')[0];" +
                "obj.style.animationDuration=\"${duration}ms\";})()"
    }

    /**
     * Measures the first ticker element in the page and passes its width and height back through
     * the DSB interface, which starts setAnimationDuration.
     */
    private fun getSizeScript(): String {
        return "javascript:(function(){" +
                "var obj = document.getElementsByClassName('ticker')[0];" +
                "var width = obj.offsetWidth;" +
                "var height = obj.offsetHeight;" +
                "window.DSB.setAnimationDuration(width, height);})()"
    }

    private fun setupVideo(sequence: SpotSequence, resume: Boolean): SectorVideoView {
        // After a backwards skip the thumbnail and playback start from the last video instead of
        // the first.
        val firstVideo = if (reverseSequence) sequence[sequence.size() - 1] else sequence[0]
        val thumbnail = firstVideo?.previewImageFile
        if (resume) {
            // Resuming continues from the position saved for this sector in onPause and does not
            // reload the thumbnail.
            videoView.resume(sequence, playerViewModel.getLastVideoPosition(sectorLayout.layoutId))
        } else {
            videoView.loadThumbnail(thumbnail, sectorLayout, sequence)
            videoView.startSequence(sequence, reverseSequence)
            reverseSequence = false
        }

        // Audio state is kept per sector in the view model; a null value counts as disabled.
        if (playerViewModel.getAudioEnabled(sectorLayout.layoutId) == true) {
            LOG.info("enable audio @${sectorLayout.layoutId}")
            videoView.enableAudio()
        } else {
            LOG.info("disable audio @${sectorLayout.layoutId}")
            videoView.disableAudio()
        }

        return videoView
    }

    /**
     * Flash spots are not played; only their preview image is shown in the image view.
     */
    private fun showPreview(sequence: SpotSequence): ImageView {
        val previewImageFile = sequence[0]?.previewImageFile
        GlideApp.with(context)
            .load(previewImageFile)
            .thumbnail(0.1f)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(imageView)

        return imageView
    }

    /**
     * The returned view has no parent, so making it visible shows nothing.
     */
    private fun setupPlaceholder(): View {
        return View(context)
    }

    private fun setupUrlSpot(sequence: SpotSequence): WebView {
        val url = sequence[0]?.url
        webView.loadUrl(url)
        // A plain WebViewClient keeps links followed on the page inside this WebView instead of
        // handing them to an external browser.
        webView.webViewClient = WebViewClient()

        return webView
    }

    // A "Navigation Layout" activates the playlist of this sector when clicked.
    private fun handleWeirdHtmlButtonConstruct() {
        if (sectorLayout.sectorType.toSectorType() == SectorType.NAVIGATION) {
            this.setOnClickListener {
                playerViewModel.setActivePlaylistBySectorId(sectorLayout.layoutId)
            }
        }
    }

    @Suppress("unused")
    private fun addDebugOverlay(sequence: SpotSequence): DebugOverlayView {
        val overlayInfos = mutableListOf<String>()
        overlayInfos.add("SectorLayoutId: ${sectorLayout.layoutId}")
        val overlayView = DebugOverlayView(context, overlayInfos)

        overlayView.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.BOTTOM or Gravity.END
        }

        // only the first overlay is added to the view
        if (this.overlayView == null) {
            this.addView(overlayView)
        }
        this.overlayView = overlayView
        return overlayView
    }

    override fun onPause(owner: LifecycleOwner) {
        // Pauses a running video and stores its position under this sector's id, so onResume and
        // setupVideo with resume can continue from it.
        if (isVideoViewCreated && videoView.isPlaying) {
            videoView.pause()
            playerViewModel.setLastVideoPosition(sectorLayout.layoutId, videoView.resumePosition)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Ends and releases the player only if it was created, so reading videoView here cannot
        // build a new player during teardown. The observer and the EventBus registration from
        // construction are removed after it.
        LOG.info("onDestroy @${sectorLayout.layoutId}")
        if (isVideoViewCreated) {
            videoView.end()
            videoView.release()
        }
        playerViewModel.provideNextSequence(sectorLayout.layoutId)?.removeObserver(sequenceObserver!!)
        EventBus.getDefault().unregister(this)
    }

    /**
     * Only a visible video is resumed, continuing prevSequence from the position stored in
     * onPause.
     */
    override fun onResume(owner: LifecycleOwner) {
        if (isVideoViewCreated)
            if (videoView.visibility == View.VISIBLE) videoView.resume(
                prevSequence,
                playerViewModel.getLastVideoPosition(sectorLayout.layoutId)
            )
    }

    /**
     * A visible video with several items steps inside its playlist while items remain. With
     * playlist size 3 and sequence count 2, index 1 plays the next item and index 2 ends the video
     * and moves to the next sequence; with only one sequence the player always steps inside its
     * own playlist. Other content advances only if there are at least two sequences.
     */
    override fun onForwardClick() {
        resetNavigationButtonTimer()
        val sequencesCount = playerViewModel.getSequencesCount(sectorLayout.layoutId)
        if (videoView.visibility == View.VISIBLE) {
            if (videoView.playlistSize > 1 && videoView.currentIndex < videoView.playlistSize - 1 && sequencesCount > 1 || videoView.playlistSize > 1 && sequencesCount < 2) {
                videoView.playNextItem()
            } else {
                stopVideo()
                playerViewModel.playNext(sectorLayout.layoutId)
            }
        } else if (sequencesCount > 1) playerViewModel.playNext(sectorLayout.layoutId)
    }

    /**
     * Mirror image of onForwardClick: index 0 of a video playlist leaves the video for the
     * previous sequence. Reading videoView here creates the player if none exists yet.
     */
    override fun onPreviousClick() {
        resetNavigationButtonTimer()
        val sequencesCount = playerViewModel.getSequencesCount(sectorLayout.layoutId)
        if (videoView.visibility == View.VISIBLE) {
            if (videoView.playlistSize > 1 && videoView.currentIndex > 0 && sequencesCount > 1 || videoView.playlistSize > 1 && sequencesCount < 2) {
                videoView.playPrevItem()
            } else {
                stopVideo()
                playerViewModel.playPrevious(sectorLayout.layoutId)
            }
        } else if (sequencesCount > 1) {
            // a video sequence reached backwards starts with its last item
            reverseSequence = true
            playerViewModel.playPrevious(sectorLayout.layoutId)
        }
    }

    /**
     * Ends a video that is playing or still shown, so a paused but visible video is stopped too.
     */
    private fun stopVideo() {
        if (videoView.isPlaying || videoView.visibility == View.VISIBLE) {
            videoView.end()
        }
    }

    /**
     * A playing video pauses itself; any other content is paused through the view model for this
     * sector.
     */
    override fun onPauseClick() {
        resetNavigationButtonTimer()
        if (videoView.isPlaying) videoView.pause()
        else playerViewModel.pause(sectorLayout.layoutId)
    }

    /**
     * A visible paused video is restarted by the player itself; otherwise playback of the sector
     * is resumed through the view model.
     */
    override fun onPlayButtonClick() {
        resetNavigationButtonTimer()
        if (videoView.visibility == View.VISIBLE && videoView.isPaused) videoView.allowPlayAgain()
        else playerViewModel.resume(sectorLayout.layoutId)
    }

    override fun onFullscreenClick() {
        resetNavigationButtonTimer()

        val fragmentManager = fragment.childFragmentManager
        val dialog = fragmentManager.findFragmentByTag(FullscreenDialogFragment.TAG)
        // An open fullscreen dialog closes this mode: the dialog is dismissed, this view is
        // removed and added again to its current parent, and the automatic close job is cancelled.
        if (dialog is FullscreenDialogFragment && dialog.isVisible) {
            dialog.dialog?.dismiss()
            isFullscreen = false

            val viewGroup = this.parent as? ViewGroup
            viewGroup?.removeView(this)
            viewGroup?.addView(this)
            mCurrentFullscreenJob?.cancel()
            mCurrentFullscreenJob = null
        } else {
            val newDialog = FullscreenDialogFragment(fragment)
            // A video cannot be moved into the dialog, so a second SectorView with the same layout
            // plays it there and jumps to this player's current position once its media starts.
            if (currentView is SectorVideoView) {
                fragment.context?.let {
                    val newSectorView =
                        SectorView(it, sectorLayout, newDialog.fragment, playerViewModel, parentLayout)
                    with(newSectorView.videoView as EventHolder<SectorVideoView.SectorVideoEvent>) {
                        addListener(object : SectorVideoView.SectorVideoEvent {
                            override fun onMediaStarted() {
                                newSectorView.videoView.seekTo(videoView.currentPosition())
                            }
                        })
                    }
                    newDialog.setView(newSectorView)
                }
            } else {
                // Other content moves this view itself into the dialog along with its normal
                // layout params.
                newDialog.setView(this, parentParams, currentView is DSBWebView && !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && webView.webViewClient != null))
            }
            with(newDialog as EventHolder<FullscreenDialogFragment.LayoutEvent>) {
                addListener(object : FullscreenDialogFragment.LayoutEvent {
                    // Once the layout is in the dialog, images switch to the fullscreen
                    // alignments.
                    override fun onLayoutAdded(layout: View) {
                        if (layout is SectorView && layout.currentView is ImageView) {
                            currentSequence?.get(0)?.let {
                                imageView.align(
                                    it.horizontalAlignmentFullscreen.toAlignment(),
                                    it.verticalAlignmentFullscreen.toAlignment()
                                )
                            }
                        }
                        layout.invalidate()
                    }

                    // On closing, a video copies the dialog player's position back to this player
                    // and images switch back to normal alignments.
                    override fun onLayoutRemoved(layout: View) {
                        if (layout is SectorView && layout.currentView is SectorVideoView) {
                            videoView.seekTo((layout.currentView as SectorVideoView).currentPosition())
                        } else if (layout is SectorView && layout.currentView is ImageView) {
                            currentSequence?.get(0)?.let {
                                imageView.align(
                                    it.horizontalAlignment.toAlignment(),
                                    it.verticalAlignment.toAlignment()
                                )
                            }
                        } else {
                            layout.invalidate()
                        }
                    }

                })
            }

            newDialog.show(fragmentManager, FullscreenDialogFragment.TAG)
            // Closes fullscreen automatically after flyBackTimeFullScreen seconds; 10 means a
            // delay of 10,000 ms.
            mCurrentFullscreenJob = GlobalScope.launch {
                delay(sectorLayout.controlSettings.flyBackTimeFullScreen * 1000L)
                newDialog.dialog?.dismiss()
                isFullscreen = false
            }
        }
    }

    /**
     * With touch buttons on, every event is consumed so the gesture detector sees the full tap
     * sequence, even though its result is ignored.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (sectorLayout.controlSettings.enableTouchButtons) {
            gestureDetector.onTouchEvent(event)
            true
        } else {
            super.onTouchEvent(event)
        }
    }

    private fun resetNavigationButtonTimer() {
        hideNavigationTimer.reset()
    }

    /**
     * Fades the overlay out and marks it invisible only when the animation finishes, so a tap in
     * between still finds it visible.
     */
    internal fun hideNavigationOverlay() {
        navigationOverlay?.apply {
            if (visibility == View.VISIBLE) {
                fadeOutAnimation { navigationOverlay?.visibility = View.INVISIBLE }
            }
        }
    }
}
