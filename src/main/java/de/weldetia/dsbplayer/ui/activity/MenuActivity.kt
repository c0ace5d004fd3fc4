package de.weldetia.dsbplayer.ui.activity

import android.graphics.Rect
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.Fragment
import dagger.android.AndroidInjection
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import de.weldetia.dsbplayer.R
import de.weldetia.dsbplayer.data.ui.KeyEventListener
import de.weldetia.dsbplayer.global.OrientationManager
import de.weldetia.dsbplayer.global.VolumeManager
import de.weldetia.dsbplayer.other.RestartExceptionHandler
import de.weldetia.dsbplayer.ui.fragment.MenuFooterFragment
import de.weldetia.dsbplayer.ui.fragment.StartMenuListFragment
import de.weldetia.dsbplayer.ui.fragment.base.BaseLogoFragment
import de.weldetia.dsbplayer.ui.fragment.base.BaseMenuContentFragment
import de.weldetia.dsbplayer.ui.fragment.base.BaseMenuFragment
import de.weldetia.dsbplayer.ui.fragment.base.MenuConfiguration
import de.weldetia.dsbplayer.ui.fragment.base.OnBackPressedFragment
import de.weldetia.dsbplayer.ui.fragment.license.CurrentLicenseListFragment
import javax.inject.Inject
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Activity hosting the menu
 * 1. sets layout of activity_menu.xml
 * 2. shows the current license list (as welcome) or the start menu
 */
class MenuActivity : BaseActivity(), HasSupportFragmentInjector {

    var mCurrentMenuFragment: BaseMenuFragment? = null

    private lateinit var mLogoFragment: BaseLogoFragment

    /**
     * android injection
     */
    @Inject
    lateinit var mAndroidInjector: DispatchingAndroidInjector<Fragment>

    override fun supportFragmentInjector() = mAndroidInjector

    /**
     * init
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that fragments restored by super can find
        // mAndroidInjector.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // This replaces the default handler for every thread in the process, not just this
        // activity.
        Thread.setDefaultUncaughtExceptionHandler(RestartExceptionHandler(this))
        OrientationManager.setOrientation(this)
        setContentView(R.layout.activity_menu)
        // The screen stays on while this window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The cast throws if the layout has no BaseLogoFragment at logo_fragment. It must be set
        // before setMenuContentFragment, which uses it.
        mLogoFragment = supportFragmentManager.findFragmentById(R.id.logo_fragment) as BaseLogoFragment
        val intent = intent
        val extras = intent.extras
        val args = Bundle()
        val fragmentType: MenuConfiguration
        // Any screenId other than the placeholder id selects the welcome list, including a missing
        // screenId, because getString then returns null, which never equals the placeholder.
        if (extras != null && extras.getString("screenId") != "00000000-0000-0000-0000-000000000000") {      //If a screenId is provided, show the license list as welcome
            args.putBoolean(IS_WELCOME_KEY, true)
            fragmentType = CurrentLicenseListFragment
        } else if (extras != null && extras.getLong("screenVersion") < 3 && extras.getString("screenId") == "00000000-0000-0000-0000-000000000000") {   // old screen version without screenId: show the license list and generate
            args.putBoolean(IS_WELCOME_KEY, true)
            args.putBoolean("doGenerate", true)
            fragmentType = CurrentLicenseListFragment
        } else { // show normal startMenu
            fragmentType = StartMenuListFragment
        }

        setMenuContentFragment(fragmentType, args)

        VolumeManager.allowVolumeChange()
    }


    /**
     * builds the menu fragment, sets it as content and sets logo and back button visibility
     *
     * @param menuBuilder    configuration of the menu
     */
    private fun initMenuFragment(menuBuilder: MenuBuilder) {
        val menu = menuBuilder.buildNewMenu()
        mLogoFragment.setContentFragment(menu)
        mCurrentMenuFragment = menu
        mLogoFragment.setLogoTopVisibility(menuBuilder.showLogoTop)
        mLogoFragment.setLogoBottomVisibility(menuBuilder.showLogoBottom)
        setBackButtonVisibility(menuBuilder.showBackButton)
    }

