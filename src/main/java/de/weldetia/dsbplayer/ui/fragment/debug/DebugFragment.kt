/*
 * Shows one log file, chosen by a LogType argument, as a scrolling list of lines and keeps it
 * current by polling. onCreate reads the type from the arguments, and onCreateView sets up the
 * RecyclerView and starts a FileAlterationMonitor. At the end of every poll cycle, the file is
 * reread on the IO dispatcher and delivered through LiveData to the adapter on the main thread.
 * pauseLog allows only one read in flight at a time, and autoScroll keeps the list at its last
 * line until the user scrolls. The companion builds instances and menu titles around the same
 * "logType" bundle key.
 */
package de.weldetia.dsbplayer.ui.fragment.debug

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.common.base.Throwables
import dagger.android.support.AndroidSupportInjection
import de.weldetia.dsbplayer.R
import de.weldetia.dsbplayer.data.models.enum_.LogType
import de.weldetia.dsbplayer.ui.activity.MenuActivity
import de.weldetia.dsbplayer.ui.adapter.TextAdapter
import de.weldetia.dsbplayer.ui.fragment.base.BaseMenuContentFragment
import de.weldetia.dsbplayer.ui.fragment.base.MenuConfiguration
import de.weldetia.dsbplayer.util.SystemUtil
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.apache.commons.io.FileUtils
import org.apache.commons.io.monitor.FileAlterationListener
import org.apache.commons.io.monitor.FileAlterationMonitor
import org.apache.commons.io.monitor.FileAlterationObserver
import org.slf4j.LoggerFactory

class DebugFragment : BaseMenuContentFragment() {

    private val systemUtil = SystemUtil

    private lateinit var logType: LogType

    private lateinit var adapter: TextAdapter

    private var autoScroll = true

    private var pauseLog: Boolean = false

    private lateinit var monitor: FileAlterationMonitor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With null arguments, logType stays unset and observeLogFile throws on first access; a
        // bundle without the key fails the cast instead.
        arguments?.let {
            logType = it.getSerializable("logType") as LogType
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_debug, container, false)
        val layoutManager = LinearLayoutManager(rootView.context, LinearLayoutManager.VERTICAL, false)

        rootView.findViewById<RecyclerView>(R.id.debug_recycler).layoutManager = layoutManager
        adapter = TextAdapter(rootView.context)

        rootView.findViewById<RecyclerView>(R.id.debug_recycler).adapter = adapter

