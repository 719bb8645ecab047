package com.quararo.ticketsries.mortgageticketold

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.core.models.data.specialist.SpecialistPreviewUi
import com.quararo.mortgageui.views.CreditParams
import com.quararo.ticketsries.data.ticket.ParentTicketPreviewUi
import com.quararo.ticketsries.mortgageold.MatrixDealUi

/**
 * The mortgage ticket screen. Every command is appended to the view state's queue and replayed in
 * order to a view that attaches later; sharing runs once.
 */
@StateStrategyType(AddToEndStrategy::class)
interface MortgageTicketView : MvpView {

    fun showScreen()
    fun showError(error: Throwable)
    fun showLoader()
    fun showBroker(staff: SpecialistPreviewUi?)
    fun showParentTicket(parentTicket: ParentTicketPreviewUi)
    fun setTicketInfo(currentStage: String?, status: String?, commentCount: Int)
    fun setCreditParams(creditParams: List<CreditParams>)
    fun setMatrixDealInfo(matrixDealUi: MatrixDealUi)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun goToShare(link: String)
}
