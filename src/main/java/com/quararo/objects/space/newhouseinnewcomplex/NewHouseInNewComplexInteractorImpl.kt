/*
 * Keeps lists of general plans in an in-memory map keyed by id. put writes to the map and
 * getByIdFromCache reads from it. Nothing ever removes or expires an entry.
 */
package com.quararo.objects.space.newhouseinnewcomplex

import com.veltario.models.data.newcomplex.generalplans.NewComplexGeneralPlans
import com.quararo.objects.space.newcomplex.NewComplexInteractor

class NewHouseInNewComplexInteractorImpl
(private val newComplexInteractor: NewComplexInteractor) : NewHouseInNewComplexInteractor {

    // Map that keeps insertion order; a second put with the same id replaces the earlier list.
    private val newHouseCacheMap = linkedMapOf<Long, List<NewComplexGeneralPlans>>()

    override fun getByIdFromCache(id: Long): List<NewComplexGeneralPlans> {
        // An id that was never put gives an empty list, so a caller cannot tell a missing entry
        // from a stored empty one.
        return newHouseCacheMap[id] ?: emptyList()
    }


    override fun put(id: Long, newHouses: List<NewComplexGeneralPlans>) {
      newHouseCacheMap[id] = newHouses
    }
}
