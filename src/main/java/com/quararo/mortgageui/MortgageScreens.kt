/*
 * Groups mortgage navigation screens that store their arguments and build their fragment on
 * request. Every nested class extends FragmentScreen and overrides create, which passes the stored
 * values to the fragment's newInstance factory in constructor order.
 */
package com.quararo.mortgageui

import androidx.fragment.app.Fragment
import com.core.models.data.mortgage.program.ConditionsSimpleView
import com.core.models.data.mortgage.program.InteresRatesSimpleView
import com.veltario.client.smartnavigation.FragmentScreen
import com.quararo.mortgageui.conditions.MortgageConditionsListFragment
import com.quararo.mortgageui.conditions.interesrates.MortgageInteresRatesFragment
import com.quararo.mortgageui.economycalculator.EconomyCalculatorFragment

/**
 * The outer class only serves as a namespace and holds no state of its own.
 */
class MortgageScreens {
    class MortgageConditionsListScreen(
        private val title: String,
        private val params: List<ConditionsSimpleView>
    ) : FragmentScreen() {
        override fun create(): Fragment {
            // The title and conditions list go to the fragment exactly as they were given to the
            // screen.
            return MortgageConditionsListFragment.newInstance(title, params)
        }
    }

    class MortgageInterestRatesScreen(
        private val title: String,
        private val params: List<InteresRatesSimpleView>
    ) : FragmentScreen() {
        override fun create(): Fragment {
            return MortgageInteresRatesFragment.newInstance(title, params)
        }
    }

    class EconomyCalculatorScreen(
        private val percent: Float,
        private val filterId: Long,
        private val payment: Float
    ) : FragmentScreen() {
        override fun create(): Fragment {
            // percent, filterId and payment reach the fragment in the order they were received,
            // matching forwardToEconomyCalculator.
            return EconomyCalculatorFragment.newInstance(percent, filterId, payment)
        }
    }
}
