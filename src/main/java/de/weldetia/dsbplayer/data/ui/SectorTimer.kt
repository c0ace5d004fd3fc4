/*
 * Runs block once after timeInMillis by wrapping PausableCountDownTimer with ticks ignored, and
 * mirrors the running state in isRunning.
 */
package de.weldetia.dsbplayer.data.ui

class SectorTimer(private var timeInMillis: Long, private var block: () -> Unit) {
    var isRunning = false
    private val timer = object : PausableCountDownTimer(timeInMillis) {
        override fun onFinish() = block()
        override fun onTick(millisUntilFinished: Long) {}
    }

    fun start() {
        timer.start()
        isRunning = true
    }

    fun pause() {
        timer.pause()
        isRunning = false
    }

    fun resume() {
        timer.resume()
        isRunning = true
    }

    fun stop() {
        timer.cancel()
        isRunning = false
    }

    /**
     * Restarts the full span from now and leaves isRunning unchanged.
     */
    fun reset() {
        timer.cancel()
        timer.start()
    }

}
