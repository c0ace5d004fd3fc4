/*
 * Watches system settings and, while locked, resets each listed audio stream to its recorded
 * volume. register records a baseline for every stream before it starts observing Settings.System.
 * onChange then either restores the streams that changed or, after allowVolumeChange, takes the
 * current levels as the new baseline. Locking is on by default, and the no-argument Handler binds
 * the observer to the looper of the thread that first touches this object.
 */
package de.weldetia.dsbplayer.global

import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import android.provider.Settings

object VolumeManager : ContentObserver(Handler()) {


    private class Volume(val type : Int, var prevVolume : Int? = null) {
        val volume: Int?
            get() = audioManager?.getStreamVolume(type)

        /**
         * Gives false when there is no baseline, or when audioManager is null because the current
         * level then defaults to the baseline; e.g. baseline 5 and current 7 give -2, so it
         * returns true.
         */
        fun hasVolumeChanged() =
            prevVolume?.let {
                it - (audioManager?.getStreamVolume(type) ?: it) != 0 } == true

        fun setVolume(value: Int, flags : Int = 0) =
            audioManager?.setStreamVolume(type, value, flags)
    }

    private var audioManager: AudioManager? = null
    private val volumes: Set<Volume> = setOf(
        Volume(AudioManager.STREAM_MUSIC),
        Volume(AudioManager.STREAM_SYSTEM),
        Volume(AudioManager.STREAM_RING),
        Volume(AudioManager.STREAM_NOTIFICATION),
        Volume(AudioManager.STREAM_DTMF),
        Volume(AudioManager.STREAM_VOICE_CALL),
        Volume(AudioManager.STREAM_ALARM)
    )
    private var lockVolumeChange = true

    fun register(context: Context) {
        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The baseline is taken before observing, so the first onChange has values to compare
        // against.
        volumes.forEach { it.prevVolume = it.volume }
        // With the second argument true, changes to any setting under the system URI trigger
        // onChange.
        context.contentResolver.registerContentObserver(Settings.System.CONTENT_URI, true, this)
    }

    fun unregister(contentResolver: ContentResolver) {
        contentResolver.unregisterContentObserver(this)
    }

    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)

        if (lockVolumeChange)
            volumes.forEach {
                it.prevVolume?.let { prevVolume ->
                    if (it.hasVolumeChanged()) {
                        // After restoring, the level matches the baseline, so a repeated onChange
                        // finds no difference.
                        it.setVolume(prevVolume)
                    }
                }
            }
        else
            volumes.forEach {
                // While unlocked, the levels seen now become the values that a later lock
                // restores.
                it.prevVolume = it.volume
            }
    }

    fun lockVolumeChange() {
        lockVolumeChange = true
    }

    fun allowVolumeChange() {
        lockVolumeChange = false
    }
}
