/*
 * Declares the device operations the player calls through one abstract type, implemented here by a
 * root-shell controller and a Vestel UART controller.
 */
package de.weldetia.dsbplayer.global.hardware

/**
 * Generelle Schnittstelle für Hardware spezifische Funktionen
 */
abstract class HardwareController {
    abstract fun restartDevice()
    abstract fun hideNavigationAndStatusBar()
    abstract fun showNavigationAndStatusBar()
    abstract fun startupDevice()
    abstract fun shutdownDevice()
    abstract fun scheduleShutdownTime()
    abstract fun scheduleStartupTime()
    /**
     * The returned Int is chosen by each implementation; Vestel returns the device reply.
     */
    abstract fun setDeviceVolume(vol: Int): Int
    abstract fun setDisplayBrightness(brightness: Int): Int
    abstract fun getDeviceVolume(): Int
}
