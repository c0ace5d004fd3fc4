/*
 * Runs as a sticky foreground service that brings MainActivity up on creation when the app's
 * process is not in the foreground, and that asks AppRestartReceiver to start it again when
 * destroyed. The companion flag restartApp controls that last step. stopService clears the flag
 * before stopping, so that one shutdown skips the restart broadcast. onDestroy then sets it back
 * to true, so any later destruction restarts the service again.
 */
package de.weldetia.dsbplayer.service

import de.weldetia.dsbplayer.BuildConfig
import android.app.ActivityManager
import android.app.Notification
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import de.weldetia.dsbplayer.R
import de.weldetia.dsbplayer.ui.activity.MainActivity
import org.slf4j.LoggerFactory

class KeepAliveService : Service() {

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        if (!checkAppInForeground()) {
            val i = Intent(this, MainActivity::class.java)
            // The flag is needed because the activity is started from a service context rather
            // than from an activity.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(i)
        }
        super.onCreate()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        super.onStartCommand(intent, flags, startId)
        buildNotification()

        // START_STICKY asks the system to recreate the service after killing it.
        return START_STICKY
    }

    private fun checkAppInForeground(): Boolean {
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        var foregroundAppPackageName = ""
        var foregroundPID = 0
        for (appProcess in activityManager.runningAppProcesses) {
            // Only a process named exactly as the application id and rated foreground counts. A
            // pid of 0 marks "not found", which is what the return value tests.
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName == BuildConfig.APPLICATION_ID) {
                foregroundPID = appProcess.pid
                foregroundAppPackageName = appProcess.processName
            }
        }
        LOG.info("processId $foregroundPID, $foregroundAppPackageName ")
        return foregroundPID != 0
    }

    private fun buildNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On O and later this is required because AppRestartReceiver starts the service with
            // startForegroundService. Id 101 differs from UpdateService's 102, so the two
            // notifications stay separate.
            startForeground(101,
                    Notification.Builder(this, "de.weldetia.dsbplayer")
                            .setContentTitle(getString(R.string.notification_service))
                            .setSmallIcon(R.drawable.exo_icon_play)
                            .setOngoing(true)
                            .setAutoCancel(false).build())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LOG.info("onDestroy")
        if (restartApp) {
            sendBroadcast(Intent(this, AppRestartReceiver::class.java))
        }
        restartApp = true
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(KeepAliveService::class.java)
        private var restartApp = true

        fun stopService(context: Context) {
            restartApp = false
            context.stopService(Intent(context, KeepAliveService::class.java))
        }
    }
}
