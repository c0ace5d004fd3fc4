package de.weldetia.dsbplayer.data.models

/**
 * Base of the parsed items that carry content for a sector.
 */
open class BaseContent
