/*
 * Polls DataRepository for updates on one background thread while running as a sticky foreground
 * service. onCreate injects dependencies and schedules the polling task. onStartCommand sets the
 * companion isRunning flag and posts the notification. onDestroy disposes the pending update,
 * cancels the schedule, stops the executor and clears the flag. The volatile shouldUpdate flag is
 * cleared when an update starts and set again when its Single succeeds or fails, which keeps later
 * ticks from overlapping an update that is still running.
 */
package de.weldetia.dsbplayer.service

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import com.google.common.base.Throwables
import dagger.android.AndroidInjection
import de.weldetia.dsbplayer.R
import de.weldetia.dsbplayer.data.DataRepository
import de.weldetia.dsbplayer.data.models.settings.SettingsSP
import de.weldetia.dsbplayer.global.App
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class UpdateService : Service() {

    @Inject
    lateinit var dataRepository: DataRepository
    private var executor: ScheduledExecutorService? = null
    private var updateRunnable: Runnable? = null
    private var scheduledFuture: ScheduledFuture<*>? = null
    var disposable: Disposable? = null
    /**
     * It is volatile because the executor thread reads and clears it, while the Single's callbacks
     * set it again, possibly from another thread.
     */
    @Volatile
    var shouldUpdate = true

    companion object {
        internal val LOG: Logger = LoggerFactory.getLogger(UpdateService::class.java)
        var isRunning = false
    }

    override fun onDestroy() {
        LOG.info("UpdateService On Destroy")
        disposable?.dispose()
        disposable = null
        updateRunnable = null
        // cancel(true) interrupts a tick in progress before shutdownNow stops the executor thread.
        scheduledFuture?.cancel(true)
        executor?.shutdownNow()
        executor = null
        isRunning = false
    }

    override fun onCreate() {
        // Injection has to come first because updatePolling's first tick runs with zero delay and
        // uses dataRepository right away.
        AndroidInjection.inject(this)
        super.onCreate()
        updatePolling()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        isRunning = true
        buildNotification()
        return START_STICKY
    }

    private fun updatePolling() {
        if (executor == null) {
            executor = Executors.newSingleThreadScheduledExecutor()
        }
        LOG.info("UpdateManager starts update routine.")
        // updateInterval is taken as seconds. For example, an interval of 30 gives 30 * 1000 =
        // 30000 ms between task starts.
        val refreshTime = SettingsSP.updateInterval * 1000.toLong()
        updateRunnable = Runnable {
            try {
                // Only start a new update once the previous one has finished or failed
                if (shouldUpdate) {
                    shouldUpdate = false
                    // This drops the previous subscription before storing the new one.
                    disposable?.dispose()
                    disposable = null
                    disposable = dataRepository.getUpdateSingle(App.appFirstStart)
                            ?.subscribeBy(
                                    onSuccess = {
                                        shouldUpdate = true
                                    },
                                    onError = {
                                        LOG.error(Throwables.getStackTraceAsString(it))
                                        shouldUpdate = true
                                    })
                }
            } catch (e: Throwable) {
                // Catching here keeps the scheduled task alive, because a ScheduledExecutorService
                // suppresses all later runs once a periodic task throws.
                LOG.error(Throwables.getStackTraceAsString(e))
            }
        }
        // An initial delay of 0 runs the first update at once. Fixed rate starts a tick every
        // refreshTime whether or not the last update has finished, and the shouldUpdate check
        // turns such early ticks into no-ops.
        scheduledFuture = executor?.scheduleAtFixedRate(updateRunnable, 0, refreshTime, TimeUnit.MILLISECONDS)
    }

    private fun buildNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Id 102 keeps this notification apart from KeepAliveService's 101. On O and later the
            // service must post it after being started as a foreground service.
            startForeground(102,
                    Notification.Builder(this, "de.weldetia.dsbplayer")
                            .setContentTitle(getString(R.string.notification_update))
                            .setSmallIcon(R.drawable.exo_icon_play)
                            .setOngoing(true)
                            .setAutoCancel(true).build())
        }
    }
}
