/*
 * Builds the menu frame (title, description, left and right remote-control images, content
 * container) from a MenuActivity.MenuBuilder passed as the "builder" argument. onCreate reads the
 * builder, onViewCreated registers for keyboard events for keyboard menus, and onStart resolves
 * the activity and applies the builder to every view. Public setters write into the builder and
 * then re-apply only their part. Every later re-apply, such as when the keyboard hides, restores
 * from the builder. While the keyboard shows, the menu views and the activity views listed in the
 * builder are hidden.
 */
package de.weldetia.dsbplayer.ui.fragment.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment

import de.weldetia.dsbplayer.R
import de.weldetia.dsbplayer.ui.KeyboardEvent
import de.weldetia.dsbplayer.ui.activity.MenuActivity
import de.weldetia.dsbplayer.util.replaceFragment

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class BaseMenuFragment : ScopedFragment(), OnBackPressedFragment, KeyboardEvent.KeyboardListener {

    private var keyboardEvent: KeyboardEvent? = null
    /**
     * Reset to null in onKeyboardHidden; no shown code assigns them otherwise.
     */
    private var keyboardFocusedView: View? = null
    private var oldFocusLayoutParams: ViewGroup.LayoutParams? = null
    private var menuActivity: MenuActivity? = null

    private lateinit var builder: MenuActivity.MenuBuilder

    var isKeyboardShown = false

    init {
        menuActivity = activity as? MenuActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no argument the fragment falls back to a default builder.
        builder = arguments?.getParcelable("builder") ?: MenuActivity.MenuBuilder()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_base_menu, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only keyboard menus register as a listener; the registration is removed in
        // onDestroyView.
        if (builder.isKeyboardFragment) {
            activity?.window?.let { w ->
                keyboardEvent = KeyboardEvent(w)
                keyboardEvent?.addListener(this)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The activity is reliably available only once the fragment is attached, so it is resolved
        // here; a value set earlier is kept.
        menuActivity = menuActivity ?: activity as? MenuActivity
        initMenuViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        keyboardEvent?.removeListener(this)
    }

    /**
     * Back presses are ignored by the menu frame itself.
     */
    override fun onBackPressed() {}

    fun setContentFragment(fragment: Fragment) {
        replaceFragment(R.id.menu_container, fragment)
    }

    private fun initMenuViews() {
        initTitle()
        initDescription()
        initRemoteControlLeft()
        initRemoteControlRight()
    }

    /**
     * Hides all four menu views whatever the builder says. onKeyboardHidden re-derives their
     * visibility from the builder instead of simply showing them.
     */
    private fun initKeyboardView() {
        setViewVisibility(requireView().findViewById(R.id.menu_title), false)
        setViewVisibility(requireView().findViewById(R.id.menu_description), false)
        setViewVisibility(requireView().findViewById(R.id.menu_left_remote_control), false)
        setViewVisibility(requireView().findViewById(R.id.menu_right_remote_control), false)
    }

    override fun onKeyboardShown() {
        isKeyboardShown = true
        initKeyboardView()
        // Hide the views listed in the builder
        menuActivity?.let { act ->
            builder.hideOnKeyboardShown.let { list ->
                list.forEach { id ->
                    act.findViewById<View>(id)?.visibility = View.GONE
                    // Sits inside the loop, so the back button is hidden only when the list has at
                    // least one id, once per id.
                    act.setBackButtonVisibility(false)
                }
            }
        }
    }

    override fun onKeyboardHidden() {
        isKeyboardShown = false
        // Restoring through the builder keeps, for example, a null title hidden after the keyboard
        // closes.
        initMenuViews()
        // Show the views listed in the builder again
        menuActivity?.let { act ->
            builder.hideOnKeyboardShown.let { list ->
                list.forEach { id ->
                    act.findViewById<View>(id)?.visibility = View.VISIBLE
                    // As when shown, the back button is touched only if the list is non-empty.
                    act.setBackButtonVisibility(true)
                }
            }
        }

        keyboardFocusedView = null
        oldFocusLayoutParams = null
    }

    private fun setViewVisibility(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setDescriptionVisibility(visible: Boolean) {
        setViewVisibility(requireView().findViewById(R.id.menu_description), visible)
    }

    private fun initTitle() {
        builder.menuTitle?.let {
            // The text is set only for a non-null resource; visibility then follows whether a
            // title exists.
            requireView().findViewById<TextView>(R.id.menu_title).setText(it)
        }

        setViewVisibility(
            requireView().findViewById(R.id.menu_title),
            builder.menuTitle != null
        )
    }

    fun setMenuTitle(@StringRes titleRes: Int?) {
        builder.menuTitle = titleRes
        initTitle()
    }

    private fun initDescription() {
        builder.description?.let {
            requireView().findViewById<TextView>(R.id.menu_description).apply {
                // The description resource is used as a format string, with a fixed address as its
                // argument.
                text = getString(it, "https://portal.example")
            }
        }
        setDescriptionVisibility(builder.description != null)
    }

    fun setDescription(@StringRes descRes: Int?) {
        builder.description = descRes
        initDescription()
    }

    /**
     * A non-null drawable shows the image and pulls both guidelines in to 15% and 85%; null hides
     * it and spreads them to 0 and 1. Both sides share these guidelines, and initMenuViews runs
     * right after left. So with left set and right null, the guidelines end at 0 and 1.
     */
    private fun initRemoteControl(rcView: ImageView, @DrawableRes imageRes: Int?) {
        imageRes?.let { rc ->
            rcView.setImageResource(rc)
            setViewVisibility(rcView, true)
            showVerticalGuideline()
        } ?: kotlin.run {
            hideVerticalGuideline()
            setViewVisibility(rcView, false)
        }
    }

    private fun initRemoteControlLeft() {
        initRemoteControl(
            requireView().findViewById(R.id.menu_left_remote_control),
            builder.remoteControlLeft
        )
    }

    /**
     * Calling with no argument stores null and hides the left image.
     */
    fun showRemoteControlLeft(remoteControl: Int? = null) {
        builder.remoteControlLeft = remoteControl
        initRemoteControlLeft()
    }

    private fun initRemoteControlRight() {
        initRemoteControl(
            requireView().findViewById(R.id.menu_right_remote_control),
            builder.remoteControlRight
        )
    }

    /**
     * Calling with no argument stores null and hides the right image.
     */
    fun showRemoteControlRight(remoteControl: Int? = null) {
        builder.remoteControlRight = remoteControl
        initRemoteControlRight()
    }

    private fun showVerticalGuideline() {
        requireView().findViewById<Guideline>(R.id.menu_start_guideline).setGuidelinePercent(0.15f)
        requireView().findViewById<Guideline>(R.id.menu_end_guideline).setGuidelinePercent(0.85f)
    }

    private fun hideVerticalGuideline() {
        requireView().findViewById<Guideline>(R.id.menu_start_guideline).setGuidelinePercent(0f)
        requireView().findViewById<Guideline>(R.id.menu_end_guideline).setGuidelinePercent(1f)
    }

    companion object {
        private val LOG: Logger = LoggerFactory.getLogger(BaseMenuFragment::class.java)

        /**
         * The argument key must match the "builder" key read in onCreate.
         */
        fun newInstance(builder: MenuActivity.MenuBuilder): BaseMenuFragment {
            val fragment = BaseMenuFragment()
            val args = Bundle()
            args.putParcelable("builder", builder)
            fragment.arguments = args
            return fragment
        }
    }
}
