/*
 * Turns each mortgage navigation request into a screen object and hands it to the injected
 * FragmentRouter's forward call, so callers of MortgageNavigator never touch concrete screen
 * classes. Every method does a single forward and passes its arguments through unchanged. The
 * filter, programs-list and bank-programs screens come from the app's own Screens. The conditions,
 * interest-rate and economy-calculator screens come from the shared mortgage UI module.
 */
package com.mirarel.features.mortgage

import com.core.models.data.mortgage.program.ConditionsSimpleView
import com.core.models.data.mortgage.program.InteresRatesSimpleView
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.quararo.mortgageui.MortgageNavigator
import com.quararo.mortgageui.MortgageScreens.EconomyCalculatorScreen
import com.quararo.mortgageui.MortgageScreens.MortgageConditionsListScreen
import com.quararo.mortgageui.MortgageScreens.MortgageInterestRatesScreen
import com.quararo.mortgageui.banklist.BaseMortgageBankListFragment
import com.quararo.mortgageui.filter.BaseMortgageFilterFragment
import com.mirarel.navigation.Screens.MortgageBankProgramsScreen
import com.mirarel.navigation.Screens.MortgageFilterScreen
import com.mirarel.navigation.Screens.MortgageProgramsListScreen

class MortgageNavigatorImpl(
    private val fragmentRouter: FragmentRouter
) : MortgageNavigator{

    override fun forwardToMortgageFilter(data: BaseMortgageFilterFragment.Arguments) {
        fragmentRouter.forward(MortgageFilterScreen(data))
    }

    override fun forwardToMortgageProgramsList(data: BaseMortgageBankListFragment.Arguments) {
        fragmentRouter.forward(MortgageProgramsListScreen(data))
    }

    /**
     * The bank id, filter id, program id list and header colour string reach
     * MortgageBankProgramsScreen exactly as given; none of them is checked here.
     */
    override fun forwardToMortgageProgram(id: Long, filterId: Long, programsIds: List<Long>, headerColor: String) {
        fragmentRouter.forward(MortgageBankProgramsScreen(id, filterId, programsIds, headerColor))
    }

    override fun forwardToMortgageConditionsList(
        title: String, params: List<ConditionsSimpleView>
    ) {
        fragmentRouter.forward(MortgageConditionsListScreen(title, params))
    }

    override fun forwardToInterestRates(
        title: String, params: List<InteresRatesSimpleView>
    ) {
        fragmentRouter.forward(MortgageInterestRatesScreen(title, params))
    }

    /**
     * Percent and payment go to EconomyCalculatorScreen as raw floats with no range checks.
     */
    override fun forwardToEconomyCalculator(percent: Float, filterId: Long, payment: Float) {
        fragmentRouter.forward(EconomyCalculatorScreen(percent, filterId, payment))
    }

}
