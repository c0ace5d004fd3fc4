/*
 * Has no fields or members, so an instance only signals by its type.
 */
package de.weldetia.dsbplayer.data.event

class VestelRestartEvent
