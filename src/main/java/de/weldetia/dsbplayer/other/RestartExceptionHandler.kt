/*
 * Handles uncaught exceptions by logging the stack trace and a memory report, then finishing the
 * context if it is an Activity and ending the process. System memory is logged first, then each
 * running app process in ascending pid order.
 */
package de.weldetia.dsbplayer.other

import android.app.Activity
import android.app.ActivityManager
import android.app.ActivityManager.MemoryInfo
import android.content.Context
import android.os.Process

import com.google.common.base.Throwables

import de.weldetia.dsbplayer.global.App

import java.util.TreeMap

import org.slf4j.LoggerFactory

class RestartExceptionHandler(private val context: Context) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, ex: Throwable?) {
        if (ex != null) {
            LOG.error(Throwables.getStackTraceAsString(ex))
        }
        getMemoryInfo()
        if (context is Activity) {
            context.finish()
        }
        // Kills the own process; System.exit(2) follows as a second way to end it.
        Process.killProcess(Process.myPid())
        System.exit(2)
    }

    private fun getMemoryInfo() {
        val activityManager = App.appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        // 0x100000 is 1024*1024, so byte values are shown as whole megabytes rounded down:
        // 3,000,000 bytes logs as 2 mb.
        LOG.info(" memoryInfo.availMem " + memoryInfo.availMem / 0x100000L + " mb")
        LOG.info(" memoryInfo.totalMem " + memoryInfo.totalMem / 0x100000L + " mb")
        LOG.info(" memoryInfo.lowMemory " + memoryInfo.lowMemory)
        LOG.info(" memoryInfo.threshold " + memoryInfo.threshold / 0x100000L + " mb")
        val procInfos = activityManager.runningAppProcesses
        // A TreeMap keyed by pid sorts processes by pid and keeps only the last name for a
        // repeated pid.
        val procNames = TreeMap<Int, String>()
        for (procInfo in procInfos) {
            procNames.put(procInfo.pid, procInfo.processName)
        }
        val keys = procNames.keys
        for (pid in keys) {
            val pids = IntArray(1)
            pids[0] = pid
            val pidMemoryInfoArray = activityManager.getProcessMemoryInfo(pids)
            for (pidMemoryInfo in pidMemoryInfoArray) {
                LOG.info(String.format("** MEMINFO in pid %d [%s] **\n", pids[0], procNames[pids[0]]))
                // Debug.MemoryInfo totals are in kB, so dividing by 1024 gives whole MB.
                LOG.info(" pidMemoryInfo.getTotalPrivateDirty(): " + pidMemoryInfo.totalPrivateDirty / 1024 + " mb")
                LOG.info(" pidMemoryInfo.getTotalPss(): " + pidMemoryInfo.totalPss / 1024 + " mb")
                LOG.info(" pidMemoryInfo.getTotalSharedDirty(): " + pidMemoryInfo.totalSharedDirty / 1024 + " mb")
            }
        }
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(RestartExceptionHandler::class.java)
    }

}
