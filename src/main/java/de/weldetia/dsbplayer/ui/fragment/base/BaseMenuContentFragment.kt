/*
 * Base for menu content fragments, giving nullable access to the hosting MenuActivity and its
 * current menu fragment.
 */
package de.weldetia.dsbplayer.ui.fragment.base

import de.weldetia.dsbplayer.ui.activity.MenuActivity

abstract class BaseMenuContentFragment : ScopedFragment(), OnBackPressedFragment {

    val menuActivity: MenuActivity? get() = activity as? MenuActivity

    protected val baseMenuFragment: BaseMenuFragment?
        get() = menuActivity?.mCurrentMenuFragment
}
