/*
 * Displays a placeholder while a parent layout has no items and replaces itself with
 * ParentLayoutFragment once the item count is positive. The ParentLayout travels in the arguments
 * bundle from newInstance and is read back in onCreate. Its id then drives an item-count LiveData
 * observed in onViewCreated. The lifecycle order matters: injection happens in onAttach, the view
 * model is created in onCreate, and observation starts once the view exists.
 */
package de.weldetia.dsbplayer.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import dagger.android.support.AndroidSupportInjection

import de.weldetia.dsbplayer.R
import de.weldetia.dsbplayer.data.models.db.ParentLayout
import de.weldetia.dsbplayer.data.viewmodel.PlayerViewModel
import de.weldetia.dsbplayer.ui.fragment.base.OnBackPressedFragment
import de.weldetia.dsbplayer.ui.fragment.base.ScopedFragment
import de.weldetia.dsbplayer.util.replaceFragment

import javax.inject.Inject

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Shown while a parent layout has no items; switches to the
 * [ParentLayoutFragment] once items become available.
 * Use the [NoContentFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class NoContentFragment : ScopedFragment(), OnBackPressedFragment {
    companion object {

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment NoContentFragment.
         */
        fun newInstance(parentLayout: ParentLayout) =
            NoContentFragment().apply {
                arguments = Bundle().apply {
                    // This key must match the one read in onCreate; otherwise parentLayout stays
                    // null and onViewCreated fails on its !!.
                    putParcelable("parentLayout", parentLayout)
                }
            }
    }

    /**
     * Null until onCreate copies it from the arguments.
     */
    private var parentLayout: ParentLayout? = null

    override fun onBackPressed() {
        super.onBackPressed()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: PlayerViewModel

    private val LOG: Logger = LoggerFactory.getLogger(NoContentFragment::class.java)

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that viewModelFactory is set by the time
        // onCreate builds the view model.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same view model instance survives this fragment's
        // configuration changes.
        viewModel =
            ViewModelProviders.of(this, viewModelFactory).get(PlayerViewModel::class.java)
        arguments?.let {
            parentLayout = it.getParcelable("parentLayout")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_nocontent, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is bound to this fragment's lifecycle; a missing parentLayout throws
        // NullPointerException here before anything is observed.
        viewModel.getItemCountByParentLayoutId(parentLayout?.id!!).observe(this, object : Observer<Int> {
            override fun onChanged(t: Int?) {
                // For example, a count of 0 keeps the placeholder, while a count of 3 replaces
                // this fragment in R.id.container with a ParentLayoutFragment for the same layout.
                if (t!! > 0) {
                    this@NoContentFragment.replaceFragment(R.id.container, ParentLayoutFragment.newInstance(parentLayout!!))
                }
            }

        })
    }

}
