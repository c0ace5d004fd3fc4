package de.weldetia.dsbplayer.global.hardware

import com.google.common.base.Throwables

import de.weldetia.dsbplayer.util.disableNavigationAndStatusBar
import de.weldetia.dsbplayer.util.enableNavigationAndStatusBar
import de.weldetia.dsbplayer.util.runCmd

import eu.chainfire.libsuperuser.Shell

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.slf4j.LoggerFactory

/**
 * Implementiert alle Hardware Funktionen, die mit Root Berechtigung funktionieren.
 *
 * wrapper um Shell.SU um aufrufe die root benutzen
 */
class RootHardwareController : HardwareController() {
    private val logger = LoggerFactory.getLogger(RootHardwareController::class.java)

    /**
     * startet das Gerät per "reboot" mit Root Rechten neu (asynchron).
     */
    override fun restartDevice() {
        // Runs on a background coroutine so the blocking su call never holds up the caller.
        // Failures are only logged, never rethrown.
        GlobalScope.launch {
            try {
                Shell.SU.run("reboot")
            } catch (e: Throwable) {
                logger.error(Throwables.getStackTraceAsString(e))
            }
        }
    }

    /**
     * versteckt die Navigationsleiste und Statusbar.
     */
    override fun hideNavigationAndStatusBar() {
        // Any Throwable is caught and logged, so a failed toggle never reaches the caller.
        try {
            disableNavigationAndStatusBar()
        } catch (e: Throwable) {
            logger.error(Throwables.getStackTraceAsString(e))
        }
    }

    override fun showNavigationAndStatusBar() {
        try {
            enableNavigationAndStatusBar()
        } catch (e: Throwable) {
            logger.error(Throwables.getStackTraceAsString(e))
        }
    }

    /**
     * Startup and shutdown send the same power key event (keycode 26). Each call toggles the
     * screen state rather than setting it.
     */
    override fun startupDevice() {
        runCmd("input keyevent 26", true)
    }

    override fun shutdownDevice() {
        runCmd("input keyevent 26", true)
    }

    override fun scheduleShutdownTime() {
    }

    override fun scheduleStartupTime() {
    }

    override fun setDeviceVolume(vol: Int): Int {
        return 0
        // nicht implementiert / möglich?
    }

    override fun setDisplayBrightness(brightness: Int): Int {
        return 100
        // nicht implementiert / möglich?
    }

    override fun getDeviceVolume(): Int {
        return 0
        // nicht implementiert / möglich?
    }
}
