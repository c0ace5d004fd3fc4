/*
 * Extension helpers that turn file names under a directory into spots and combine the scrolling
 * settings of a spot list into single totals.
 */
@file:JvmName("SpotKt")

package de.weldetia.dsbplayer.data.models.db

import de.weldetia.dsbplayer.data.models.enum_.SpotType
import de.weldetia.dsbplayer.data.models.settings.asMilliseconds

import java.io.File

fun String.toSpot(dir: File): Spot {
    return Spot(
        type = SpotType.Image.ordinal,
        file = File(dir, this)
    )
}

/**
 * A null list yields an empty list, and every name becomes a None-typed spot, unlike toSpot, which
 * marks the spot as an image.
 */
fun List<String>?.toSpotList(dir: File): List<Spot> {
    val spots = mutableListOf<Spot>()
    this?.forEach {
        spots.add(
            Spot(
                type = SpotType.None.ordinal,
                file = File(dir, it)
            )
        )
    }
    return spots
}

/**
 * Spots without scrolling settings or stop time add 0, so an empty list sums to 0.
 */
fun List<Spot>.getTotalStopTime(): Long {
    return this.sumOf { spot ->
        spot.scrollingSettings?.stopTime?.asMilliseconds() ?: 0L
    }
}

fun List<Spot>.getTotalTickrate(): Long {
    return this.sumOf { spot ->
        spot.scrollingSettings?.tickSpeed?.asMilliseconds() ?: 0L
    }
}

/**
 * Multiplies the positive amounts starting from 1.0, skipping null, zero or negative ones; amounts
 * 2, 0 and 3 give 6.0, and an empty list gives 1.0.
 */
fun List<Spot>.getTotalScrollAmount(): Double {
    return this.fold(1.0) { acc, spot ->
        val scrollAmount = spot.scrollingSettings?.scrollAmount
        if (scrollAmount != null && scrollAmount > 0) acc.times(scrollAmount)
        else acc
    }
}
