/*
 * Moves D-pad focus between RecyclerView items when the default focus search runs off the visible
 * views. onFocusSearchFailed climbs from the focused view to its item root and takes that item's
 * adapter position. getNextPos then steps one position in the direction of the key press. In the
 * item at that position it looks for the view with the same id as the focused one. So focus keeps
 * to the same column of the row layout.
 */
package de.weldetia.dsbplayer.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class DPadLinearLayoutManager : LinearLayoutManager {
    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout)
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun onFocusSearchFailed(focused: View, focusDirection: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): View? {
        // The custom lookup runs only when the default search found some view; a null result from
        // super is passed on as null.
        val view = super.onFocusSearchFailed(focused, focusDirection, recycler, state)
        return if (view != null) {
            // The focused view must be a descendant of the RecyclerView, or this walk never stops
            // at an item root.
            var parent: View = focused

            //find root itemLayout, not root of recyclerview
            while (parent.parent !is RecyclerView) parent = parent.parent as View
            // Gives null when the target item has no laid-out view or no view with that id.
            findViewByPosition(getNextPos(getPosition(parent), focusDirection))?.findViewById<View>(focused.id)
        } else null
    }

    //Calculates the next index, clamped to the range 0..itemCount
    private fun getNextPos(currentPos: Int, direction: Int): Int {
        var newInd = currentPos + calcOffsetToNextPosition(direction)
        if (newInd < 0) newInd = 0
        else if (newInd > itemCount) newInd = itemCount
        return newInd
    }

    //Decides the offset to the next position, from a specific direction and orientation
    private fun calcOffsetToNextPosition(direction: Int): Int {
        if (orientation == VERTICAL) {
            when (direction) {
                View.FOCUS_DOWN -> return 1
                View.FOCUS_UP -> return -1
                View.FOCUS_FORWARD -> return 1
            }
        } else {
            when (direction) {
                View.FOCUS_RIGHT -> return 1
                View.FOCUS_LEFT -> return -1
                View.FOCUS_FORWARD -> return 1
            }
        }
        // Keys across the orientation, such as FOCUS_LEFT in a vertical list, give 0 and keep the
        // current item.
        return 0
    }
}
