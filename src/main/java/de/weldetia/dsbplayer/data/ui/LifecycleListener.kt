/*
 * Watches a lifecycle and switches the system bars. It hides the navigation and status bars when
 * the owner starts and shows them again when it pauses. Each switch runs in a coroutine launched
 * on GlobalScope.
 */
package de.weldetia.dsbplayer.data.ui

import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import de.weldetia.dsbplayer.util.disableNavigationAndStatusBar
import de.weldetia.dsbplayer.util.enableNavigationAndStatusBar

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LifecycleListener : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onForeground() {
        Log.d("LifecycleListener", "App is in Foreground")
        // Without a dispatcher, GlobalScope.launch runs on Dispatchers.Default, and the job is not
        // cancelled when the lifecycle ends.
        GlobalScope.launch {
            disableNavigationAndStatusBar()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onBackground() {
        Log.d("LifecycleListener", "App is in Background")
        GlobalScope.launch {
            enableNavigationAndStatusBar()
        }
    }

}
