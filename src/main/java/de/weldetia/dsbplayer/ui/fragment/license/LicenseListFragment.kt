/*
 * Lists every stored license in a vertical RecyclerView laid out by DPadLinearLayoutManager. The
 * LicenseAdapter receives this fragment, the shared view model and a menu builder. Each emission
 * of the observed license list replaces the adapter's data. If there is no context, an alert
 * notification is shown instead. Back returns to the license menu.
 */
package de.weldetia.dsbplayer.ui.fragment.license

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import dagger.android.support.AndroidSupportInjection
import de.weldetia.dsbplayer.R
import de.weldetia.dsbplayer.data.models.db.License
import de.weldetia.dsbplayer.data.viewmodel.LicenseViewModel
import de.weldetia.dsbplayer.global.App
import de.weldetia.dsbplayer.global.DSBNotification
import de.weldetia.dsbplayer.ui.DPadLinearLayoutManager
import de.weldetia.dsbplayer.ui.activity.MenuActivity
import de.weldetia.dsbplayer.ui.adapter.LicenseAdapter
import de.weldetia.dsbplayer.ui.adapter.SpaceItemDecoration
import de.weldetia.dsbplayer.ui.fragment.base.BaseMenuContentFragment
import de.weldetia.dsbplayer.ui.fragment.base.MenuConfiguration
import kotlinx.android.synthetic.main.fragment_license_list.view.*
import org.slf4j.LoggerFactory
import javax.inject.Inject

/**
 * Fragment that shows the list of all licenses in the db
 */
class LicenseListFragment : BaseMenuContentFragment() {
    /**
     * Injected in onAttach before onCreate uses it to create the view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: LicenseViewModel

    /**
     * Stays null when there is no menuActivity at view creation. Later setData calls then do
     * nothing and the list stays empty.
     */
    private var adapter: LicenseAdapter? = null

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(LicenseViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_license_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When context is null, the whole setup is skipped and the alert below uses the
        // application context.
        context?.let {
            val layoutManager = DPadLinearLayoutManager(it, RecyclerView.VERTICAL, false)
            with(requireView().recyclerview) {
                this.layoutManager = layoutManager
                // The gap between items comes from the list_item_space_small dimension, converted
                // to pixels.
                addItemDecoration(SpaceItemDecoration(it.resources.getDimensionPixelSize(R.dimen.list_item_space_small)))

                // The adapter is created only while a menu activity is present.
                this@LicenseListFragment.adapter = menuActivity?.let {
                    LicenseAdapter(this@LicenseListFragment, viewModel, getMenuBuilder())
                }

                this.adapter = this@LicenseListFragment.adapter
                // Focus goes to the list so D-pad input reaches it first.
                this.requestFocus()
            }

            // Each emitted list replaces the adapter's contents as a whole.
            viewModel.getAllLicenses().observe(this, Observer<List<License>> {
                adapter?.setData(it)
            })
        } ?: DSBNotification.Builder(App.appContext).text("An unknown error occurred.").type(DSBNotification.Type.ALERT).show()
    }

    companion object : MenuConfiguration {
        private val LOG = LoggerFactory.getLogger(LicenseListFragment::class.java)

        /**
         * Needs no arguments, so the bundle is ignored.
         */
        override fun newInstance(bundle: Bundle?): LicenseListFragment = LicenseListFragment()

        override fun getMenuBuilder(bundle: Bundle?): MenuActivity.MenuBuilder =
            MenuActivity.MenuBuilder()
                .menuTitle(R.string.saved_identifications)
    }

    override fun onBackPressed() {
        // Back puts the license menu into the content area before the default back handling runs.
        menuActivity?.setMenuContentFragment(LicenseMenuListFragment)
        super.onBackPressed()
    }
}
