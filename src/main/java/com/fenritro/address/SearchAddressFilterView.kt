/*
 * Declares the commands a presenter sends to the address filter screen, each tagged with the Moxy
 * strategy that decides how the view state queues it. Lists, the city and the visibility flags use
 * AddToEndSingleStrategy, so only the latest call of each is kept and replayed to a view that
 * attaches later. The house number, char, corpus, building and land number setters use
 * OneExecutionStateStrategy, so each call reaches a view once and is not replayed.
 */
package com.fenritro.address

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.core.models.data.filter.City
import com.core.models.data.filter.District
import com.core.models.data.filter.Street
import com.core.models.data.filter.Tract
import com.core.models.mnemonics.estate.EstateClass

interface SearchAddressFilterView: MvpView {

    //Основная информация
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateCity(city: City, defaultCity: City)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateTracts(tracts: List<Tract>)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateDistricts(districts: List<District>)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateStreets(streets: List<Street>)
    /**
     * This is a one-shot command: once a view has applied it, it leaves the queue, so a recreated
     * view will not get this value again from the view state.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun updateNumber(estateClass: EstateClass, houseNumber: String?)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun updateChar(houseChar: String?)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun updateCorpus(estateClass: EstateClass, corpus: Int?)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun updateBuilding(building: Int?)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun updateLandNumber(landNumber: String?)

    //Доп инфомация
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeTractVisibility(visible: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeLandNumberContainerVisibility(visible: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeStreetContainerVisibility(visible: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeHouseNumbersContainerVisibility(visible: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeHouseTitleVisibility(visible: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeShortHouseNumbersContainerVisibility(visible: Boolean)
}
