/*
 * Holds an ordered list of Spot entries with a loop flag and a SpotType. It sums the spots'
 * durations into a playback length in milliseconds. Spots are exposed as a List view and through
 * indexed get.
 */
package de.weldetia.dsbplayer.data.models

import de.weldetia.dsbplayer.data.models.db.Spot
import de.weldetia.dsbplayer.data.models.enum_.SpotType
import de.weldetia.dsbplayer.data.models.enum_.toSpotType

data class SpotSequence (
    private var spotSequence: MutableList<Spot> = mutableListOf(),
    var doLoop:Boolean  = true,
    var type: SpotType  = SpotType.None
){
    /**
     * A single-spot sequence takes its type from the spot and does not loop.
     */
    constructor(spot:Spot):this(){
        spotSequence.add(spot)
        type        = spot.type.toSpotType()
        doLoop      = false
    }
    constructor(spot:Spot, type:SpotType, doLoop:Boolean):this(mutableListOf(),doLoop, type){
        spotSequence.add(spot)
    }

    operator fun get(index:Int):Spot = spotSequence[index]

    fun addSpot(spot:Spot) {
        // addSpot skips spots already present by equals, while addSpots appends every element,
        // duplicates included.
        if (!spotSequence.contains(spot)) spotSequence.add(spot)
    }
    fun addSpots(spots:MutableCollection<Spot>):Boolean = spotSequence.addAll(spots)
    val spots:List<Spot>
        get() = spotSequence

    override fun equals(other:Any?):Boolean {
        return other is SpotSequence && this.doLoop == other.doLoop &&  this.type == other.type && this.spots == other.spots
    }

    /**
     * Combines the same three fields that equals compares.
     */
    override fun hashCode():Int = 31 * (31 * spotSequence.hashCode() + doLoop.hashCode()) + type.hashCode()

    fun size():Int = spotSequence.size

    fun duration():Long {
        var sum = 0L
        spotSequence.forEach {
            sum +=it.duration.toMilliseconds()
        }
        return sum
    }
}
