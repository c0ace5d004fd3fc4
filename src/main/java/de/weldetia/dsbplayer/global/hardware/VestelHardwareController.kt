/*
 * Maps the abstract hardware calls onto short text commands sent over UART through the given
 * BaseActivity, turning numeric replies into Ints. Calls with no UART command do nothing, and
 * brightness always reports 100.
 */
package de.weldetia.dsbplayer.global.hardware

import de.weldetia.dsbplayer.ui.activity.BaseActivity

/**
 * Implementiert alle Hardware Funktionen für Vestel Geräte.
 * befehle werden per UART Schnittstelle über die Activity geschickt
 */
class VestelHardwareController(private val vestelActivity: BaseActivity) : HardwareController() {


    override fun restartDevice() {
        vestelActivity.executeUartCommand("RST")
    }

    override fun hideNavigationAndStatusBar() {
        //implentiert nicht
    }

    override fun showNavigationAndStatusBar() {
        //implentiert nicht
    }

    override fun startupDevice() {
        vestelActivity.executeUartCommand("TON")
    }

    override fun shutdownDevice() {
        vestelActivity.executeUartCommand("TOF")
    }

    override fun scheduleShutdownTime() {
        //implentiert nicht
    }

    override fun scheduleStartupTime() {
        //implentiert nicht
    }

    override fun setDeviceVolume(vol: Int): Int {
        // The reply is parsed as an Int; a null reply gives 0, while a non-numeric reply makes
        // toInt throw NumberFormatException.
        return vestelActivity.executeUartCommand("STV $vol")?.toInt() ?: 0
    }

    override fun setDisplayBrightness(brightness: Int): Int {
        // nicht verfügbar
        return 100
    }

    override fun getDeviceVolume(): Int {
        return vestelActivity.executeUartCommand("GETVOLUME")?.toInt() ?: 0
    }

    /**
     * Sends OSDMENU 1 or 0 and returns the raw reply, which may be null.
     */
    fun toggleOsdMenu(enable: Boolean): String? {
        return vestelActivity.executeUartCommand("OSDMENU ${if (enable) 1 else 0}")
    }
}
