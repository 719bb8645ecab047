/*
 * Gives the presenter its view state: each call returns a new BaseBankProgramView state, through
 * which commands such as showLoader reach the attached view.
 */
package com.quararo.ticketsries.mortgageticketold.sbermatrixdealprogram

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.quararo.mortgageui.ticket.bankprogramold.`BaseBankProgramView$$State`

open class `SberMatrixDealProgramPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView>? {
        return `BaseBankProgramView$$State`()
    }
}
