/*
 * Sets up the app process at launch: it records the start time, calls
 * disableNavigationAndStatusBar, fills its fields through Dagger, grants permissions, starts
 * services, stores default settings, and sets up volume and orientation handling. The order inside
 * onCreate matters, because setupInitialSettings and OrientationManager.init read injected fields
 * that exist only after initDagger. UpdateService is started and stopped by network-state
 * callbacks. The companion object holds the single instance as appContext and offers helpers that
 * close the app or restart UpdateService.
 */
package de.weldetia.dsbplayer.global

import android.content.pm.PackageManager
import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build

import androidx.core.content.edit
import androidx.lifecycle.ProcessLifecycleOwner

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import dagger.android.HasBroadcastReceiverInjector
import dagger.android.HasServiceInjector

import de.weldetia.dsbplayer.data.db.local_dao.AlarmLocalDao
import de.weldetia.dsbplayer.data.ui.LifecycleListener
import de.weldetia.dsbplayer.di.component.AppComponent
import de.weldetia.dsbplayer.di.component.DaggerAppComponent
import de.weldetia.dsbplayer.service.KeepAliveService
import de.weldetia.dsbplayer.service.UpdateService
import de.weldetia.dsbplayer.util.disableNavigationAndStatusBar
import de.weldetia.dsbplayer.util.enableNavigationAndStatusBar
import de.weldetia.dsbplayer.util.runCmd
import de.weldetia.dsbplayer.util.SystemUtil

import eu.chainfire.libsuperuser.Shell

import java.util.Date

import javax.inject.Inject

import kotlin.system.exitProcess

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Implements the three HasXInjector interfaces so that Dagger's Android injection can find the
 * injectors for activities, services and broadcast receivers.
 */
class App : Application(), HasActivityInjector, HasServiceInjector, HasBroadcastReceiverInjector {
    @Inject
    lateinit var activityInjector: DispatchingAndroidInjector<Activity>

    @Inject
    lateinit var serviceInjector: DispatchingAndroidInjector<Service>

    @Inject
    lateinit var broadcastReceiverInjector: DispatchingAndroidInjector<BroadcastReceiver>

    /**
     * Stays uninitialised until initDagger runs, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var sharedPrefs: SharedPreferences

    @Inject
    lateinit var alarmLocalDao: AlarmLocalDao
    private lateinit var component: AppComponent
    /**
     * Created lazily, so setupLifecycleListener is the first code that builds it.
     */
    private val lifecycleListener: LifecycleListener by lazy { LifecycleListener() }

    init {
        // Runs in the constructor, so appContext works even before onCreate, but injected fields
        // are still empty at that point.
        instance = this
    }

    override fun onCreate() {
        super.onCreate()
        // startDate is built from the same millisecond value, so the two fields always match.
        SystemUtil.startTime = System.currentTimeMillis()
        SystemUtil.startDate = Date(SystemUtil.startTime)
        disableNavigationAndStatusBar()
        setupLifecycleListener()
        // Must run before setupInitialSettings and OrientationManager.init, which both read
        // injected fields.
        initDagger()
        forceGrantPermissions()
        // Called before startServices, which registers a listener with NetworkStateManager.
        NetworkStateManager.enable(applicationContext)
        startServices()
        setupInitialSettings()
        VolumeManager.register(applicationContext)
        VolumeManager.lockVolumeChange()
        OrientationManager.init(sharedPrefs)
    }

    private fun setupInitialSettings() {
        // Each default is written only when its key is missing, so values that were already saved
        // survive a restart.
        if (!sharedPrefs.contains("pin")) sharedPrefs.edit { putString("pin", "0000") }
        if (!sharedPrefs.contains("offline_indicator")) sharedPrefs.edit { putBoolean("offline_indicator", true) }
        // Runs on Dispatchers.IO because of the DAO write, so both the "daily_restart" value and
        // the recurring alarm appear a little after onCreate returns. The alarm gets 0, 0,
        // matching the stored "0:0".
        if (!sharedPrefs.contains("daily_restart")) GlobalScope.launch(Dispatchers.IO) {
            sharedPrefs.edit { putString("daily_restart", "0:0") }
            alarmLocalDao.saveAlarm(0, 0, intentAction = "de.weldetia.dscplayer.intent.action.RESTART", recurringDaily = true)
        }
    }

    private fun initDagger() {
        component = DaggerAppComponent.builder().application(this).build()
        component.inject(this)
    }

