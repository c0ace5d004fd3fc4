package de.weldetia.dsbplayer.util

import com.google.common.base.Throwables
import org.slf4j.LoggerFactory

object ADBUtil {
    fun runCmd(cmd: String) {
        val LOG = LoggerFactory.getLogger(ADBUtil::class.java)
        try {
            // Blocks until the process exits; failures are logged, never thrown. Its output is
            // read to the end, so a full pipe cannot block it.
            val p = ProcessBuilder(cmd.trim().split("\\s+".toRegex())).redirectErrorStream(true).start()
            p.inputStream.readBytes()
            p.waitFor()
        } catch (e: Throwable) {
            LOG.error(Throwables.getStackTraceAsString(e))
        }
    }
}
