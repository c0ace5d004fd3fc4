/*
 * Like DOOHCanStartEvent, this holds just a sequence id and extends DOOHEvent.
 */
package de.weldetia.dsbplayer.data.event

class DOOHForceStartEvent(val sequenceId: String): DOOHEvent()
