/*
 * Defines how to cache filters by id, make the default filter, turn a filter and an optional
 * currency into a request string, and fetch the count of matching items asynchronously.
 */
package com.veltario.filter.newhouses

import com.core.models.data.currency.Currency

import io.reactivex.Single

interface NewHouseFilterInteractor {

    fun put(id: Long, filter: NewHousesFilter)

    fun getDefault(): NewHousesFilter

    fun generateRequestFilter(
        newHousesFilter: NewHousesFilter,
        currency: Currency?,
    ): String

    fun getFlatsNewComplexCount(
        newHousesFilter: NewHousesFilter,
        currency: Currency?
    ): Single<Int>
}
