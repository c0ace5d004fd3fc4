/*
 * Shows a list of strings, one TextView per row, inflated with the adapter's own context. setData
 * diffs the current list against the new one and dispatches only the resulting removals and
 * insertions, while clear empties the list and redraws everything.
 */
package de.weldetia.dsbplayer.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import de.weldetia.dsbplayer.R

class TextAdapter(val context: Context) : RecyclerView.Adapter<TextAdapter.ViewHolder>() {

    /**
     * This is a public mutable list. Changing it directly skips the notify calls that setData and
     * clear make.
     */
    val items = mutableListOf<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_textitem, parent, false))
    }

    override fun getItemCount() = items.size


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val text: TextView = view.findViewById(R.id.textitem)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.text.text = items[position]
    }

    fun setData(items: List<String>) {
        // The diff is computed right away while this.items still holds the old contents. It must
        // run before the clear below, because the callback holds this same list object.
        val diffCallback = StringDiffCallback(this.items, items)
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        this.items.clear()
        this.items.addAll(items)
        // Dispatching after the list holds the new items lets RecyclerView read the new contents
        // while applying updates. Example: old [a, b] and new [b, c] give a removal of a and an
        // insertion of c.
        diffResult.dispatchUpdatesTo(this)
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Both checks compare strings for equality, so a changed string shows up as a removal plus an
     * insertion rather than a content change.
     */
    class StringDiffCallback(
            private val mOldList: List<String>,
            private val mNewList: List<String>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return mOldList.size
        }

        override fun getNewListSize(): Int {
            return mNewList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return mOldList[oldItemPosition] == mNewList[newItemPosition]
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return mOldList[oldItemPosition] == mNewList[newItemPosition]
        }
    }

}
