package de.weldetia.dsbplayer.util

/**
 * Set semantics: duplicate adds and removals of absent listeners change nothing.
 */
interface EventHolder<T : Any> {
    fun getListeners(): MutableSet<T>

    fun addListener(listener: T) {
        getListeners().add(listener)
    }

    fun removeListener(listener: T) {
        getListeners().remove(listener)
    }
}
