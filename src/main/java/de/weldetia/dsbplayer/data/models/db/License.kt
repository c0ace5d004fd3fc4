/*
 * Parcelable license record; id defaults to a new random UUID string, and isActive to false.
 */
package de.weldetia.dsbplayer.data.models.db

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

import java.util.UUID

@Parcelize
data class License(
    var id: String = UUID.randomUUID().toString(),
    var isActive: Boolean = false
) : Parcelable
