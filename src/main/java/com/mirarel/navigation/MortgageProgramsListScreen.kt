/*
 * Opens the mortgage bank list fragment, passing BaseMortgageBankListFragment.Arguments unchanged
 * to MortgageBankListFragment.newInstance, so the screen holds nothing beyond that object.
 */
package com.mirarel.navigation

import androidx.fragment.app.Fragment

import com.veltario.client.smartnavigation.FragmentScreen
import com.quararo.mortgageui.banklist.BaseMortgageBankListFragment
import com.mirarel.features.mortgage.banklist.MortgageBankListFragment

class MortgageProgramsListScreen(private val data: BaseMortgageBankListFragment.Arguments) : FragmentScreen() {

    override fun create(): Fragment = MortgageBankListFragment.newInstance(data)

}
