/*
 * Has no fields and is not a data class, so only its type carries meaning.
 */
package de.weldetia.dsbplayer.data.event

class TurnOnEvent
