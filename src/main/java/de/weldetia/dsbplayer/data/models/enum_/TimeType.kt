/*
 * Three time kinds, POWER_ON, POWER_OFF and DEFAULT, declared with 0 to 2.
 */
package de.weldetia.dsbplayer.data.models.enum_

enum class TimeType(value: Int) {
    POWER_ON(0),
    POWER_OFF(1),
    DEFAULT(2)
}
