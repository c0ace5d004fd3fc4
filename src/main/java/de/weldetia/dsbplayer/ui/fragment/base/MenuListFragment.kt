/*
 * Base for list menus. initAdapter configures menu_recycler with a D-pad linear layout manager,
 * item spacing and a MenuItemAdapter, then tries to focus the first row.
 */
package de.weldetia.dsbplayer.ui.fragment.base

import androidx.recyclerview.widget.RecyclerView

import de.weldetia.dsbplayer.R
import de.weldetia.dsbplayer.data.ui.MenuItem
import de.weldetia.dsbplayer.ui.DPadLinearLayoutManager
import de.weldetia.dsbplayer.ui.adapter.MenuItemAdapter
import de.weldetia.dsbplayer.ui.adapter.SpaceItemDecoration

abstract class MenuListFragment : BaseMenuContentFragment() {

    lateinit var mAdapter: MenuItemAdapter

    open fun initAdapter(menuItems: List<MenuItem>) {
        context?.let {
            val layoutManager = DPadLinearLayoutManager(it, RecyclerView.VERTICAL, false)
            requireView().findViewById<RecyclerView>(R.id.menu_recycler).layoutManager =
                layoutManager

            // Decorations accumulate, so each extra initAdapter call adds the spacing again.
            requireView().findViewById<RecyclerView>(R.id.menu_recycler).addItemDecoration(
                SpaceItemDecoration(
                    resources.getDimensionPixelSize(R.dimen.list_item_space_default)
                )
            )

            menuActivity?.let { mAdapter = MenuItemAdapter(menuItems, it, this) }
            requireView().findViewById<RecyclerView>(R.id.menu_recycler).adapter = mAdapter

            // findViewByPosition returns null until the layout has placed children. In that case
            // no row gets focus here.
            val child = layoutManager.findViewByPosition(0)
            child?.requestFocus()
        }
    }
}
