/*
 * Exposes a SharedPreferences entry as LiveData. The two factory functions build one for a boolean
 * key or a long key, and the default is returned while the key is unset or after it is removed.
 */
package de.weldetia.dsbplayer.data

import android.content.SharedPreferences

import androidx.lifecycle.LiveData

/**
 * A SharedPreferences value as LiveData: it is read when observed and again whenever its key
 * changes while observed.
 */
class SharedPreferenceLiveData<T>(
    private val prefs: SharedPreferences,
    private val key: String,
    private val read: (SharedPreferences) -> T
) : LiveData<T>() {

    /**
     * Held in a field because SharedPreferences keeps its listeners only weakly. The field also
     * lets onInactive unregister the same instance it registered.
     */
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
        if (changedKey == key) value = read(prefs)
    }

    override fun onActive() {
        super.onActive()
        value = read(prefs)
        prefs.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun onInactive() {
        prefs.unregisterOnSharedPreferenceChangeListener(listener)
        super.onInactive()
    }
}

fun SharedPreferences.booleanLiveData(key: String, default: Boolean): LiveData<Boolean> =
    SharedPreferenceLiveData(this, key) { it.getBoolean(key, default) }

fun longLiveData(prefs: SharedPreferences, key: String, default: Long): LiveData<Long> =
    SharedPreferenceLiveData(prefs, key) { it.getLong(key, default) }