        rootView.findViewById<RecyclerView>(R.id.debug_recycler).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Any scroll-state change turns auto-scroll off for good, because nothing in this
                // class sets it back to true.
                autoScroll = false
            }
        })

        observeLogFile()
        return rootView
    }

    private fun observeLogFile() {
        // Uses the same mapping from type to file as readFile.
        val file = when (logType) {
            LogType.ERROR -> systemUtil.errorLogFile
            LogType.FILES -> systemUtil.filesLogFile
            LogType.REMOTE -> systemUtil.remoteLogFile
            LogType.DEBUG -> systemUtil.debugLogFile
        }

        val observer = FileAlterationObserver(file?.absolutePath)
        // The monitor polls the observed path every 1000 ms on its own thread until onDestroy
        // stops it.
        monitor = FileAlterationMonitor(1000)

        // Only onStop acts, and the create, change and delete callbacks just log, so the list is
        // reread after every cycle whether or not the file changed.
        observer.addListener(object : FileAlterationListener {
            override fun onStart(p0: FileAlterationObserver?) {}

            override fun onDirectoryChange(p0: File?) {}

            override fun onDirectoryCreate(p0: File?) {}

            override fun onDirectoryDelete(p0: File?) {}

            override fun onFileCreate(p0: File?) {
                LOG.info("onFileCreate")
            }

            override fun onFileChange(p0: File?) {
                LOG.info("onFileChange")
            }

            override fun onFileDelete(p0: File?) {
                LOG.info("onFileDelete")
            }

            // Re-reads the log after each polling cycle unless a read is still pending
            override fun onStop(p0: FileAlterationObserver?) {
                // This runs on the monitor thread. The flag is cleared on the main thread after
                // the lines are shown, or in readFile when the read fails.
                if (!pauseLog) {
                    pauseLog = true
                    readLogFileAndSetText()
                }
            }

        })

        monitor.addObserver(observer)
        monitor.start()
    }

    private fun readLogFileAndSetText() {
        try {
            val liveData = readFile(logType)
            // LiveData.observe must be called on the main thread. If activity is null, no observer
            // is attached, pauseLog stays true and later cycles skip reading.
            activity?.runOnUiThread {
                // Each read makes a new LiveData and a new lifecycle-bound observer, which fires
                // once the lines are posted.
                liveData.observe(this@DebugFragment, Observer { data ->
                    val progressBar = view!!.findViewById<ProgressBar>(R.id.debug_progress)
                    progressBar.visibility = View.GONE
                    adapter.setData(data)
                    // For example, a 120-line log scrolls to position 119, the last line.
                    if (autoScroll) {
                        view!!.findViewById<RecyclerView>(R.id.debug_recycler)
                            .scrollToPosition(adapter.itemCount - 1)
                    }
                    // Clearing the flag here lets the next onStop start another read.
                    pauseLog = false
                })
            }
        } catch (e: IOException) {
            LOG.error(e.message)
        } catch (e: Exception) {
            LOG.error(e.message)
        }
    }

    private fun readFile(logType: LogType): LiveData<List<String>> {
        val liveData = MutableLiveData<List<String>>()
        // FileUtils.readLines returns one string per line. postValue hands the list to the main
        // thread, so the returned LiveData holds nothing until the read finishes.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                liveData.postValue(
                    when (logType) {
                        LogType.ERROR -> FileUtils.readLines(systemUtil.errorLogFile, "utf-8")
                        LogType.FILES -> FileUtils.readLines(systemUtil.filesLogFile, "utf-8")
                        LogType.REMOTE -> FileUtils.readLines(systemUtil.remoteLogFile, "utf-8")
                        LogType.DEBUG -> FileUtils.readLines(systemUtil.debugLogFile, "utf-8")
                    }
                )
            } catch (ex: Throwable) {
                LOG.error(Throwables.getStackTraceAsString(ex))
                // A failed read posts nothing, so the observer never clears the flag; clearing it
                // here lets the next cycle try again.
                pauseLog = false
            }
        }
        return liveData
    }

    override fun onBackPressed() {
        menuActivity?.setMenuContentFragment(LogMenuListFragment)
        super.onBackPressed()
    }


    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)

        super.onAttach(context)
    }

    override fun onDestroy() {
        // monitor is set only in onCreateView, so this needs the view to have been created.
        monitor.stop()
        super.onDestroy()
    }

    companion object : MenuConfiguration {
        private val LOG = LoggerFactory.getLogger(DebugFragment::class.java)

        /**
         * Builds the same bundle as getBundle.
         */
        fun newInstance(logType: LogType): DebugFragment {
            val fragment = DebugFragment().apply {
                val bundle = Bundle()
                bundle.putSerializable("logType", logType)
                this.arguments = bundle
            }
            return fragment
        }

        /**
         * The extras must carry a LogType under "logType", as getBundle builds them, or onCreate
         * fails.
         */
        override fun newInstance(extras: Bundle?) = DebugFragment().apply {
            arguments = extras
        }

        override fun getMenuBuilder(args: Bundle?) = MenuActivity.MenuBuilder()
            .menuTitle(
                (args?.getSerializable("logType") as? LogType)?.titleRes ?: R.string.logs_debug
            )

        fun getBundle(logType: LogType): Bundle {
            val bundle = Bundle()
            bundle.putSerializable("logType", logType)
            return bundle
        }
    }
}
