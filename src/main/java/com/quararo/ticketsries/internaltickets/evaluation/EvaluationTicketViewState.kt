/*
 * Records each view call as a command before forwarding it, so a screen that attaches later can be
 * brought to the latest state. Each method queues its command, applies it to every attached view,
 * and then marks it as applied. With no views attached, the command just stays queued. All three
 * commands use AddToEndSingleStrategy, which keeps only the newest command for each tag.
 */
package com.quararo.ticketsries.internaltickets.evaluation

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.quararo.ticketsries.data.internal.evaluation.EvaluationTicketUi

class EvaluationTicketViewState : MvpViewState<EvaluationTicketView>(), EvaluationTicketView {

  override fun showLoader() {
    val command = ShowLoaderCommand()
    // For example, showLoader followed by showData leaves both commands queued in that order, and
    // a second showData replaces the first.
    mViewCommands.beforeApply(command)

    mViews?.run {
      if (isNotEmpty()) {
        forEach { it.showLoader() }

        mViewCommands.afterApply(command)
      }
    }
  }

  override fun showData(ui: EvaluationTicketUi) {
    val command = ShowDataCommand(ui)
    mViewCommands.beforeApply(command)

    mViews?.run {
      if (isNotEmpty()) {
        forEach { it.showData(ui) }

        mViewCommands.afterApply(command)
      }
    }
  }

  override fun showError(e: Throwable) {
    val command = ShowErrorCommand(e)
    mViewCommands.beforeApply(command)

    mViews?.run {
      if (isNotEmpty()) {
        forEach { it.showError(e) }

        mViewCommands.afterApply(command)
      }
    }
  }

  inner class ShowLoaderCommand : ViewCommand<EvaluationTicketView>("showLoader", AddToEndSingleStrategy::class.java) {

    override fun apply(view: EvaluationTicketView) {
      view.showLoader()
    }
  }

  inner class ShowDataCommand(val ticketUi: EvaluationTicketUi) :
    ViewCommand<EvaluationTicketView>("showData", AddToEndSingleStrategy::class.java) {

    override fun apply(view: EvaluationTicketView) {
      view.showData(ticketUi)
    }
  }

  inner class ShowErrorCommand(val error: Throwable) :
    ViewCommand<EvaluationTicketView>("showError", AddToEndSingleStrategy::class.java) {

    override fun apply(view: EvaluationTicketView) {
      view.showError(error)
    }
  }
}
