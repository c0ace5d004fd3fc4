package de.weldetia.dsbplayer.data.event

/**
 * Event class which is a super class for all DOOHEvents
 */
abstract class DOOHEvent
