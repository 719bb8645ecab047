/*
 * Contract for a cache keyed by id: put stores a list of general plans and getByIdFromCache reads
 * it back.
 */
package com.quararo.objects.space.newhouseinnewcomplex

import com.veltario.models.data.newcomplex.generalplans.NewComplexGeneralPlans

interface NewHouseInNewComplexInteractor {

    fun getByIdFromCache(id: Long): List<NewComplexGeneralPlans>

    fun put(id: Long, newHouses: List<NewComplexGeneralPlans>)
}
