/*
 * Shows the active license's id as text and as a QR code. The screen is either the welcome screen
 * or the plain identification screen, chosen by flags in the argument bundle. onCreate may first
 * generate a new license, and onViewCreated may first activate a license passed in the bundle.
 * After that, the fragment observes the active license. Each emission redraws the code and watches
 * the stored screen number. Once that number reaches 3 on the welcome screen or in forced mode,
 * the host activity is replaced by MainActivity. The companion builds the bundle and the menu
 * header, so its keys must match those read in the lifecycle methods.
 */
package de.weldetia.dsbplayer.ui.fragment.license

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import com.journeyapps.barcodescanner.BarcodeEncoder
import dagger.android.support.AndroidSupportInjection
import de.weldetia.dsbplayer.R
import de.weldetia.dsbplayer.data.longLiveData
import de.weldetia.dsbplayer.data.models.db.License
import de.weldetia.dsbplayer.data.models.enum_.MenuItemType
import de.weldetia.dsbplayer.data.ui.MenuItem
import de.weldetia.dsbplayer.data.viewmodel.LicenseViewModel
import de.weldetia.dsbplayer.data.viewmodel.ParentLayoutViewModel
import de.weldetia.dsbplayer.ui.activity.MainActivity
import de.weldetia.dsbplayer.ui.activity.MenuActivity
import de.weldetia.dsbplayer.ui.fragment.HelpFragment
import de.weldetia.dsbplayer.ui.fragment.StartMenuListFragment
import de.weldetia.dsbplayer.ui.fragment.base.MenuConfiguration
import de.weldetia.dsbplayer.ui.fragment.base.MenuListFragment
import kotlinx.android.synthetic.main.fragment_current_identification.view.*
import org.slf4j.LoggerFactory
import javax.inject.Inject

/**
 * Fragment showing the current identification as qr code
 */
class CurrentLicenseListFragment : MenuListFragment() {
    /**
     * Used for both view models, so it must be injected before onCreate runs.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Source of the "screenNumber" and "screenId" values that decide when to switch to
     * MainActivity.
     */
    @Inject
    lateinit var sharedPrefs: SharedPreferences
    private lateinit var licenseViewModel: LicenseViewModel
    private lateinit var layoutViewModel: ParentLayoutViewModel

    /**
     * Read from the bundle in onCreateView. It picks the layout, adds the two navigation items and
     * allows the switch to MainActivity.
     */
    private var isWelcome = false
    /**
     * Lets the switch to MainActivity happen even when this is not the welcome screen.
     */
    private var forceUpdate = false

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so both @Inject fields are set before onCreate
        // reads viewModelFactory.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both view models are scoped to this fragment and come from the same injected factory.
        licenseViewModel = ViewModelProviders.of(this, viewModelFactory).get(LicenseViewModel::class.java)
        layoutViewModel = ViewModelProviders.of(this, viewModelFactory).get(ParentLayoutViewModel::class.java)

