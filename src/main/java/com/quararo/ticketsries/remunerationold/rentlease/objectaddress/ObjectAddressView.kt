/*
 * Declares the screen contract a presenter drives to show an agency, fill or clear the district
 * and street fields, flag errors on them, toggle the create button, and show loading or failure.
 * Every method uses AddToEndSingleStrategy, so a view that attaches later gets the latest call of
 * each kind replayed.
 */
package com.quararo.ticketsries.remunerationold.rentlease.objectaddress

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.quararo.ticketsries.data.remuneration.agency.Agency

interface ObjectAddressView: MvpView {
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showData(agency: Agency)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setDistrictName(name: String?)
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setStreetName(name: String?)

    /**
     * Clearing is its own command rather than setDistrictName(null), so a set and a clear can both
     * wait in the replay queue and are applied in the order they were last called.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun clearDistrictName()
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun clearStreetName()

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showDistrictError()
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showStreetError()

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun changeCreateButtonVisibility(isVisible: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showLoader()

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showError(error: Throwable)
}
