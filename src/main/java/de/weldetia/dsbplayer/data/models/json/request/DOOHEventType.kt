/*
 * Defines START and END event kinds with numeric codes 1 and 2.
 */
package de.weldetia.dsbplayer.data.models.json.request

enum class DOOHEventType(value: Int) {
    START(0x01),
    END(0x02)
}
