/*
 * Hosts the player's main screen. On a fresh start it either forwards to MenuActivity, shows a
 * logo fragment wrapping a loading fragment on the app's first start, or puts a
 * ParentLayoutFragment in the container for each non-null layout from ParentLayoutViewModel. A
 * single PIN dialog guards the way into MenuActivity; media or menu keys and a three-finger
 * horizontal swipe open it, and a correct PIN replaces this activity with the menu. Gestures are
 * received only between onStart and onStop, the dialog is dropped on pause, and the stop key
 * toggles a debug overlay.
 */
package de.weldetia.dsbplayer.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.KeyEvent.KEYCODE_M
import android.view.KeyEvent.KEYCODE_MEDIA_PLAY
import android.view.KeyEvent.KEYCODE_MEDIA_STOP
import android.view.KeyEvent.KEYCODE_MENU
import android.view.KeyEvent.KEYCODE_VOLUME_DOWN
import android.view.KeyEvent.KEYCODE_VOLUME_MUTE
import android.view.KeyEvent.KEYCODE_VOLUME_UP
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.google.common.base.Throwables

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector

import de.weldetia.dsbplayer.R
import de.weldetia.dsbplayer.data.models.db.ParentLayout
import de.weldetia.dsbplayer.data.viewmodel.ParentLayoutViewModel
import de.weldetia.dsbplayer.global.App
import de.weldetia.dsbplayer.global.MultitouchGestureManager
import de.weldetia.dsbplayer.other.RestartExceptionHandler
import de.weldetia.dsbplayer.ui.dialog.PinDialogFragment
import de.weldetia.dsbplayer.ui.fragment.LoadingFragment
import de.weldetia.dsbplayer.ui.fragment.ParentLayoutFragment
import de.weldetia.dsbplayer.ui.fragment.base.BaseLogoFragment
import de.weldetia.dsbplayer.ui.fragment.base.OnBackPressedFragment
import de.weldetia.dsbplayer.ui.fragment.debug.DebugPagerFragment
import de.weldetia.dsbplayer.util.SystemUtil
import de.weldetia.dsbplayer.util.replaceFragment

import java.util.Date

import javax.inject.Inject

import org.slf4j.LoggerFactory

