/*
 * Writes the sector layouts of a parsed parent layout to the database and reads them back by
 * parent id, either once or as LiveData. insertSectorLayouts first drops layouts that are already
 * stored unchanged, then inserts or updates each remaining one.
 */
package de.weldetia.dsbplayer.data.db.local_dao

import androidx.lifecycle.LiveData

import de.weldetia.dsbplayer.data.db.dao.LayoutDao
import de.weldetia.dsbplayer.data.models.db.SectorLayout
import de.weldetia.dsbplayer.data.models.wrapper.ParsedParentLayout

import javax.inject.Inject

class LayoutLocalDao @Inject constructor(private val layoutDao: LayoutDao) {

    /**
     * layoutParent.layouts, layoutParent.id and every layout id must be non-null; otherwise !!
     * throws in the first loop, before any row is written.
     */
    fun insertSectorLayouts(layoutParent: ParsedParentLayout) {
        val sectorLayouts = mutableListOf<SectorLayout>()

        layoutParent.layouts!!.forEach {
            val oldSectorLayout = layoutDao.findSectorLayout(it.id!!)

            // A missing row gives null here, not true, so new layouts are kept along with layouts
            // that equalsParsedSectorLayout reports as changed.
            if (oldSectorLayout?.equalsParsedSectorLayout(it) != true) {
                sectorLayouts += SectorLayout(it.id!!, layoutParent.id!!).apply {
                    sectorType = it.sectorType
                    animationSettings = it.animationSettings
                    backgroundSettings = it.backgroundSettings
                    controlSettings = it.controlSettings
                    layoutSettings = it.layoutSettings
                }
            }
        }

        if (sectorLayouts.isNotEmpty())
            sectorLayouts.forEach {
                // The row is read again by layoutId. A missing row means insert, a row unequal by
                // != means update, and an equal row means nothing is done.
                val oldSectorLayout = layoutDao.findSectorLayout(it.layoutId)
                when {
                    oldSectorLayout == null -> {
                        layoutDao.insertSectorLayouts(it)
                    }
                    oldSectorLayout != it -> {
                        layoutDao.updateSectorLayout(it)
                    }
                }
            }
    }


    fun getSectorLayoutsByParentLayoutId(parentLayoutId: String): List<SectorLayout> {
        return layoutDao.getSectorLayoutByParentLayoutId(parentLayoutId)
    }

    fun getSectorLayoutsByParentLayoutIdAsLiveData(parentLayoutId: String): LiveData<List<SectorLayout>> {
        return layoutDao.getSectorLayoutByParentLayoutIdAsLiveData(parentLayoutId)
    }
}
