/*
 * Counts down a fixed span on SystemClock.elapsedRealtime. It calls onTick about once per interval
 * and onFinish when the span runs out, and it can be paused. start, resume and resetTime each set
 * the deadline mStopTimeInFuture and post a message, and the Handler keeps rescheduling itself
 * until the deadline passes. Callbacks run on the looper of the thread that creates the timer.
 */
package de.weldetia.dsbplayer.data.ui

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import android.os.SystemClock

@Suppress("RedundantModalityModifier", "RedundantVisibilityModifier")
abstract class PausableCountDownTimer(
        millisInFuture: Long,
        countdownInterval: Long = 1000
) {
    private var mMillisInFuture: Long = 0
    private var mCountdownInterval: Long = 0

    private var mStopTimeInFuture: Long = 0

    private var mCancelled = false

    private var mPauseTime: Long = 0
    private var mPaused = false

    init {
        mMillisInFuture = millisInFuture
        mCountdownInterval = countdownInterval
    }

    public fun cancel() {
        mHandler.removeMessages(MSG)
        mCancelled = true
    }

    @Synchronized
    public fun start(): PausableCountDownTimer {
        // A zero or negative span finishes at once and posts nothing.
        if (mMillisInFuture <= 0) {
            onFinish()
            return this
        }
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture
        mHandler.removeMessages(MSG)
        mHandler.sendMessage(mHandler.obtainMessage(MSG))
        mCancelled = false
        mPaused = false
        return this
    }

    public fun pause(): Long {
        // Queued messages are left in place; the handler drops them while mPaused is set. Example:
        // deadline 10 000, now 7 000, so 3 000 is stored.
        mPauseTime = mStopTimeInFuture - SystemClock.elapsedRealtime()
        mPaused = true
        return mPauseTime
    }

    public fun resume(): Long {
        // Example: stored 3 000 and now 20 000 give a new deadline of 23 000.
        mStopTimeInFuture = mPauseTime + SystemClock.elapsedRealtime()
        mPaused = false
        mHandler.removeMessages(MSG)
        mHandler.sendMessage(mHandler.obtainMessage(MSG))
        return mPauseTime
    }

    public fun resetTime() {
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture
        mHandler.removeMessages(MSG)
        mHandler.sendMessage(mHandler.obtainMessage(MSG))
        mCancelled = false
        mPaused = false
    }

    public abstract fun onTick(millisUntilFinished: Long)

    public abstract fun onFinish()

    private val mHandler: Handler = @SuppressLint("HandlerLeak") object : Handler() {
        override fun handleMessage(msg: Message) {
            synchronized<Unit>(this@PausableCountDownTimer) {
                // A paused message returns without rescheduling, so ticking stops until resume
                // posts a new message.
                if (mPaused) return

                val millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime()

                if (millisLeft <= 0) {
                    onFinish()
                } else if (millisLeft < mCountdownInterval) {
                    sendMessageDelayed(obtainMessage(MSG), millisLeft)
                } else {
                    val lastTickStart = SystemClock.elapsedRealtime()
                    onTick(millisLeft)
                    // The delay subtracts the time onTick took. With an interval of 1 000, a 300
                    // ms onTick leaves 700. A 2 500 ms onTick gives -1 500, which becomes 500
                    // after two additions, so the missed ticks are skipped.
                    var delay = lastTickStart + mCountdownInterval - SystemClock.elapsedRealtime()
                    while (delay < 0) delay += mCountdownInterval
                    if (!mCancelled) sendMessageDelayed(obtainMessage(MSG), delay)
                }
            }
        }
    }

    companion object {
        private const val MSG = 1

    }
}