    private fun startServices() {
        // On API 26 and above, a foreground service's notification needs its channel to exist
        // first, so the channel is created before either service starts.
        buildNotificationChannel()
        val keepAlive = Intent(this, KeepAliveService::class.java)
        // The two checks cover opposite API ranges, so exactly one start call runs. From API 26
        // on, startForegroundService requires the service to call startForeground soon after it
        // starts.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) startService(keepAlive)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) startForegroundService(keepAlive)

        val updateService = Intent(this, UpdateService::class.java)
        NetworkStateManager.addListener(this, listener = object : NetworkStateManager.NetworkStateListener {
            override fun onNetworkAvailable() {
                // The isRunning check keeps repeated availability callbacks from starting the
                // service again while it runs.
                if (!UpdateService.isRunning) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) startService(updateService)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) startForegroundService(updateService)
                }
            }

            override fun onNetworkUnavailable() {
                if (UpdateService.isRunning) stopService(updateService)
            }

        })
    }

    private fun buildNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Calling this on every launch is harmless, because creating a channel whose id
            // already exists does not reset its importance.
            getSystemService(NotificationManager::class.java)
                    ?.createNotificationChannel(NotificationChannel(
                            "de.weldetia.dsbplayer",
                            "Service Channel",
                            NotificationManager.IMPORTANCE_HIGH
                    ))
        }
    }

    private fun setupLifecycleListener() {
        val lifecycleObserver = ProcessLifecycleOwner.get()
        lifecycleObserver.lifecycle.addObserver(lifecycleListener)
    }

    /**
     * Force grants the needed permissions on every app start via shell commands.
     */
    private fun forceGrantPermissions() {
        // The ACCESS_SUPERUSER grant is tried only when su is available, and it runs on a
        // background coroutine.
        if (Shell.SU.available()) {
            GlobalScope.launch(Dispatchers.Default) {
                // A command runs only for permissions not yet held.
                if (appContext.checkCallingOrSelfPermission("android.permission.ACCESS_SUPERUSER") == PackageManager.PERMISSION_DENIED)
                    runCmd("pm grant ${applicationContext.packageName} android.permission.ACCESS_SUPERUSER", true)
            }
        }

        // These three grants are tried whether or not su is available. Each permission is checked
        // on its own, so for example only READ_PHONE_STATE is granted if just that one is denied.
        GlobalScope.launch(Dispatchers.Default) {
            if (appContext.checkCallingOrSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_DENIED)
                runCmd("pm grant ${applicationContext.packageName} android.permission.READ_EXTERNAL_STORAGE", false)
            if (appContext.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_DENIED)
                runCmd("pm grant ${applicationContext.packageName} android.permission.WRITE_EXTERNAL_STORAGE", false)
            if (appContext.checkCallingOrSelfPermission("android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_DENIED)
                runCmd("pm grant ${applicationContext.packageName} android.permission.READ_PHONE_STATE", false)
        }
    }

    override fun activityInjector(): AndroidInjector<Activity> = activityInjector

    override fun serviceInjector(): AndroidInjector<Service> = serviceInjector

    override fun broadcastReceiverInjector(): AndroidInjector<BroadcastReceiver> = broadcastReceiverInjector

    companion object {
        // Made on first use: the first logger configures logback-android, which needs the app's
        // files directory, and App's class is set up before Android has registered the app.
        private val LOG: Logger by lazy { LoggerFactory.getLogger(App::class.java) }
        private var instance: App? = null

        /**
         * Throws NullPointerException if it is read before App has been constructed.
         */
        val appContext: App get() = instance!!
        /**
         * restartUpdateService sets this back to true before starting the service again.
         */
        var appFirstStart = true

        /**
         * Stops both services first. The inner launch begins only after
         * enableNavigationAndStatusBar returns, so exitProcess runs after that call on the main
         * dispatcher.
         */
        fun closeApp() {
            appContext.also {
                KeepAliveService.stopService(it)
                it.stopService(Intent(it, UpdateService::class.java))
            }
            GlobalScope.launch {
                enableNavigationAndStatusBar()
                launch(Dispatchers.Main) {
                    exitProcess(0)
                }
            }
        }

        /**
         * Stops the service before starting it again, so UpdateService gets a fresh start with
         * appFirstStart set to true.
         */
        fun restartUpdateService() {
            appContext.also {
                val intent = Intent(it, UpdateService::class.java)
                it.stopService(intent)
                appFirstStart = true
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) it.startService(intent)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) it.startForegroundService(intent)
            }
        }
    }
}
