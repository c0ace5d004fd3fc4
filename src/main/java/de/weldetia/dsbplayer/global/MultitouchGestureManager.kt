/*
 * Recognizes swipes made with three or more fingers from raw MotionEvents and reports them to
 * registered GestureListeners. onTouch stores the start position at ACTION_DOWN, tallies the
 * pointer count of each ACTION_MOVE, and at ACTION_UP picks the dominant axis and the most
 * frequent pointer count. The singleton keeps this state between calls, so only one touch sequence
 * can be tracked at a time.
 */
package de.weldetia.dsbplayer.global

import android.view.MotionEvent
import de.weldetia.dsbplayer.util.EventHolder
import kotlin.math.abs

object MultitouchGestureManager : EventHolder<MultitouchGestureManager.GestureListener> {

    override val listeners: MutableSet<GestureListener> = mutableSetOf()

    // How often each pointer count was seen during the current touch sequence
    private var pointerCounts = mutableMapOf<Int, Int>()

    /**
     * MAX_VALUE marks that no ACTION_DOWN was seen since the last reset; an ACTION_UP then is
     * ignored.
     */
    private var downX = Float.MAX_VALUE
    private var downY = Float.MAX_VALUE

    private fun addPointerCount(pointerCount: Int) {
        pointerCounts[pointerCount] = pointerCounts[pointerCount]?.plus(1) ?: 1
    }

    /**
     * Falls back to 1 when no move was recorded, which the three-pointer threshold then rejects.
     */
    private fun getMostPointerCount() = pointerCounts.maxByOrNull { it.value }?.key ?: 1

    private fun notifyListeners(gesture: Gesture) {
        listeners.forEach { it.onGesture(gesture) }
        // State is reset here, after a gesture was emitted, and at each ACTION_DOWN.
        pointerCounts.clear()
        downX = Float.MAX_VALUE
        downY = Float.MAX_VALUE
    }

    /**
     * @return True if a gesture was emitted. Could be used to consume the [MotionEvent].
     */
    fun onTouch(event: MotionEvent): Boolean {
        if (listeners.isEmpty()) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                pointerCounts.clear()
                downX = event.x
                downY = event.y
            }

            MotionEvent.ACTION_MOVE -> {
                addPointerCount(event.pointerCount)
            }

            MotionEvent.ACTION_UP -> {
                if (downX == Float.MAX_VALUE || downY == Float.MAX_VALUE) return false
                val upX = event.x
                val upY = event.y
                // Example: down (100,100), up (400,150) gives |dx| 300 > |dy| 50, so RIGHT; equal
                // distances take the vertical branch, and no movement at all returns false.
                val gestureDirection = if (abs(downX - upX) > abs(downY - upY)) {
                    if (downX < upX) GestureDirection.RIGHT
                    else if (downX > upX) GestureDirection.LEFT
                    else null
                } else {
                    if (downY < upY) GestureDirection.DOWN
                    else if (downY > upY) GestureDirection.UP
                    else null
                } ?: return false

                val pointerCount = getMostPointerCount()
                if (pointerCount < 3) return false
                val gesture = Gesture(pointerCount, gestureDirection)
                notifyListeners(gesture)
                return true
            }
        }
        return false
    }

    data class Gesture(val pointerCount: Int, val direction: GestureDirection)

    enum class GestureDirection {
        UP,
        RIGHT,
        DOWN,
        LEFT
    }

    interface GestureListener {
        fun onGesture(gesture: Gesture)
    }
}
