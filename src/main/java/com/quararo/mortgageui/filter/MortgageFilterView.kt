/*
 * Declares what a mortgage filter presenter can ask the screen to do: show the city and the
 * selection dialogs, show or hide the loading state of the program count, set the filter row
 * subtitles, and update the calculator fields from MortgageFilter and MortgageFilterField. Because
 * it extends MvpView, presenter calls go through the state class in the next file, which records
 * them for replay.
 */
package com.quararo.mortgageui.filter

import com.arellomobile.mvp.MvpView
import com.core.models.data.mortgage.filter.MortgageFilter
import com.core.models.data.mortgage.filter.MortgageFilterField
import com.core.models.data.socialprogram.SpecialProgram
import com.core.models.mnemonics.mortgage.MortgageEstateType

interface MortgageFilterView : MvpView {

    fun showCurrentCity(city: String, isCurrent: Boolean)
    fun showEstateTypesDialog(selectedItems: MortgageEstateType)
    fun showSocialProgramsDialog(all: List<SpecialProgram>, selectedPrograms: List<SpecialProgram>)
    fun changeSearchProgramsButtonVisibility(visible: Boolean)

    fun showLoadingProgramsCount()
    fun hideLoadingProgramsCount(title: String)

    fun changeEstateTypeSubtitle(subtitle: String, isDefault: Boolean)
    fun changeSocialProgramSubtitle(subtitle: String?, isDefault: Boolean)
    fun changeWorkExperienceSubtitle(subtitle: String, isDefault: Boolean)
    fun changeBankSubtitle(count: Int)

    /**
     * Both this and updateCalculatorValues take the whole MortgageFilter, but the state class
     * keeps changeCost for replay and delivers updateCalculatorValues only once.
     */
    fun changeCost(mortgageCalculator: MortgageFilter)
    fun updateCalculatorValues(mortgageCalculator: MortgageFilter)
    fun changedCost(value: MortgageFilterField, cost: Long, isNeedRefresh: Boolean)
    fun changedInitialSum(value: MortgageFilterField, isNeedRefresh: Boolean)
    fun changedCreditSum(value: MortgageFilterField, isNeedRefresh: Boolean)
    fun showCurrency(symbol: String?)
    fun updateTermMax(term: Long)
    fun setSocialProgramsVisible(visible: Boolean)
}