        arguments?.apply {
            // A missing key reads as false, so a new license is generated only when the bundle
            // asks for it.
            if (getBoolean("doGenerate")) licenseViewModel.generateLicense()
            forceUpdate = getBoolean("forceUpdate")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without arguments this falls back to false, which gives the plain identification layout.
        isWelcome = arguments?.getBoolean(MenuActivity.IS_WELCOME_KEY) ?: false
        // setQRCode looks up text_current_id and image_qr_code in whichever layout is inflated
        // here.
        return if (isWelcome) inflater.inflate(R.layout.fragment_welcome, container, false) else inflater.inflate(R.layout.fragment_current_identification, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If a license was passed, it is made active first, and the active license is observed
        // only after the returned LiveData emits. Otherwise observation starts at once.
        arguments?.getParcelable<License>("license")?.let { newLicense: License ->
            licenseViewModel.setLicenseActive(newLicense).observe(this, Observer { observeActiveLicense() })
        } ?: observeActiveLicense()

        // Only the welcome screen gets the Help and main-menu items. The plain screen sets no
        // adapter here.
        if (isWelcome) {
            initAdapter(
                listOf(
                    MenuItem(getString(R.string.help), MenuItemType.NAVIGATION, HelpFragment),
                    MenuItem(getString(R.string.main_menu), MenuItemType.NAVIGATION, StartMenuListFragment)
                )
            )
        }
    }

    /**
     * Observes the active license in the db to update the QR Code
     */
    private fun observeActiveLicense() {
        // A null emission leaves the display as it is. Each non-null one redraws the code and
        // starts watching the screen number.
        licenseViewModel.getActiveLicense().observe(this, Observer<License?> { license: License? ->
            license?.let {
                setQRCode(it)
                // Reads 0 until a screen number has been stored, so no switch happens before then.
                longLiveData(sharedPrefs, "screenNumber", 0L).observe(this, Observer<Long> { screenNumber ->
                    if (it.id == sharedPrefs.getString("screenId", "00000000-0000-0000-0000-000000000000")) {
                        // switch to the main activity once a screen number of at least 3 is set
                        if ((screenNumber >= 3 && isWelcome) || (screenNumber >= 3 && forceUpdate)) {
                            // If the fragment is detached, activity is null and no switch takes
                            // place.
                            activity?.let { activity ->
                                val bundle = ActivityOptionsCompat.makeCustomAnimation(activity, R.anim.fadein, R.anim.fadeout).toBundle()
                                // The fade animation bundle built above is passed with this intent
                                // to startActivity.
                                val i = Intent(activity, MainActivity::class.java)
                                // The menu activity is finished before MainActivity is started, so
                                // it does not stay on the back stack.
                                activity.finish()
                                activity.startActivity(i, bundle)
                            }
                        }
                    }
                })
            }
        })
    }

    /**
     * Sets the qr code and id text of the license that should be displayed
     */
    private fun setQRCode(license: License) {
        // Encodes only the license id, the same string shown as text.
        val multiFormatWriter = MultiFormatWriter()
        with(requireView()) {
            text_current_id.text = license.id
            // Builds a 150 by 150 QR matrix with UTF-8 encoding and a quiet-zone margin of 2
            // modules.
            val matrix: BitMatrix =
                multiFormatWriter.encode(
                    license.id, BarcodeFormat.QR_CODE, 150, 150, mapOf(
                        EncodeHintType.CHARACTER_SET to "UTF-8",
                        EncodeHintType.MARGIN to 2
                    )
                )
            // Turns the set and unset cells of the matrix into a bitmap.
            val qrCode: Bitmap = BarcodeEncoder().createBitmap(matrix)

            // Without a context after detaching, loading is skipped and the old image stays.
            this@CurrentLicenseListFragment.context?.let {
                // Glide loads the in-memory bitmap at the same 150 by 150 size, and RESOURCE
                // caches the decoded result.
                Glide.with(it)
                    .load(qrCode)
                    .override(150, 150)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(image_qr_code)
            }
        }
    }

    override fun onBackPressed() {
        // Back puts the license menu into the content area before the default back handling runs.
        menuActivity?.setMenuContentFragment(LicenseMenuListFragment)
        super.onBackPressed()
    }

    /**
     * The companion is the MenuConfiguration, so other code passes the class name itself, as in
     * setMenuContentFragment(LicenseMenuListFragment).
     */
    companion object : MenuConfiguration {
        private val LOG = LoggerFactory.getLogger(CurrentLicenseListFragment::class.java)

        /**
         * @param doGenerate whether a new active license should be generated or not
         * @param isWelcomeScreen determines if the header and functionality changes to welcome screen
         * @param forceUpdate overrides the welcome functionality
         */
        fun newInstance(doGenerate: Boolean = false, isWelcomeScreen: Boolean = false, forceUpdate: Boolean = false) =
            newInstance(getBundle(doGenerate, isWelcomeScreen, forceUpdate))

        /**
         * The bundle is used as given. A null bundle leaves every flag false and passes no
         * license.
         */
        override fun newInstance(bundle: Bundle?): CurrentLicenseListFragment = CurrentLicenseListFragment().apply { arguments = bundle }

        /**
         * Each key here must match the one read in onCreate, onCreateView or onViewCreated. For
         * example, getBundle(isWelcomeScreen = true) gives the welcome layout with no generation.
         * A null license stores null, so no activation happens.
         */
        fun getBundle(doGenerate: Boolean = false, isWelcomeScreen: Boolean = false, forceUpdate: Boolean = false, licenseToSetActive: License? = null): Bundle = Bundle().apply {
            putBoolean("doGenerate", doGenerate)
            putBoolean(MenuActivity.IS_WELCOME_KEY, isWelcomeScreen)
            putBoolean("forceUpdate", forceUpdate)
            putParcelable("license", licenseToSetActive)
        }

        /**
         * Reads the same key as onCreateView, so the header matches the inflated layout. The
         * welcome header hides the back button and shows the remote-control icon.
         */
        override fun getMenuBuilder(bundle: Bundle?): MenuActivity.MenuBuilder {
            val isWelcome = bundle?.getBoolean(MenuActivity.IS_WELCOME_KEY) ?: false
            return if (isWelcome) MenuActivity.MenuBuilder()
                .menuTitle(R.string.welcome)
                .description(R.string.welcome_description)
                .showBackButton(false)
                .remoteControlLeft(R.drawable.ic_remote_control_channel)
            else MenuActivity.MenuBuilder()
                .menuTitle(R.string.current_id_title)
                .description(R.string.id_generate_desc)
        }
    }
}
