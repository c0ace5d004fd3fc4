/*
 * Shows a scrolling vertical list of strings in an overlay backed by a TextAdapter. The list comes
 * from a RecyclerView in an inflated layout. init builds the view tree and the adapter and must
 * run once before setList or clearList, because those calls go through the lateinit adapter.
 */
package de.weldetia.dsbplayer.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import de.weldetia.dsbplayer.R
import de.weldetia.dsbplayer.ui.adapter.TextAdapter
import kotlinx.android.synthetic.main.layout_overlay.view.*
import org.slf4j.LoggerFactory

class DebugOverlayView: FrameLayout {
    /**
     * Assigned only in init; using it before init throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: TextAdapter

    /**
     * These three constructors do not call init, so the owner must call it before setList or
     * clearList.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, list: List<String>) : super(context) {
        init(list)
    }

    /**
     * Inflates the layout, attaches a top-to-bottom LinearLayoutManager and a new adapter, then
     * loads the first list.
     */
    fun init(list: List<String>) {
        View.inflate(getContext(), R.layout.layout_overlay, this)

        val layoutManager = LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false)
        overlay_rv.layoutManager = layoutManager
        adapter = TextAdapter(getContext())
        overlay_rv.adapter = adapter

        adapter.setData(list)
    }

    fun setList(list: List<String>){
        adapter.setData(list)
    }

    fun clearList(){
        adapter.clear()
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(DebugOverlayView::class.java)
    }
}
