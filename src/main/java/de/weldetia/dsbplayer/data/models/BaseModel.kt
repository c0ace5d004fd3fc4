package de.weldetia.dsbplayer.data.models

/**
 * Base of the parsed models that are identified by the id the server gives them.
 */
open class BaseModel(
    var id: String? = null
)
