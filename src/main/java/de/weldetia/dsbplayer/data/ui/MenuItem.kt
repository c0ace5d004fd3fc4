/*
 * Holds one menu entry: its title, a kind that defaults to ACTION, an optional configuration,
 * bundle, fragment and sub-text, a toggle state and a click callback. Every property is a var, and
 * toggle starts as a MutableLiveData with no value set.
 */
package de.weldetia.dsbplayer.data.ui

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import de.weldetia.dsbplayer.data.models.enum_.MenuItemType
import de.weldetia.dsbplayer.ui.fragment.base.MenuConfiguration

data class MenuItem(
        var title: String,
        var type: MenuItemType = MenuItemType.ACTION,
        var configuration: MenuConfiguration? = null,
        var configBundle: Bundle? = null,
        var fragment: Fragment? = null,
        var subText: String? = null,
        var toggle: LiveData<Boolean> = MutableLiveData<Boolean>(),
        var action: (() -> Unit)? = null
)
