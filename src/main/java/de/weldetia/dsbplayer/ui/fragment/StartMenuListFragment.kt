/*
 * Shows the start menu: five entries, four of which swap in another menu screen through their
 * companion configuration and one of which asks for confirmation before closing the app. Once the
 * view exists, it loads the icon id array, builds the adapter and fills the description box with
 * the focused entry's title and text. The description setters index resource arrays by menu
 * position, so those arrays must follow the list's order. Pressing back leaves the menu for the
 * main activity.
 */
package de.weldetia.dsbplayer.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat

import com.google.common.base.Throwables

import de.weldetia.dsbplayer.R
import de.weldetia.dsbplayer.data.models.enum_.MenuItemType
import de.weldetia.dsbplayer.data.ui.MenuItem
import de.weldetia.dsbplayer.global.App
import de.weldetia.dsbplayer.ui.activity.MainActivity
import de.weldetia.dsbplayer.ui.activity.MenuActivity
import de.weldetia.dsbplayer.ui.fragment.base.MenuConfiguration
import de.weldetia.dsbplayer.ui.fragment.base.MenuListFragment
import de.weldetia.dsbplayer.ui.fragment.debug.LogMenuListFragment
import de.weldetia.dsbplayer.ui.fragment.license.LicenseMenuListFragment
import de.weldetia.dsbplayer.util.getIdArray

import org.slf4j.LoggerFactory

class StartMenuListFragment : MenuListFragment() {

    private val logger = LoggerFactory.getLogger(StartMenuListFragment::class.java)

    /**
     * Icon resource ids indexed by menu position; set in onViewCreated, so reading it earlier
     * throws, which setDescriptionIcon catches and logs.
     */
    private lateinit var mIcons: IntArray


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(de.weldetia.dsbplayer.R.layout.fragment_startmenu, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mIcons = resources.getIdArray(de.weldetia.dsbplayer.R.array.StartMenuIcons)


        // The order of this list fixes each item's position, which indexes both menu_descriptions
        // and StartMenuIcons; adding or reordering items needs the same change in both arrays.
        initAdapter(listOf(
                MenuItem(getString(R.string.identifier), MenuItemType.NAVIGATION, LicenseMenuListFragment.Companion),
                MenuItem(getString(R.string.settings), MenuItemType.NAVIGATION, SettingsListFragment.Companion),
                MenuItem(getString(R.string.debug), MenuItemType.NAVIGATION, LogMenuListFragment.Companion),
                MenuItem(getString(R.string.system_information), MenuItemType.NAVIGATION, SystemInfoFragment.Companion),
                MenuItem(getString(R.string.quit_app), MenuItemType.ACTION) {
                    // Quit only opens a confirmation dialog; the app closes only in the positive
                    // button's callback, and cancel is given no callback.
                    MenuDialogFragment.Builder(R.string.quit_app)
                            .setDescription(true, R.string.quit_app_desc)
                            .setPositiveButton(true, R.string.yes) { App.closeApp() }
                            .setNegativeButton(true, R.string.cancel)
                            .setResultMenuBuilder(StartMenuListFragment.getMenuBuilder())
                            .show(this)
                })
        )

        // Must run after initAdapter, because mAdapter and its focused item only exist once the
        // adapter is built.
        setDescriptionTitle(mAdapter.getFocusedItem().title) // Beschreibung des Hauptmenüs setzen
        setDescriptionText(mAdapter.focusItemPosition)

    }


    fun setDescriptionTitle(title: String) {
        this.requireView().findViewById<TextView>(R.id.menu_desc_rect_title).text = title

    }


    fun setDescriptionText(desc: String) {
        this.requireView().findViewById<TextView>(R.id.menu_desc_rect_text).text = desc
    }

    fun setDescriptionText(position: Int) {
        // The position indexes menu_descriptions directly; without a context nothing changes, and
        // a position past the array's end throws.
        context?.resources?.getStringArray(R.array.menu_descriptions)?.let {
            setDescriptionText(it[position])
        }
    }


    /**
     * Das Icon in der Menübeschreibung setzen
     */
    fun setDescriptionIcon(position: Int) {
        // Any failure here, such as a position outside mIcons or mIcons not loaded yet, is only
        // logged and the icon stays as it was.
        try {
            if (context != null)
                ContextCompat.getDrawable(context!!, mIcons[position]).let { icon ->
                    (requireView().findViewById<View>(R.id.menu_logo) as ImageView).setImageDrawable(icon)
                }
        } catch (t: Throwable) {
            logger.error(Throwables.getStackTraceAsString(t))
        }

    }

    /**
     * Finishes the hosting activity and starts MainActivity with a fade in and fade out; CLEAR_TOP
     * closes any activities above an existing MainActivity in its task. super still runs
     * afterwards, and is all that runs when there is no activity.
     */
    override fun onBackPressed() {
        activity?.let { activity ->
            val options = ActivityOptionsCompat.makeCustomAnimation(activity, R.anim.fadein, R.anim.fadeout).toBundle()
            Intent(activity, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }.also {
                activity.finish()
                activity.startActivity(it, options)
            }
        }
        super.onBackPressed()
    }

    companion object : MenuConfiguration {
        /**
         * The bundle is ignored, so each call returns a new fragment; the builder only sets the
         * main menu title.
         */
        override fun newInstance(bundle: Bundle?): StartMenuListFragment = StartMenuListFragment()
        override fun getMenuBuilder(bundle: Bundle?): MenuActivity.MenuBuilder = MenuActivity.MenuBuilder().menuTitle(R.string.main_menu)
    }
}
