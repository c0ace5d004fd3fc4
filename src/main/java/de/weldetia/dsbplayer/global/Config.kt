/*
 * Checks whether the current device model, read from SystemUtil, is in keyboardMagicBlacklist.
 */
package de.weldetia.dsbplayer.global

import de.weldetia.dsbplayer.util.SystemUtil

object Config {

    private val keyboardMagicBlacklist = arrayOf("AFTMM")

    fun isModelInKeyboardMagicBlacklist() = SystemUtil.modelName in keyboardMagicBlacklist

}
