/*
 * A two-step PIN change screen inside the menu. The first completed entry is kept in tmpPin and
 * the second entry must match it. A match saves the PIN in shared preferences under "pin", shows a
 * success notice and returns to the settings list. A mismatch shows an alert and keeps tmpPin, so
 * the next entry is checked again as a confirmation. Pressing back while confirming returns to the
 * first step, and pressing back in the first step leaves the screen.
 */
package de.weldetia.dsbplayer.ui.fragment

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dagger.android.support.AndroidSupportInjection

import de.weldetia.dsbplayer.R
import de.weldetia.dsbplayer.global.Config
import de.weldetia.dsbplayer.global.DSBNotification
import de.weldetia.dsbplayer.ui.activity.MenuActivity
import de.weldetia.dsbplayer.ui.customview.pinview.PinView
import de.weldetia.dsbplayer.ui.fragment.base.BaseMenuContentFragment
import de.weldetia.dsbplayer.ui.fragment.base.MenuConfiguration
import de.weldetia.dsbplayer.util.shakeAnimation

import javax.inject.Inject

class PinEditFragment : BaseMenuContentFragment(), PinView.TextCompletionListener {

    @Inject
    lateinit var sharedPrefs: SharedPreferences

    // First entered pin, waiting for confirmation
    private var tmpPin: CharSequence? = null

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_pinedit, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<PinView>(R.id.pinView).addTextCompletionListener(this)
    }

    /**
     * Back during confirmation drops the first entry, restores the choose-PIN description and
     * empties the input.
     */
    override fun onBackPressed() {
        if (tmpPin == null) {
            menuActivity?.setMenuContentFragment(SettingsListFragment)
        } else {
            tmpPin = null
            baseMenuFragment?.setDescription(R.string.choose_pin)
            view?.findViewById<PinView>(R.id.pinView)?.setText("")
        }
    }

    override fun onTextComplete(text: CharSequence) {
        if (tmpPin == null) {
            tmpPin = text
            view?.findViewById<PinView>(R.id.pinView)?.setText("")
            baseMenuFragment?.setDescription(R.string.confirm_pin)
        } else {
            // Both sides are compared as Strings, because CharSequence implementations need not
            // compare equal by content.
            if (text.toString() == tmpPin.toString()) {
                val editor = sharedPrefs.edit()
                editor.putString("pin", text.toString())
                // apply writes the preference asynchronously, so the screen switch below does not
                // wait for the write.
                editor.apply()
                context?.let {
                    DSBNotification.showLongSuccess(it, R.string.edit_pin_success)
                }
                menuActivity?.setMenuContentFragment(SettingsListFragment)
            } else {
                // On mismatch tmpPin is kept, so the user stays in the confirmation step.
                context?.let {
                    DSBNotification.Builder(it).text(getString(R.string.edit_pin_no_match))
                        .type(DSBNotification.Type.ALERT).duration(DSBNotification.Duration.LONG).show()
                }
            }
            // The shake runs after both the match and the mismatch branch.
            view?.findViewById<PinView>(R.id.pinView)?.shakeAnimation()
        }
    }

    companion object : MenuConfiguration {
        /**
         * Creates a new instance; the bundle is ignored.
         */
        override fun newInstance(bundle: Bundle?): PinEditFragment = PinEditFragment()

        /**
         * The keyboard is allowed unless the device model is on the keyboard blacklist.
         */
        override fun getMenuBuilder(bundle: Bundle?): MenuActivity.MenuBuilder =
            MenuActivity.MenuBuilder().menuTitle(R.string.edit_pin).description(R.string.choose_pin)
                .canHaveKeyboard(!Config.isModelInKeyboardMagicBlacklist())
    }
}
