package de.weldetia.dsbplayer.util

import com.google.common.base.Throwables
import org.slf4j.LoggerFactory

object ADBUtil {
    fun runCmd(cmd: String) {
        val LOG = LoggerFactory.getLogger(ADBUtil::class.java)
        try {
            // Blocks until the process exits; failures are logged, never thrown.
            val p = Runtime.getRuntime().exec(cmd)
            p.waitFor()
        } catch (e: Throwable) {
            LOG.error(Throwables.getStackTraceAsString(e))
        }
    }
}
