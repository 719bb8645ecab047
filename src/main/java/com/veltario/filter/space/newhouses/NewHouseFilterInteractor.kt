/*
 * Contract for building a default new-houses filter, storing filters by id, and counting matching
 * complexes.
 */
package com.veltario.filter.space.newhouses

import com.core.models.data.common.Count

import io.reactivex.Single

interface NewHouseFilterInteractor {

    fun getDefault(): NewHousesFilter

    fun put(id: Long, filter: NewHousesFilter)

    fun getFlatsNewComplexCount(newHousesFilter: NewHousesFilter): Single<Count>
}
