/*
 * Restarts KeepAliveService when this broadcast arrives and that service is not among the running
 * services. KeepAliveService sends the broadcast from its onDestroy, so the two keep each other
 * alive. The start call depends on the API level.
 */
package de.weldetia.dsbplayer.service

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import de.weldetia.dsbplayer.global.App
import org.slf4j.LoggerFactory

class AppRestartReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        LOG.info("onReceive")
        if (!isServiceRunning(KeepAliveService::class.java.name)) {
            // Below O a plain start is used. From O on, startForegroundService obliges
            // KeepAliveService to call startForeground soon after starting.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
                context.startService(Intent(context, KeepAliveService::class.java))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                context.startForegroundService(Intent(context, KeepAliveService::class.java))
            LOG.info("KeepAliveService not running, restarted.")
        } else {
            LOG.info("KeepAliveService still running")
        }
    }

    private fun isServiceRunning(serviceClassName: String): Boolean {
        val activityManager = App.appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        // Integer.MAX_VALUE puts no practical cap on the list, so every reported service is
        // compared by its fully qualified class name.
        for (runningServiceInfo in activityManager.getRunningServices(Integer.MAX_VALUE)) {
            if (runningServiceInfo.service.className == serviceClassName) {
                return true
            }
        }
        return false
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(AppRestartReceiver::class.java)
    }
}
