/*
 * Help screen that shows the ID of the active license. Outside the "dooh" branding flavor it also
 * shows a looping help video loaded from a URL string resource. onCreate gets the license view
 * model, which onViewCreated then observes to fill the ID text. In the same callback an ExoPlayer
 * instance is built and attached to the player view. A state listener hands off to startPlayer
 * when the player is ready and to stopPlayer when playback ends. onStop stops the player only if
 * the video view is visible, and back navigation opens the current license list with two flags.
 */
package de.weldetia.dsbplayer.ui.fragment

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.ui.SimpleExoPlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.common.base.Throwables

import dagger.android.support.AndroidSupportInjection

import de.weldetia.dsbplayer.BuildConfig
import de.weldetia.dsbplayer.R
import de.weldetia.dsbplayer.data.models.db.License
import de.weldetia.dsbplayer.data.viewmodel.LicenseViewModel
import de.weldetia.dsbplayer.ui.activity.MenuActivity
import de.weldetia.dsbplayer.ui.fragment.base.BaseMenuContentFragment
import de.weldetia.dsbplayer.ui.fragment.base.MenuConfiguration
import de.weldetia.dsbplayer.ui.fragment.license.CurrentLicenseListFragment

import javax.inject.Inject

import org.slf4j.LoggerFactory

class HelpFragment : BaseMenuContentFragment() {

  companion object : MenuConfiguration {

    private val LOG = LoggerFactory.getLogger(HelpFragment::class.java)

    override fun newInstance(bundle: Bundle?) = HelpFragment()

    override fun getMenuBuilder(bundle: Bundle?): MenuActivity.MenuBuilder {
      return MenuActivity.MenuBuilder()
        .showLogoTop(false)
    }
  }

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory
  /**
   * Assigned in onCreate, which runs before onViewCreated reads it.
   */
  private lateinit var licenseViewModel: LicenseViewModel

  override fun onAttach(context: Context) {
    AndroidSupportInjection.inject(this)
    super.onAttach(context)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The view model is scoped to this fragment through the injected factory, so it outlives
    // configuration changes of the fragment.
    licenseViewModel = ViewModelProviders.of(this, viewModelFactory)[LicenseViewModel::class.java]
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_help, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Observes with the fragment as lifecycle owner. Each emission rewrites the ID text, and a
    // null license shows the no_id string.
    licenseViewModel.getActiveLicense().observe(this, Observer<License?> {
      try {
        view.findViewById<TextView>(R.id.text_current_id).text = it?.id ?: getString(R.string.no_id)
      } catch (e: Throwable) {
        // Errors while updating the text are logged with their stack trace instead of being
        // rethrown.
        LOG.error(Throwables.getStackTraceAsString(e))
      }
    })
    // The DOOH flavor shows neither the help video nor the phone contact
    if (BuildConfig.FLAVOR_branding == "dooh") {
      view.findViewById<SimpleExoPlayerView>(R.id.help_video_player).visibility = View.GONE
      view.findViewById<ImageView>(R.id.image_help_phone).visibility = View.GONE
      view.findViewById<TextView>(R.id.text_help_phone).visibility = View.GONE
    } else {
      // Extension renderer mode ON lets extension decoders be used when present, next to the
      // built-in ones.
      val player = ExoPlayerFactory.newSimpleInstance(
        context,
        DefaultRenderersFactory(context, DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON),
        DefaultTrackSelector())
      view.findViewById<SimpleExoPlayerView>(R.id.help_video_player).player = player
      // REPEAT_MODE_ONE loops the single help video.
      player.repeatMode = Player.REPEAT_MODE_ONE
      // Media is fetched over a default data source whose user agent is built from the app name.
      val videoSource =
        ExtractorMediaSource
          .Factory(DefaultDataSourceFactory(context, Util.getUserAgent(
            context,
            getString(R.string.app_name))))
          .createMediaSource(Uri.parse(getString(R.string.help_video_url)))
      // prepare() only starts loading. Playback begins once startPlayer sets playWhenReady after
      // the READY state.
      player.prepare(videoSource)
      player.addListener(object : Player.EventListener {
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
          super.onPlayerStateChanged(playWhenReady, playbackState)
          // READY hides the thumbnail and starts playback. ENDED rewinds and pauses via
          // stopPlayer.
          when (playbackState) {
            Player.STATE_READY -> {
              val vPlayer = view.findViewById<SimpleExoPlayerView>(R.id.help_video_player)
              val imageThumbnail = view.findViewById<ImageView>(R.id.image_thumbnail)
              startPlayer(vPlayer, imageThumbnail)
            }
            Player.STATE_ENDED -> stopPlayer(player!!)
          }
        }
      })
    }
  }

  override fun onBackPressed() {
    // The receiving list gets doGenerate = false and the welcome flag set to true.
    menuActivity?.setMenuContentFragment(CurrentLicenseListFragment, Bundle().apply {
      putBoolean("doGenerate", false)
      putBoolean(MenuActivity.IS_WELCOME_KEY, true)
    })
    super.onBackPressed()
  }

  override fun onStop() {
    super.onStop()
    // In the "dooh" flavor the view is GONE and no player was attached, so this visibility check
    // keeps the player!! below from running there.
    if (view!!.findViewById<SimpleExoPlayerView>(R.id.help_video_player).visibility == View.VISIBLE) {
      stopPlayer(view!!.findViewById<SimpleExoPlayerView>(R.id.help_video_player).player!!)
    }
  }

  /**
   * Leaves the player stopped, at position 0, and not set to play on its own.
   */
  fun stopPlayer(player: Player) {
    player.stop()
    player.seekTo(0)
    player.playWhenReady = false
  }

  /**
   * The thumbnail is hidden only if it is visible, and the player view is shown only if it is
   * INVISIBLE, so a GONE view stays hidden. Setting playWhenReady then starts or resumes playback.
   */
  fun startPlayer(playerView: PlayerView, placeholderView: View?) {
    if (placeholderView != null && placeholderView.visibility == View.VISIBLE)
      placeholderView.visibility = View.GONE
    if (playerView.visibility == View.INVISIBLE)
      playerView.visibility = View.VISIBLE
    playerView.player.playWhenReady = true
  }
}
