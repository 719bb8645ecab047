/*
 * Declares the three calls the presenter makes on the evaluation ticket screen: loading, content
 * and error.
 */
package com.quararo.ticketsries.internaltickets.evaluation

import com.arellomobile.mvp.MvpView
import com.quararo.ticketsries.data.internal.evaluation.EvaluationTicketUi

interface EvaluationTicketView : MvpView {

  fun showLoader()

  fun showData(ticketUi: EvaluationTicketUi)

  fun showError(error: Throwable)
}
