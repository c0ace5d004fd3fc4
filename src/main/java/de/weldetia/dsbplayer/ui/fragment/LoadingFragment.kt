/*
 * Shows a loading screen with a progress bar and a status text, driven by EventBus messages
 * delivered on the main thread. The fragment listens only between onStart and onStop, so messages
 * posted while it is stopped never reach it. A DownloadMessage switches the screen into count
 * mode: INIT shows the bar and sets its maximum, and FINISHED updates the maximum and the
 * progress. A ProgressMessage switches it into text mode: the bar is hidden and the message is
 * shown. Every handler looks the views up again through view!!, so it relies on the fragment's
 * view having been created.
 */
package de.weldetia.dsbplayer.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import dagger.android.support.AndroidSupportInjection
import de.weldetia.dsbplayer.R
import de.weldetia.dsbplayer.data.event.DownloadMessage
import de.weldetia.dsbplayer.data.event.DownloadMessageType
import de.weldetia.dsbplayer.data.event.ProgressMessage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class LoadingFragment : Fragment() {
    companion object {
        private val LOG: Logger = LoggerFactory.getLogger(LoadingFragment::class.java)
    }

    override fun onAttach(context: Context) {
        // Dagger-Android expects fragments to be injected before super.onAttach runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_loading, container, false)
    }

    override fun onStart() {
        super.onStart()

        // This registration pairs with the unregister in onStop, so each start/stop cycle
        // subscribes exactly once.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        LOG.info("onStop")
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onDestroy() {
        LOG.info("onDestroy")
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DownloadMessage) {
        // Only INIT and FINISHED change the screen; any other message type is ignored.
        when (event.type) {
            DownloadMessageType.INIT -> initDownloadProgress(event)
            DownloadMessageType.FINISHED -> {
                // A FINISHED message can arrive while the bar is hidden, for example right after a
                // ProgressMessage. In that case the bar is initialised first: it is shown, the
                // download text is set and the maximum is taken from the event.
                if (view!!.findViewById<ProgressBar>(R.id.start_progressbar).visibility == View.GONE) {
                    initDownloadProgress(event)
                }
                // Example: the bar has max 10 and the event brings maxCount 12 and currentCount 5.
                // The max becomes 12, then the progress is set to 5.
                if (view!!.findViewById<ProgressBar>(R.id.start_progressbar).max != event.maxCount) {
                    view!!.findViewById<ProgressBar>(R.id.start_progressbar).max = event.maxCount
                }
                view!!.findViewById<ProgressBar>(R.id.start_progressbar).progress = event.currentCount
            }
            else -> {
            }
        }
    }

    private fun initDownloadProgress(event: DownloadMessage) {
        if (view!!.findViewById<ProgressBar>(R.id.start_progressbar).visibility == View.GONE) {
            view!!.findViewById<ProgressBar>(R.id.start_progressbar).visibility = View.VISIBLE
        }
        view!!.findViewById<TextView>(R.id.start_progress_text).text =
            context?.resources?.getString(R.string.download_files)
        view!!.findViewById<ProgressBar>(R.id.start_progressbar).max = event.maxCount
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ProgressMessage) {
        // This hides the count display so that only the text is shown. A later DownloadMessage
        // makes the bar visible again.
        if (view!!.findViewById<ProgressBar>(R.id.start_progressbar).visibility == View.VISIBLE) {
            view!!.findViewById<ProgressBar>(R.id.start_progressbar).visibility = View.GONE
        }
        view!!.findViewById<TextView>(R.id.start_progress_text).text = event.message
    }
}
