/*
 * Binds a fixed list of MenuItem entries to MenuItemView rows and routes clicks, focus and touch
 * into the menu activity. When the host is a StartMenuListFragment, it also feeds that fragment's
 * description panel. Focus and touch-down both write focusItemPosition, which getFocusedItem
 * reads, so the adapter tracks the last focused or touched row. A click opens the item's
 * configuration fragment in the activity when there is one, then runs the item's action.
 */
package de.weldetia.dsbplayer.ui.adapter

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import de.weldetia.dsbplayer.R
import de.weldetia.dsbplayer.data.ui.MenuItem
import de.weldetia.dsbplayer.ui.activity.MenuActivity
import de.weldetia.dsbplayer.ui.customview.MenuItemView
import de.weldetia.dsbplayer.ui.fragment.StartMenuListFragment

import org.slf4j.LoggerFactory

class MenuItemAdapter(
        val items: List<MenuItem>,
        val activity: MenuActivity,
        private val fragment: Fragment? = null
) : RecyclerView.Adapter<MenuItemAdapter.ViewHolder>() {

    private val LOG = LoggerFactory.getLogger(MenuItemAdapter::class.java)
    /**
     * Index of the last row that gained focus or got a touch-down; it starts at 0.
     */
    var focusItemPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(activity).inflate(R.layout.layout_adapter_menuitem, parent, false))
    }

    override fun getItemCount() = items.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val view: MenuItemView = view.findViewById(R.id.adapter_menuitem)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.view.apply {
            setText(item.title)
            setType(item.type)
            // The toggle is observed only when a host fragment exists, with that fragment as
            // lifecycle owner, so the observers last until the fragment's lifecycle ends.
            fragment?.let { frag ->
                item.toggle.observe(frag, Observer { visible ->
                    setToggle(visible)
                })
            }

            setOnClickListener {
                // The configuration is handled first, so the content fragment is set before the
                // optional action runs. An item may have either, both or neither.
                item.configuration?.let { activity.setMenuContentFragment(it, item.configBundle) }
                item.action?.invoke()
            }

            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    focusItemPosition = position
                    refreshDescription(item)
                }

            }

            // Touches are handled by hand and always consumed by returning true. Down presses the
            // row and records it, and up releases it and calls performClick, which fires the click
            // listener above. Any other action, such as a move, just clears the pressed state.
            setOnTouchListener { v, motionEvent ->
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> {
                        isPressed = true;
                        focusItemPosition = position
                        refreshDescription(item)

                    }
                    MotionEvent.ACTION_UP -> {
                        isPressed = false
                        performClick()

                    }
                    MotionEvent.ACTION_CANCEL -> {
                        isPressed = false
                    }
                    else -> {
                        isPressed = false
                    }
                }
                return@setOnTouchListener true;
            }

            // Binding row 0 requests focus for it. If focus is gained, the focus listener sets
            // focusItemPosition to 0 and refreshes the description.
            if (position == 0) {
                holder.view.requestFocus()
            }
        }

    }

    /**
     * Only a StartMenuListFragment host gets a description. The title comes from the item, while
     * the text and icon are chosen by focusItemPosition, which is set just before each call.
     */
    private fun refreshDescription(item: MenuItem) {
        when (fragment) {
            is StartMenuListFragment -> {
                fragment.setDescriptionTitle(item.title);
                fragment.setDescriptionText(focusItemPosition)
                fragment.setDescriptionIcon(focusItemPosition);
            }
        }
    }

    /**
     * Returns the item at focusItemPosition, which throws IndexOutOfBoundsException when the list
     * is empty.
     */
    fun getFocusedItem() : MenuItem
    {
        return items[focusItemPosition];
    }

}
