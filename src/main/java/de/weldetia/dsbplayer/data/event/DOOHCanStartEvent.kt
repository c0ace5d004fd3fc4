/*
 * Holds only a sequence id and extends DOOHEvent, so code can handle it as one.
 */
package de.weldetia.dsbplayer.data.event

class DOOHCanStartEvent(val sequenceId: String): DOOHEvent()
