package de.weldetia.dsbplayer.util

import eu.chainfire.libsuperuser.Shell

import java.io.IOException

/**
 * Functions used with system/root operations.
 */
object RootUtil {

    /**
     * Executes the provided command as super user.
     */
    fun runCmd(cmd: String) {
        // Without root the command is skipped silently; failures are only logged and never reach
        // the caller.
        if (Shell.SU.available()) {
            try {
                Shell.SU.run(cmd)
            } catch (ioe: IOException) {
                ioe.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
