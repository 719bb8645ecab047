/*
 * Gives the MVP library a new LawyerLoadDocumentsView$$State on each call, which becomes the view
 * state of LawyerLoadDocumentsPresenter.
 */
package com.quararo.ticketsries.internalticketsold.lawyer.lawyerloaddocuments

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `LawyerLoadDocumentsPresenter$$ViewStateProvider` :
    ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `LawyerLoadDocumentsView$$State`()
}
