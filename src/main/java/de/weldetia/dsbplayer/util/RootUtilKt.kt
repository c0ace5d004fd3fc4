/*
 * Shows or hides the system bars through root shell commands: up to Android M by setting the
 * global immersive policy, and on later versions by enabling or disabling the system UI package.
 */
@file:JvmName("RootUtilKt")

package de.weldetia.dsbplayer.util

import android.os.Build

/**
 * Nothing happens without superuser access, because RootUtil.runCmd checks for it first.
 */
fun enableNavigationAndStatusBar() {
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
        RootUtil.runCmd("settings put global policy_control null*")
    } else {
        RootUtil.runCmd("pm enable com.android.systemui && am startservice -n com.android.systemui/.SystemUIService")
    }
}

fun disableNavigationAndStatusBar() {
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
        RootUtil.runCmd("settings put global policy_control immersive.full=*")
    } else {
        RootUtil.runCmd("pm disable com.android.systemui && service call activity 42 s16 com.android.systemui")
    }
}
