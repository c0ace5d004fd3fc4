/*
 * Four priority levels, declared from the highest number, 100, down to 0.
 */
package de.weldetia.dsbplayer.data.models.enum_

enum class Priority(prio: Int) {
    ADHOC(100),
    TIMED(75),
    NORMAL(50),
    DEFAULT(0)
}
