package com.quararo.ticketsries.mortgageticket.bankprogram

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.models.data.internaltickets.specialist.SpecialistSpacePreviewUi
import com.quararo.ticketsries.dataspace.ticket.internaltickets.BankProgramPreviewUi

/**
 * One bank program of a mortgage task; each method keeps only its latest call, except the
 * one-off copy to the clipboard.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface MortgageBankProgramView : MvpView {

    fun showLoader()

    fun showError(error: Throwable)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun copyToClipboard(text: String)

    fun setSpecialist(specialist: SpecialistSpacePreviewUi?)

    fun showContent(data: BankProgramPreviewUi)
}
