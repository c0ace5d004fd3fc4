/*
 * Stores listeners in an implementer-supplied set, so re-adding one changes nothing.
 */
package de.weldetia.dsbplayer.util

interface EventHolder<T : Any> {
    val listeners: MutableSet<T>

    fun addListener(listener: T) {
        listeners.add(listener)
    }

    fun removeListener(listener: T) {
        listeners.remove(listener)
    }
}
