/*
 * Fragment for one bank's mortgage programs screen. `newInstance` packs the bank id, filter id,
 * program ids and header color into the arguments bundle through the base class helper. The base
 * class gets its presenter from this fragment's DI scope through `providePresenterFromChild`.
 */
package com.mirarel.features.mortgage.bankwithprograms

import android.os.Bundle
import com.quararo.mortgageui.bankwithprograms.BaseMortgageBankWithProgramsFragment
import com.quararo.mortgageui.bankwithprograms.BaseMortgageBankWithProgramsPresenter

class MortgageBankWithProgramsFragment : BaseMortgageBankWithProgramsFragment() {

    /**
     * The scope must be able to build `MortgageBankWithProgramsPresenter` through its factory; the
     * cast hands it back as the base presenter type the parent expects.
     */
    override fun providePresenterFromChild() = scope.getInstance(MortgageBankWithProgramsPresenter::class.java) as BaseMortgageBankWithProgramsPresenter

    companion object {
        fun newInstance(bankId: Long,
                        filterId: Long,
                        programsIds: List<Long>,
                        headerColor: String
        ) = MortgageBankWithProgramsFragment().apply {
            val bundle = Bundle()
            // `with` brings the base companion into scope so its `applyArguments` extension can be
            // called on the bundle.
            with(BaseMortgageBankWithProgramsFragment) {
                bundle.applyArguments(
                    bankId,
                    filterId,
                    programsIds,
                    headerColor
                )
            }
            // The bundle is set as arguments inside `apply`, so the fragment is returned with its
            // arguments already in place.
            this.arguments = bundle
        }
    }
}
