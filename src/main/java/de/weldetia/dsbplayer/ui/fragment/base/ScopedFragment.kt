/*
 * Gives subclasses a main-thread coroutine scope whose job lives from onCreate to onDestroy, so
 * launched coroutines are cancelled with the fragment.
 */
package de.weldetia.dsbplayer.ui.fragment.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

abstract class ScopedFragment : Fragment(), CoroutineScope {

    private lateinit var job: Job

    /**
     * Reading this before onCreate has set the lateinit job throws.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        job = Job()
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }
}