    /**
     * shows the menu and content fragment of the given configuration
     *
     * @param configuration    the menu configuration
     * @param args             arguments for the menu and the content fragment or null
     */
    fun setMenuContentFragment(configuration: MenuConfiguration, args: Bundle? = null) {
        // The same args go to both the menu builder and the content fragment.
        setMenuContentFragment(configuration.getMenuBuilder(args), configuration.newInstance(args))
    }


    /*
     * builds the menu and sets the given content fragment
     *
     * @param menuBuilder    configuration of the menu
     * @param fragment       content fragment of the menu
     */
    fun setMenuContentFragment(
        menuBuilder: MenuBuilder,
        fragment: BaseMenuContentFragment,
    ) {
        // This must run first: it replaces mCurrentMenuFragment, so the content goes into the new
        // menu, not the old one.
        initMenuFragment(menuBuilder)
        mCurrentMenuFragment?.setContentFragment(fragment)
    }


    /***
     * force back button to be in the footer
     * @param visible, true back button is visible
     */
    fun setBackButtonVisibility(visible: Boolean) {
        if (visible) {
            // A new footer fragment is created on every call. Passing null removes the footer.
            mLogoFragment.setFooterFragment(MenuFooterFragment())
        } else {
            mLogoFragment.setFooterFragment(null)
        }
    }

    /*
     * called when the activity is stopped
     * locks volume changes again
     */
    override fun onStop() {
        super.onStop()
        // Volume changes are allowed again only in onCreate.
        VolumeManager.lockVolumeChange()
    }

