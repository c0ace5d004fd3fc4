/*
 * Builds the menu footer in code as a single MenuItemView of type BACK, labelled with the back
 * string, without inflating any layout.
 */
package de.weldetia.dsbplayer.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import de.weldetia.dsbplayer.R
import de.weldetia.dsbplayer.data.models.enum_.MenuItemType
import de.weldetia.dsbplayer.ui.customview.MenuItemView

/**
 * Footer of the menu: a back button that acts like the back key.
 */
class MenuFooterFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = MenuItemView(inflater.context).apply {
        setText(getString(R.string.back))
        setType(MenuItemType.BACK)
        // activity is null once the fragment is detached, and the safe call then makes a click do
        // nothing.
        setOnClickListener { activity?.onBackPressed() }
    }
}
