@file:JvmName("ADBUtilKt")

package de.weldetia.dsbplayer.util

/**
 * run command as root or as normal user
 */
fun runCmd(cmd: String, runWithRoot: Boolean) {
    // Root commands go through RootUtil; otherwise Runtime.exec in this process.
    if (runWithRoot) {
        RootUtil.runCmd(cmd)
    } else {
        ADBUtil.runCmd(cmd)
    }
}
