/*
 * Fragment for a single mortgage program. `newInstance` stores the program id, header color, logo
 * URL and filter id in its arguments through the base helper. Its presenter comes from the DI
 * scope, and three base flags are set to show the mortgage button and online block and keep the
 * economy calculator.
 */
package com.mirarel.features.mortgage.program

import android.os.Bundle
import com.quararo.mortgageui.program.BaseMortgageProgramFragment
import com.quararo.mortgageui.program.BaseMortgageProgramPresenter

internal class MortgageProgramFragment : BaseMortgageProgramFragment() {

    /**
     * The scope must be able to build `MortgageProgramPresenter`; the cast returns it as the base
     * presenter type.
     */
    override fun providePresenterFromChild() = scope.getInstance(MortgageProgramPresenter::class.java) as BaseMortgageProgramPresenter

    override val showMortgageButton: Boolean = true
    override val showMortgageOnlineBlock: Boolean = true
    override val hideEconomyCalculator: Boolean = false

    companion object {
        fun newInstance(id: Long,
                        headerColor: String,
                        headerLogoUrl: String,
                        filterId: Long
        ) = MortgageProgramFragment().apply {
            val bundle = Bundle()
            with(BaseMortgageProgramFragment) {
                bundle.applyArguments(
                    id,
                    headerColor,
                    headerLogoUrl,
                    filterId
                )
            }
            this.arguments = bundle
        }
    }
}
