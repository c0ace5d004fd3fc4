package de.weldetia.dsbplayer.ui.fragment.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import de.weldetia.dsbplayer.data.models.enum_.LogType

/**
 * Debug overlay of the player: the log viewers of all log types as swipeable pages.
 */
class DebugPagerFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ViewPager(inflater.context).apply {
        // The pager adapter keeps its pages under the pager's id, so it needs one.
        id = View.generateViewId()
        adapter = object : FragmentStatePagerAdapter(childFragmentManager) {
            override fun getCount() = LogType.values().size

            override fun getItem(position: Int): Fragment = DebugFragment.newInstance(LogType.values()[position])

            override fun getPageTitle(position: Int): CharSequence = getString(LogType.values()[position].titleRes)
        }
    }
}
