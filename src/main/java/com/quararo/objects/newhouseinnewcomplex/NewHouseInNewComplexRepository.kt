/*
 * Declares the network source the interactor uses for house lists by complex, full houses by id
 * and filtered paged lookups. Every call returns an RxJava Single.
 */
package com.quararo.objects.newhouseinnewcomplex

import com.core.models.data.newcomplex.gp.GP
import com.core.models.data.newhouses.FullNewHouse
import com.core.models.data.newhouses.NewHouseInNewComplex
import com.core.stuffs.pagination.PaginationParams

import io.reactivex.Single

interface NewHouseInNewComplexRepository {
	fun getFromNetwork(newComplexId: Long, filter: String): Single<List<NewHouseInNewComplex>>
	fun getNewHousesFromNetwork(newHousesIds: List<Long>): Single<List<FullNewHouse>>
	/**
	 * The interactor passes filter, params and withDeleted through unchanged.
	 */
	fun getByFilters(filter: String, params: PaginationParams, withDeleted: Boolean): Single<List<GP>>
}
