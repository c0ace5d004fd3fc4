/*
 * Lets the user enter an identifier into a PinView, by soft keyboard or remote-control keys, and
 * store it through LicenseViewModel, either plainly or as the active one. Key events come in
 * through dispatchKeyEvent: most keys append a character straight away, while 2 and 3 go into a
 * PublishSubject that is cut into 2.5 s buffers, and numberInputObserver turns each buffer into
 * one character. The subscription is set up in onViewCreated, its Disposable is captured in
 * onSubscribe, and it is disposed in onDestroyView. Both add buttons first ask for confirmation in
 * a dialog, then call onClick, which checks the length, formats the text and switches the menu
 * content.
 */
package de.weldetia.dsbplayer.ui.fragment.license

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.google.common.base.Throwables

import dagger.android.support.AndroidSupportInjection

import de.weldetia.dsbplayer.R
import de.weldetia.dsbplayer.data.ui.KeyEventListener
import de.weldetia.dsbplayer.data.viewmodel.LicenseViewModel
import de.weldetia.dsbplayer.global.Config
import de.weldetia.dsbplayer.global.DSBNotification
import de.weldetia.dsbplayer.ui.activity.MenuActivity
import de.weldetia.dsbplayer.ui.customview.MenuItemView
import de.weldetia.dsbplayer.ui.customview.pinview.PinView
import de.weldetia.dsbplayer.ui.fragment.MenuDialogFragment
import de.weldetia.dsbplayer.ui.fragment.base.BaseMenuContentFragment
import de.weldetia.dsbplayer.ui.fragment.base.MenuConfiguration
import de.weldetia.dsbplayer.util.hideKeyboard
import de.weldetia.dsbplayer.util.replaceFragment
import de.weldetia.dsbplayer.util.formatToUUID

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class LicenseEditFragment : BaseMenuContentFragment(), KeyEventListener {

    /**
     * Assigned in onCreate, so it must not be read before then.
     */
    private lateinit var viewModel: LicenseViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Carries raw presses of the 2 and 3 keys, for the buffering pipeline set up in onViewCreated.
     */
    private val numberInputSubject = PublishSubject.create<Int>()

    /**
     * Set by numberInputObserver.onSubscribe and disposed in onDestroyView, so buffers stop
     * arriving once the view is gone.
     */
    private var numberInputDisposable: Disposable? = null

    /**
     * Looked up again on every access through requireView, so reading it while the fragment has no
     * view throws IllegalStateException.
     */
    private val etPin: PinView
        get() = requireView().findViewById(R.id.layout_license_edit_pin)

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that viewModelFactory is set before onCreate
        // uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ViewModel is scoped to this fragment, so it survives configuration changes but not
        // the fragment's removal.
        viewModel = ViewModelProviders.of(this, viewModelFactory)[LicenseViewModel::class.java]
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(
        R.layout.fragment_license_edit,
        container,
        false
    )

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )

        // Focus goes to the pin field so that remote key presses edit it at once; typed letters
        // are uppercased by the AllCaps filter, and the keyboard is hidden once entry completes.
        etPin.apply {
            requestFocus()
            filters = arrayOf(InputFilter.AllCaps())
            addTextCompletionListener {
                activity?.hideKeyboard()
            }
        }

        // After the user confirms, the identifier is stored without making it active; the dialog
        // is closed before onClick runs.
        requireView().findViewById<MenuItemView>(R.id.layout_license_edit_btn_add)
            .setOnClickListener { btn ->
                MenuDialogFragment.Builder(R.string.add_identifier)
                    .setPositiveButton(
                        true,
                        R.string.yes
                    ) { dialog ->
                        dialog.close()
                        onClick(btn)
                    }
                    .setNegativeButton(
                        true,
                        R.string.no
                    )
                    .setResultMenuBuilder(getMenuBuilder())
                    .show(this@LicenseEditFragment)
            }

        // Same flow as the plain add button, but onClick gets setActive = true.
        requireView().findViewById<MenuItemView>(R.id.layout_license_edit_btn_add_active)
            .setOnClickListener { btn ->
                MenuDialogFragment.Builder(R.string.add_identifier_set_active)
                    .setPositiveButton(
                        true,
                        R.string.yes
                    ) { dialog ->
                        dialog.close()
                        onClick(
                            btn,
                            true
                        )
                    }
                    .setNegativeButton(
                        true,
                        R.string.no
                    )
                    .setResultMenuBuilder(getMenuBuilder())
                    .show(this@LicenseEditFragment)
            }

        // presses of 2 and 3 are collected for 2.5 s; repeated presses select a-c or d-f
        numberInputSubject
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .buffer(
                2500,
                TimeUnit.MILLISECONDS
            )
            .filter { 1 <= it.size && it.size <= 4 }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(numberInputObserver)

    }

    /**
     * Disposing here stops a pending buffer from reaching etPin after the view is destroyed, where
     * requireView would throw.
     */
    override fun onDestroyView() {
        numberInputDisposable?.dispose()
        numberInputDisposable = null
        super.onDestroyView()
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Returns true so that remote key codes are ignored while the soft keyboard is up, unlike
        // the false returned below.
        if (baseMenuFragment?.isKeyboardShown == true) {
            // If SoftKeyboard shown, do not check key codes!
            return true
        }
        when (event?.keyCode) {
            // num 0-9 or a-f
            KeyEvent.KEYCODE_0 -> {
                etPin.append("0")
            }
            KeyEvent.KEYCODE_1 -> {
                etPin.append("1")
            }
            // 2 and 3 are not appended here; numberInputObserver decides the character once the
            // current 2.5 s buffer closes.
            KeyEvent.KEYCODE_2 -> {
                numberInputSubject.onNext(2)
            }
            KeyEvent.KEYCODE_3 -> {
                numberInputSubject.onNext(3)
            }
            KeyEvent.KEYCODE_4 -> {
                etPin.append("4")
            }
            KeyEvent.KEYCODE_5 -> {
                etPin.append("5")
            }
            KeyEvent.KEYCODE_6 -> {
                etPin.append("6")
            }
            KeyEvent.KEYCODE_7 -> {
                etPin.append("7")
            }
            KeyEvent.KEYCODE_8 -> {
                etPin.append("8")
            }
            KeyEvent.KEYCODE_9 -> {
                etPin.append("9")
            }
            // The colour and media keys supply the letters a to f directly, next to the
            // multi-press route through 2 and 3.
            KeyEvent.KEYCODE_PROG_RED -> {
                etPin.append("a")
            }
            KeyEvent.KEYCODE_PROG_GREEN -> {
                etPin.append("b")
            }
            KeyEvent.KEYCODE_PROG_YELLOW -> {
                etPin.append("c")
            }
            KeyEvent.KEYCODE_MEDIA_REWIND -> {
                etPin.append("d")
            }
            KeyEvent.KEYCODE_MEDIA_PAUSE -> {
                etPin.append("e")
            }
            KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> {
                etPin.append("f")
            }
            KeyEvent.KEYCODE_BACK -> {
                onBackPressed()
            }
            // A centre press clicks the focused view only when it is a Button or a MenuItemView,
            // for example one of the two add buttons.
            KeyEvent.KEYCODE_DPAD_CENTER -> {
                val currentFocus = activity?.currentFocus
                if (currentFocus != null && (currentFocus is Button || currentFocus is MenuItemView)) {
                    currentFocus.performClick()
                }
            }
        }

        // do not consume key events
        return false
    }

    /**
     * With setActive false it stores the identifier and opens LicenseMenuListFragment; with true
     * it stores it as active and opens CurrentLicenseListFragment.
     */
    private fun onClick(
        v: View,
        setActive: Boolean = false
    ) {
        if (checkText(v)) {
            val etPin = requireView().findViewById<PinView>(R.id.layout_license_edit_pin)
            ("${etPin.text}").also {
                // Any exception from formatToUUID or the ViewModel call is logged and shown as an
                // alert, and the fragment stays open.
                try {
                    it.formatToUUID().also { pin ->
                        if (setActive) {
                            viewModel.insertLicenseAndSetActive(pin)
                            DSBNotification.showShortSuccess(
                                v.context,
                                R.string.identifier_added_and_active
                            )
                            replaceFragment(
                                R.id.menu_container,
                                CurrentLicenseListFragment.newInstance()
                            )
                        } else {
                            viewModel.insertLicense(pin)
                            DSBNotification.showShortSuccess(
                                v.context,
                                R.string.identifier_added
                            )
                            replaceFragment(
                                R.id.menu_container,
                                LicenseMenuListFragment.newInstance()
                            )
                        }
                    }
                } catch (e: Exception) {
                    LOG.error(Throwables.getStackTraceAsString(e))
                    DSBNotification.Builder(v.context)
                        .text(getString(R.string.add_identifier_warning))
                        .type(DSBNotification.Type.ALERT)
                        .duration(DSBNotification.Duration.SHORT)
                        .show()
                }
            }

        }
    }

    /**
     * Only a minimum length of 32 characters is enforced here: 31 characters gives an alert and
     * false, while 32 or more pass and the content is left to formatToUUID.
     */
    private fun checkText(v: View): Boolean {
        val etPin = requireView().findViewById<PinView>(R.id.layout_license_edit_pin)
        var checkedText = true
        if (etPin.text.toString().length < 32) {
            DSBNotification.Builder(v.context)
                .text(getString(R.string.add_identifier_warning))
                .type(DSBNotification.Type.ALERT)
                .duration(DSBNotification.Duration.SHORT)
                .show()
            checkedText = false
        }

        return checkedText
    }

    override fun onBackPressed() {
        // Passes the LicenseMenuListFragment companion as the new menu content, so back returns to
        // the license list before the base handling runs.
        menuActivity?.setMenuContentFragment(LicenseMenuListFragment)
        super.onBackPressed()
    }

    /**
     * A new observer object is built on every read of this getter; it is read once, in
     * onViewCreated.
     */
    private val numberInputObserver: Observer<List<Int>>
        get() = object : Observer<List<Int>> {
            override fun onNext(t: List<Int>) {
                // Only the first press decides the key, and the buffer size counts every press: 2,
                // 2, 3 in one buffer gives key 2 with size 3, so "b".
                launch(Dispatchers.Main) {
                    when (t[0]) {
                        2 -> {
                            handleNumberInputTwo(t.size)
                        }

                        3 -> {
                            handleNumberInputThree(t.size)
                        }
                    }
                }
            }

            // An error only logs; the subject then ends and later 2 and 3 presses produce nothing.
            override fun onError(e: Throwable) {
                LOG.error(Throwables.getStackTraceAsString(e))
            }

            override fun onComplete() {}
            override fun onSubscribe(d: Disposable) {
                numberInputDisposable = d
            }
        }

    /**
     * The press count picks the character: 1 gives "2", 2 gives "a", 3 gives "b", 4 gives "c"; the
     * pipeline filter keeps the size within 1 to 4.
     */
    private fun handleNumberInputTwo(size: Int) {
        when (size) {
            1 -> {
                etPin.append("2")
            }
            2 -> {
                etPin.append("a")
            }
            3 -> {
                etPin.append("b")
            }
            4 -> {
                etPin.append("c")
            }
        }
    }

    /**
     * Same scheme for key 3: 1 press gives "3", then "d", "e", "f" for 2 to 4 presses.
     */
    private fun handleNumberInputThree(size: Int) {
        when (size) {
            1 -> {
                etPin.append("3")
            }
            2 -> {
                etPin.append("d")
            }
            3 -> {
                etPin.append("e")
            }
            4 -> {
                etPin.append("f")
            }
        }
    }

    /**
     * Supplies construction and menu layout for this screen, as used by onBackPressed and the add
     * dialogs.
     */
    companion object : MenuConfiguration {

        internal val LOG: Logger = LoggerFactory.getLogger(LicenseEditFragment::class.java)

        /**
         * args is ignored; every call returns a fresh fragment.
         */
        override fun newInstance(args: Bundle?): LicenseEditFragment {
            return LicenseEditFragment()
        }

        /**
         * The keyboard is allowed unless the device model is on the Config blacklist, and both add
         * buttons are hidden while the keyboard is shown.
         */
        override fun getMenuBuilder(args: Bundle?): MenuActivity.MenuBuilder {
            return MenuActivity
                .MenuBuilder()
                .menuTitle(R.string.add_identifier)
                .description(R.string.enter_your_identifier)
                .showLogoBottom(false)
                .remoteControlRight(R.drawable.ic_remote_control_identifiers)
                .canHaveKeyboard(!Config.isModelInKeyboardMagicBlacklist())
                .hideOnKeyboardShown(
                    setOf(
                        R.id.layout_license_edit_btn_add,
                        R.id.layout_license_edit_btn_add_active
                    )
                )
        }

    }
}
