package de.weldetia.dsbplayer.data.models

/**
 * Class is used as a DataClass and as a state holder for the sector Activity/Screen
 */
data class SectorSpotState(
    var currentSequencePlayed:SpotSequence? = null,
    var counter:Int                         = 0,
    var autoSlideEnabled:Boolean            = true,
    var isVideoPlaying:Boolean              = false,
    var videoSequenceNo:Int                 = 0,
    var adhocSequenceId:String?             = null,
    var adhocCounter:Int                    = 0,
    var audioFocus: Boolean                 = false
)
