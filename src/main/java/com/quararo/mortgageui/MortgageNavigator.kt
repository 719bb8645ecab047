/*
 * Declares the mortgage screen transitions that callers can request, each method naming a
 * destination and carrying its arguments.
 */
package com.quararo.mortgageui

import com.core.models.data.mortgage.program.ConditionsSimpleView
import com.core.models.data.mortgage.program.InteresRatesSimpleView
import com.quararo.mortgageui.banklist.BaseMortgageBankListFragment
import com.quararo.mortgageui.filter.BaseMortgageFilterFragment

interface MortgageNavigator {
    /**
     * This method and the two after it take the same values as the constructors of the matching
     * screens in MortgageScreens.
     */
    fun forwardToEconomyCalculator(percent: Float, filterId: Long, payment: Float)
    fun forwardToInterestRates(title: String, params: List<InteresRatesSimpleView>)
    fun forwardToMortgageConditionsList(title: String, params: List<ConditionsSimpleView>)
    fun forwardToMortgageProgramsList(data: BaseMortgageBankListFragment.Arguments)
    fun forwardToMortgageFilter(data: BaseMortgageFilterFragment.Arguments)
    /**
     * Along with the chosen program id, this takes the filter id, a list of program ids and a
     * header color given as a string.
     */
    fun forwardToMortgageProgram(
        id: Long,
        filterId: Long,
        programsIds: List<Long>,
        headerColor: String
    )
}
