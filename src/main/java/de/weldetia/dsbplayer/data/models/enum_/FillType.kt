/*
 * Two fill modes, STRETCH and FILL, with no attached values.
 */
package de.weldetia.dsbplayer.data.models.enum_

enum class FillType { STRETCH, FILL }
