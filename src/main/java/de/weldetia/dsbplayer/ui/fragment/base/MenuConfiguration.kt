/*
 * Contract pairing a content-fragment factory with the MenuBuilder configuring its frame.
 */
package de.weldetia.dsbplayer.ui.fragment.base

import android.os.Bundle

import de.weldetia.dsbplayer.ui.activity.MenuActivity

interface MenuConfiguration {
    fun newInstance(bundle: Bundle? = null): BaseMenuContentFragment
    fun getMenuBuilder(bundle: Bundle? = null): MenuActivity.MenuBuilder
}
