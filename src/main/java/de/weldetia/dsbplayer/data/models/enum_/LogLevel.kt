/*
 * Declares an enum with no constants, so it holds no values.
 */
package de.weldetia.dsbplayer.data.models.enum_

enum class LogLevel