    // Forward back press
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.menu_container)
        // Only the fragment in menu_container gets the back press. Without an
        // OnBackPressedFragment there, the default behaviour applies.
        if (fragment is OnBackPressedFragment) {
            (fragment as OnBackPressedFragment).onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    // Deselect text field when not touched
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                // Both values are screen coordinates: the global visible rect and the raw touch
                // position. Touches inside the field keep its focus.
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    v.clearFocus()
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        // The touch is always passed on, so the touched view still gets it after focus is cleared.
        return super.dispatchTouchEvent(ev)
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        val fragment = supportFragmentManager.findFragmentById(R.id.menu_container)
        if (fragment is KeyEventListener) {
            if(event != null && event.action == KeyEvent.ACTION_DOWN) {
                // Only key-down events go to the fragment. If it returns false, super is skipped
                // and the key-down goes no further. If it returns true, normal dispatch continues.
                return if((fragment as KeyEventListener).dispatchKeyEvent(event)) {
                    super.dispatchKeyEvent(event)
                }
                else {
                    false
                }
            } else {
                // Key-up and other actions always take normal dispatch, even when the fragment
                // filters key-downs.
                return super.dispatchKeyEvent(event)
            }
        }
        else {
            return super.dispatchKeyEvent(event)
        }
    }

    /**
     * Helper to display and manage menus.
     *
     */
    data class MenuBuilder(
        var menuTitle: Int? = null,
        var description: Int? = null,
        var showBackButton: Boolean = true,
        var showLogoTop: Boolean = true,
        var showLogoBottom: Boolean = false,
        var remoteControlLeft: Int? = null,
        var remoteControlRight: Int? = null,
        var isKeyboardFragment: Boolean = false,
        var hideOnKeyboardShown: Set<Int> = emptySet()
    ) : Parcelable {

        /**
         * @param titleId     If present, add a title with the given string to the menu fragment.
         */
        fun menuTitle(titleId: Int) = this.apply { menuTitle = titleId }

        /**
         * @param descriptionId     If present, add a description with the given string to the menu fragment.
         */
        fun description(descriptionId: Int) = this.apply { description = descriptionId }

        /**
         * @param show     Show back button.
         */
        fun showBackButton(show: Boolean) = this.apply { showBackButton = show }

        /**
         * @param show     Show logo at top.
         */
        fun showLogoTop(show: Boolean) = this.apply { showLogoTop = show }

        /**
         * @param show     Show logo at bottom.
         */
        fun showLogoBottom(show: Boolean) = this.apply { showLogoBottom = show }

        /**
         * @param res     Define a drawable to be shown on the left hand side of the remote control.
         */
        fun remoteControlLeft(res: Int) = this.apply { remoteControlLeft = res }

        /**
         * @param res     Define a drawable to be shown on the right hand side of the remote control.
         */
        fun remoteControlRight(res: Int) = this.apply { remoteControlRight = res }

        /**
         * Marks the menu as one that can have a keyboard.
         * @param canHaveKeyboard     true if the menu can have a keyboard.
         */
        fun canHaveKeyboard(canHaveKeyboard: Boolean) = this.apply { isKeyboardFragment = canHaveKeyboard }

        /**
         * When the keyboard is shown, hide certain views.
         * @param views     ids of the views to hide.
         */
        fun hideOnKeyboardShown(views: Set<Int>) = this.apply { hideOnKeyboardShown = views }

        /**
         * Builds and returns the menu fragment according to the given configuration.
         * @return     the menu fragment as BaseMenuFragment to be further configured with a fragment.
         */
        fun buildNewMenu() = BaseMenuFragment.newInstance(this)

        /**
         * 0 because the parcel holds only ints and no file descriptors.
         */
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, size: Int) {
            // The field order here must match createFromParcel exactly. A nullable Int is written
            // as a presence flag and then the value, e.g. menuTitle = 5 gives 1, 5 and null gives
            // 0.
            menuTitle?.run { dest.writeInt(1); dest.writeInt(this) } ?: dest.writeInt(0)
            description?.run { dest.writeInt(1); dest.writeInt(this) } ?: dest.writeInt(0)
            dest.writeInt(if (showBackButton) 1 else 0)
            dest.writeInt(if (showLogoTop) 1 else 0)
            dest.writeInt(if (showLogoBottom) 1 else 0)
            remoteControlLeft?.run { dest.writeInt(1); dest.writeInt(this) } ?: dest.writeInt(0)
            remoteControlRight?.run { dest.writeInt(1); dest.writeInt(this) } ?: dest.writeInt(0)
            dest.writeInt(if (isKeyboardFragment) 1 else 0)
            // The size goes first so the reader knows how many ids follow, e.g. {7, 9} gives 2, 7,
            // 9. An empty set gives just 0.
            dest.writeInt(hideOnKeyboardShown.size)
            hideOnKeyboardShown.forEach { dest.writeInt(it) }
        }

        companion object CREATOR : Parcelable.Creator<MenuBuilder> {
            override fun createFromParcel(parcel: Parcel): MenuBuilder {
                // Reads in the same order as writeToParcel. The value is read only when the flag
                // is non-zero.
                val menuTitle = if (parcel.readInt() != 0) parcel.readInt() else null
                val description = if (parcel.readInt() != 0) parcel.readInt() else null
                val showBackButton = parcel.readInt() != 0
                val showLogoTop = parcel.readInt() != 0
                val showLogoBottom = parcel.readInt() != 0
                val remoteControlLeft = if (parcel.readInt() != 0) parcel.readInt() else null
                val remoteControlRight = if (parcel.readInt() != 0) parcel.readInt() else null
                val isKeyboardFragment = parcel.readInt() != 0
                val count = parcel.readInt()
                // LinkedHashSet keeps the ids in the order they were written.
                val hideOnKeyboardShown = LinkedHashSet<Int>(count).apply { for (i in 0 until count) add(parcel.readInt()) }
                return MenuBuilder(
                    menuTitle,
                    description,
                    showBackButton,
                    showLogoTop,
                    showLogoBottom,
                    remoteControlLeft,
                    remoteControlRight,
                    isKeyboardFragment,
                    hideOnKeyboardShown
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<MenuBuilder?>(size)
        }
    }

    companion object {
        const val IS_WELCOME_KEY = "is_welcome"
        private val LOG: Logger = LoggerFactory.getLogger(MenuActivity::class.java)
    }


}
