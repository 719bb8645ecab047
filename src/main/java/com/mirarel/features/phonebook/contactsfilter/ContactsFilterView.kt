/*
 * Declares the commands a presenter sends to the contacts filter screen: new filter elements, a
 * loader, a result count, a specialist type sheet, search button visibility and focus. Each
 * command carries a Moxy state strategy that decides what the view state replays.
 */
package com.mirarel.features.phonebook.contactsfilter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.core.models.mnemonics.specialist.SpecialistType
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
     * OneExecutionStateStrategy runs this command once and keeps it out of the saved state, so the
     * sheet does not reopen when the view reattaches.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSpecialistTypeSheet(specialistType: SpecialistType)

    @StateStrategyType(AddToEndSingleStrategySafe::class)
    fun changeSearchButtonVisibility(visible: Boolean)

    @StateStrategyType(AddToEndSingleStrategySafe::class)
    fun clearFocus()
}
