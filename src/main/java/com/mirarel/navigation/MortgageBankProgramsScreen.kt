/*
 * Opens a mortgage bank with its programs, storing the bank, filter and program ids plus a header
 * colour and handing them to the fragment by name.
 */
package com.mirarel.navigation

import androidx.fragment.app.Fragment

import com.veltario.client.smartnavigation.FragmentScreen
import com.mirarel.features.mortgage.bankwithprograms.MortgageBankWithProgramsFragment

class MortgageBankProgramsScreen(
    private val bankId: Long,
    private val filterId: Long,
    private val programsIds: List<Long>,
    private val headerColor: String
) : FragmentScreen() {

    /**
     * Named arguments keep the two Long ids, bankId and filterId, from being swapped.
     */
    override fun create(): Fragment =
        MortgageBankWithProgramsFragment.newInstance(
            bankId = bankId,
            filterId = filterId,
            programsIds = programsIds,
            headerColor = headerColor
        )

}
