/*
 * Declares the Moxy view contract for the contacts filter screen: a presenter calls these methods
 * to push filter element lists, loader state, a result count, search button visibility and focus
 * clearing to the screen.
 */
package com.mirarel.featuresold.phonebook.contactsfilter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.core.models.data.specialist.SpecialistFilter
import com.core.stuffs.moxy.AddToEndSingleStrategySafe
import com.veltario.filter.filteradapter.FilterElement

interface ContactsFilterView : MvpView {
    @StateStrategyType(AddToEndSingleStrategySafe::class)
    fun updateFilterWithBind(list: List<FilterElement>)

    @StateStrategyType(AddToEndSingleStrategySafe::class)
    fun updateFilter(list: List<FilterElement>)

    @StateStrategyType(AddToEndSingleStrategySafe::class)
    fun showLoader()

    @StateStrategyType(AddToEndSingleStrategySafe::class)
    fun hideLoader()

    @StateStrategyType(AddToEndSingleStrategySafe::class)
    fun showCount(count: Int)

    /**
     * Uses Moxy's one-execution strategy, so the sheet opens once and is not replayed when a view
     * reattaches, unlike every other method here.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSpecialistTypeSheet(filter: SpecialistFilter)

    @StateStrategyType(AddToEndSingleStrategySafe::class)
    fun changeSearchButtonVisibility(visible: Boolean)

    @StateStrategyType(AddToEndSingleStrategySafe::class)
    fun clearFocus()
}
