/*
 * Four scroll directions plus None, which the parser uses as its fallback.
 */
package de.weldetia.dsbplayer.data.models.enum_

enum class ScrollDirection { None, Left, Right, Down, Up }
