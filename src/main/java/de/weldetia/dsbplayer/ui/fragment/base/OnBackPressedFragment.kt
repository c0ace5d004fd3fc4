/*
 * Makes back-press handling optional by giving onBackPressed an empty default.
 */
package de.weldetia.dsbplayer.ui.fragment.base

import de.weldetia.dsbplayer.data.ui.OnBackPressedListener

interface OnBackPressedFragment : OnBackPressedListener {
    override fun onBackPressed() {}
}
