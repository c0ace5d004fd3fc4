/*
 * Hands the UI the parent layout LiveData straight from DataRepository, with no caching or
 * transformation in this ViewModel.
 */
package de.weldetia.dsbplayer.data.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import de.weldetia.dsbplayer.data.DataRepository
import de.weldetia.dsbplayer.data.models.db.ParentLayout
import javax.inject.Inject

class ParentLayoutViewModel @Inject constructor(private val dataRepository: DataRepository) : ViewModel() {

    fun getLayoutLiveData(): LiveData<ParentLayout> {
        return dataRepository.getParentLayout()
    }

}
