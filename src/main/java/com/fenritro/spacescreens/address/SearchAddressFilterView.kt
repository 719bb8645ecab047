/*
 * Declares the contract between a presenter and an address search filter screen: the presenter
 * pushes office text with a flag, one list per address level (directions, localities, districts,
 * micro districts, landmarks, quarters, complexes, streets), house text, loader state, done button
 * visibility and component visibility. Every method uses AddToEndSingleStrategy, so the matching
 * view state keeps only the latest call of each method and replays it to a view that attaches
 * later.
 */
package com.fenritro.spacescreens.address

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.models.data.address.Complex
import com.veltario.models.data.address.Landmark
import com.veltario.models.data.address.Locality
import com.veltario.models.data.address.MicroDistrict
import com.veltario.models.data.address.Quarter
import com.veltario.models.data.address.direction.Direction
import com.veltario.models.data.address.district.District
import com.veltario.models.data.address.street.Street
import com.dorroro.address.data.ComponentsVisibility

interface SearchAddressFilterView : MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateOffice(office: String, isDefault: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateDirections(directions: List<Direction>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateLocalities(localities: List<Locality>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateDistricts(districts: List<District>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateMicroDistricts(microDistricts: List<MicroDistrict>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateLandmark(landmarks: List<Landmark>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateQuarters(quarters: List<Quarter>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateComplexes(complexes: List<Complex>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateStreets(streets: List<Street>)

    /**
     * house may be null, and that null is queued and replayed like any other value.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateHouse(house: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setDoneButtonVisible(isVisible: Boolean)

    /**
     * showLoader and hideLoader are separate methods, so each keeps its own latest entry in the
     * replay queue. The order of the two entries in that queue decides whether a reattached view
     * ends with the loader shown.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoader()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideLoader()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setComponentsVisibility(componentsVisibility: ComponentsVisibility)
}