class MainActivity : BaseActivity(), HasSupportFragmentInjector,
                     PinDialogFragment.PinDialogListener, MultitouchGestureManager.GestureListener {

    companion object {
        private val LOG = LoggerFactory.getLogger(MainActivity::class.java)
    }

    @Inject
    lateinit var mAndroidInjector: DispatchingAndroidInjector<Fragment>
    private lateinit var viewModel: ParentLayoutViewModel
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Single reused PIN dialog. It is null before the first open, and again after pause or correct
     * input.
     */
    private var pinDialog: PinDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Installed as the process default, so it receives uncaught exceptions from any thread
        // that has no handler of its own.
        Thread.setDefaultUncaughtExceptionHandler(RestartExceptionHandler(this))
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ParentLayoutViewModel::class.java)

        // Runs before setContentView. When it redirects to MenuActivity, the rest of onCreate
        // still runs on the finishing activity.
        checkPermissions(savedInstanceState)
        setContentView(R.layout.activity_layout)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onStart() {
        super.onStart()
        MultitouchGestureManager.addListener(this)
    }

    override fun onStop() {
        super.onStop()
        MultitouchGestureManager.removeListener(this)
    }

    private fun checkPermissions(savedInstanceState: Bundle?) {
        // Calls the same two steps that CheckPermissionsListener runs when all permissions are
        // granted, without making a permission request.
        checkIfScreenIdExists(savedInstanceState)
        observeParentLayout()
    }

    override fun onPinInputCorrect() {
        pinDialog?.dismiss()
        pinDialog = null

        val options = ActivityOptionsCompat.makeCustomAnimation(this,
                R.anim.fadein,
                R.anim.fadeout).toBundle()

        val i = Intent(this, MenuActivity::class.java)
        finish()
        startActivity(i, options)
    }

    private fun openPinDialog() {
        //create only one instance
        if (pinDialog == null) {
            pinDialog = PinDialogFragment()
        }
        // The isAdded check stops the same fragment from being shown a second time while it is
        // already on screen, for example after a repeated key press.
        if (pinDialog != null && !pinDialog!!.isAdded) {
            pinDialog!!.setTargetCallback(this)
            pinDialog!!.show(supportFragmentManager, null)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when {
            // Volume keys are reported as handled, so they skip super and the volume stays
            // unchanged. Matching uses event?.keyCode, so a null event matches no branch.
            arrayOf(KEYCODE_VOLUME_DOWN, KEYCODE_VOLUME_UP, KEYCODE_VOLUME_MUTE)
                    .contains(event?.keyCode) -> return true
            event?.keyCode == KEYCODE_MEDIA_PLAY ||
                    event?.keyCode == KEYCODE_M ||
                    event?.keyCode == KEYCODE_MENU -> openPinDialog()
            // Toggles the overlay. The debug fragment is loaded only when the overlay becomes
            // visible; hiding it leaves the fragment attached.
            event?.keyCode == KEYCODE_MEDIA_STOP -> {
                if (findViewById<FrameLayout>(R.id.frame_overlay).visibility == View.GONE) {
                    findViewById<FrameLayout>(R.id.frame_overlay).visibility = View.VISIBLE
                    loadDebugOverlay()
                } else {
                    findViewById<FrameLayout>(R.id.frame_overlay).visibility = View.GONE
                }
            }
        }

        return super.onKeyDown(keyCode, event)
    }

    internal fun checkIfScreenIdExists(savedInstanceState: Bundle?) {
        val prefs = sharedPrefs
        val screenNumber = prefs.getLong("screenNumber", 0)
        val id = prefs.getString("screenId", "00000000-0000-0000-0000-000000000000") as String

        // Runs only on a fresh start. After recreation with saved state, nothing is redirected or
        // replaced, and the restored fragments stay as they are.
        if (savedInstanceState == null) {
            // A missing screenNumber reads as 0. For example, a stored 0 sends the app to
            // MenuActivity with screenVersion=0 and the screenId. Values of 3 and up stay here.
            if (screenNumber < 3) {
                val b = Bundle()
                b.putLong("screenVersion", screenNumber)
                b.putString("screenId", id)

                val options = ActivityOptionsCompat.makeCustomAnimation(this,
                        R.anim.fadein,
                        R.anim.fadeout).toBundle()

                val i = Intent(this, MenuActivity::class.java)
                i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                i.putExtras(b)
                finish()
                startActivity(i, options)
            } else if (App.appFirstStart) {
                val logoFragment = BaseLogoFragment()
                replaceFragment(R.id.container, logoFragment)
                logoFragment.setContentFragment(LoadingFragment())
            }
        }
    }

    internal fun observeParentLayout() {
        // Bound to this activity's lifecycle. Each non-null emission puts a new
        // ParentLayoutFragment in the container, but only after App.appFirstStart is false, so the
        // loading screen is not replaced before then.
        viewModel.getLayoutLiveData().observe(this, Observer { parentLayout: ParentLayout? ->
            if (!App.appFirstStart && parentLayout != null) {
                replaceFragment(R.id.container, ParentLayoutFragment.newInstance(parentLayout))
            }
        })
    }

    override fun onBackPressed() {
        val fragmentByTag = supportFragmentManager.findFragmentById(R.id.container)
        val fragmentCount = supportFragmentManager.backStackEntryCount

        // The current container fragment handles back if it can; otherwise the back stack is
        // popped. When neither applies, super is not called, so back never closes this activity.
        when {
            fragmentByTag is OnBackPressedFragment -> (fragmentByTag as OnBackPressedFragment).onBackPressed()
            fragmentCount != 0 -> supportFragmentManager.popBackStack()
        }
    }

    override fun onGesture(gesture: MultitouchGestureManager.Gesture) {
        when {
            // Only a three-pointer swipe to the left or right opens the PIN dialog; other gestures
            // are ignored.
            gesture.pointerCount == 3 &&
                    (gesture.direction == MultitouchGestureManager.GestureDirection.RIGHT ||
                            gesture.direction == MultitouchGestureManager.GestureDirection.LEFT) -> openPinDialog()
        }
    }

    private fun setStartTime() {
        try {
            val date = Date()
            // Keeps the start time in memory and also stores it in shared preferences as epoch
            // milliseconds under lastStart.
            SystemUtil.startDate = date
            sharedPrefs.edit {
                putLong("lastStart", date.time)
            }
        } catch (e: Throwable) {
            // Failures are only logged and never rethrown.
            LOG.error(Throwables.getStackTraceAsString(e))
        }
    }

    private fun loadDebugOverlay() {
        val debugFragment = DebugPagerFragment()
        replaceFragment(de.weldetia.dscplayer.R.id.frame_overlay, debugFragment)
    }

    override fun onPause() {
        super.onPause()
        // Dropping the dialog on pause means the next open builds a fresh instance.
        pinDialog?.dismiss()
        pinDialog = null
    }

    /**
     * Gives Dagger the injector for the fragments this activity hosts.
     */
    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return mAndroidInjector
    }
}
