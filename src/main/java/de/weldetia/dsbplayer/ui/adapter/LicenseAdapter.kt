/*
 * Shows a list of License records in a RecyclerView, each row with the license id, a check mark
 * and two image buttons. The host fragment supplies the inflation context and the menu activity,
 * the view model carries out deletions, and the menu builder is handed on to the confirmation
 * dialog. Callers push a new list through setData, which replaces the backing list and redraws
 * every row. Rows for an active license show the check mark and have both buttons disabled.
 */
package de.weldetia.dsbplayer.ui.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import de.weldetia.dsbplayer.R
import de.weldetia.dsbplayer.data.models.db.License
import de.weldetia.dsbplayer.data.viewmodel.LicenseViewModel
import de.weldetia.dsbplayer.global.DSBNotification
import de.weldetia.dsbplayer.ui.activity.MenuActivity
import de.weldetia.dsbplayer.ui.fragment.MenuDialogFragment
import de.weldetia.dsbplayer.ui.fragment.base.BaseMenuContentFragment
import de.weldetia.dsbplayer.ui.fragment.license.CurrentLicenseListFragment

class LicenseAdapter(
        private val fragment: BaseMenuContentFragment,
        private val viewModel: LicenseViewModel,
        private val menuBuilder: MenuActivity.MenuBuilder
) : RecyclerView.Adapter<LicenseAdapter.ViewHolder>() {

    /**
     * The adapter owns this list. setData copies into it rather than keeping the caller's list, so
     * later changes to the caller's list do not show until setData is called again.
     */
    private var items: MutableList<License> = ArrayList()

    /**
     * Inflates with the fragment's context rather than the parent's. attachToRoot is false because
     * RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(fragment.context).inflate(R.layout.layout_license_item, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Reads the holder's adapter position rather than the position argument. Because setData
        // always calls notifyDataSetChanged, both normally point at the same item.
        val item = items[holder.adapterPosition]
        holder.licenseText.text = item.id
        // Active license: the check mark is shown and both buttons lose clickability and focus, so
        // they neither react to touch nor receive key focus.
        if (item.isActive) {
            holder.imageCheck.visibility = View.VISIBLE
            disableButton(holder.logoutBtn)
            disableButton(holder.deleteBtn)
        }
        else {
            // Inactive rows re-enable both buttons explicitly, because a holder can be rebound
            // after its item's active state has changed.
            holder.imageCheck.visibility = View.INVISIBLE
            holder.logoutBtn.isEnabled = true
            holder.logoutBtn.isFocusable = true
            holder.deleteBtn.isEnabled = true
            holder.deleteBtn.isFocusable = true
        }

        // Deletion goes straight to the view model with no confirmation. The shown list only
        // changes when setData is called again with new data.
        holder.deleteBtn.setOnClickListener {
            viewModel.deleteLicense(item)
        }

        holder.logoutBtn.setOnClickListener {
            // Opens a yes/no dialog built from the activate_identifier string. Only the yes
            // handler acts: it closes the dialog, shows a short success notification if the
            // fragment still has a context, and switches the menu content to
            // CurrentLicenseListFragment for this row's license.
            MenuDialogFragment.Builder(R.string.activate_identifier)
                    .setPositiveButton(true, R.string.yes)
                    {
                        it.close()
                        fragment.context?.let { it1 -> DSBNotification.showShortSuccess(it1, R.string.identifier_activated) }
                        fragment.menuActivity?.setMenuContentFragment(
                                CurrentLicenseListFragment,
                                Bundle().apply {
                                    // Arguments passed to the new content fragment are doGenerate
                                    // false, forceUpdate true, and the license itself. Passing the
                                    // license through putParcelable requires License to be
                                    // Parcelable.
                                    putBoolean("doGenerate", false)
                                    putBoolean("forceUpdate", true)
                                    putParcelable("license", item)
                                }
                        )
                    }
                    .setNegativeButton(true, R.string.no)
                    .setResultMenuBuilder(menuBuilder)
                    .show(fragment)
        }
    }

    // Every position gets its own view type, so views are not recycled across items
    override fun getItemViewType(position: Int) = position


    /**
     * Replaces every item and redraws the whole list; no diffing is done here.
     */
    fun setData(items: List<License>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Clears clickability and both kinds of focusability, so a disabled button is skipped by touch
     * and by key navigation.
     */
    private fun disableButton(button: ImageButton) {
        button.apply {
            isEnabled = false
            isFocusable = false
            isFocusableInTouchMode = false
        }
    }

    /**
     * Looks up the four row views once per inflated row, so binding does not repeat findViewById.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val licenseText: TextView = view.findViewById(R.id.text_license)
        val logoutBtn: ImageButton = view.findViewById(R.id.btn_logout)
        val deleteBtn: ImageButton = view.findViewById(R.id.btn_delete)
        val imageCheck: ImageView = view.findViewById(R.id.image_check)
    }

    /**
     * DiffUtil callback that treats two licenses as the same item when their ids match, and as
     * unchanged only when the whole objects compare equal. An entry with the same id but unequal
     * contents is reported as changed, not as a removal plus an insertion.
     */
    class LicenseDiffCallback(
            var mOldList: List<License>,
            var mNewList: List<License>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return mOldList.size
        }

        override fun getNewListSize(): Int {
            return mNewList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return mOldList[oldItemPosition].id == mNewList[newItemPosition].id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return mOldList[oldItemPosition] == mNewList[newItemPosition]
        }
    }
}
