/*
 * Serializable pair of two values that can be changed one at a time or together through set.
 */
package de.weldetia.dsbplayer.util

import kotlinx.serialization.Serializable

/**
 * Represents a mutable version of [Pair].
 */
@Serializable
data class MutablePair<A, B> (
    var first: A,
    var second: B
){
    /**
     * Prints as "(first, second)" rather than the data class default, which shows the property
     * names.
     */
    override fun toString(): String {
        return "($first, $second)"
    }

    fun set(first: A, second: B){
        this.first = first
        this.second = second
    }
}
