/*
 * Groups ad hoc items for one container; equals and copy leave out adhocItemList.
 */
package de.weldetia.dsbplayer.data.models.db

import java.util.ArrayList

data class AdhocSequence(
    var containerId: String,
    var canStartTime: Long,
    var forceStartTime: Long,
    var sectorLayoutId: String,
) {
    var adhocItemList: MutableList<AdhocSectorItem> = ArrayList()
}
