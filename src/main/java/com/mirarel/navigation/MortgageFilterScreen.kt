/*
 * Opens the mortgage filter fragment; the arguments type belongs to BaseMortgageFilterFragment and
 * is passed unchanged to the MortgageFilterFragment factory.
 */
package com.mirarel.navigation

import androidx.fragment.app.Fragment

import com.veltario.client.smartnavigation.FragmentScreen
import com.quararo.mortgageui.filter.BaseMortgageFilterFragment
import com.mirarel.features.mortgage.filter.MortgageFilterFragment

class MortgageFilterScreen(private val data: BaseMortgageFilterFragment.Arguments) : FragmentScreen() {

    override fun create(): Fragment = MortgageFilterFragment.newInstance(data)

}
