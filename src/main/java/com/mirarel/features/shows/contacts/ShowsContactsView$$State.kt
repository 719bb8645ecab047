/*
 * Moxy view state for ShowsContactsView. Each method wraps its call in a command, hands it to the
 * command queue, then forwards it to every attached view. The command classes let the queue replay
 * calls to views that attach later, following each method's strategy.
 */
package com.mirarel.features.shows.contacts

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `ShowsContactsView$$State` : MvpViewState<ShowsContactsView>(), ShowsContactsView {
  override fun tryToCall(phone: String) {
    val viewCommand = TryToCallCommand(phone)
    // The command is recorded before the view check, so a call made while no view is attached is
    // kept for the next view. afterApply is skipped on that early return.
    mViewCommands.beforeApply(viewCommand)
    if (mViews == null || mViews.isEmpty()) {
      return
    }

    for (view in mViews) {
      view.tryToCall(phone)
    }

    // This runs only after the views have run the command. Under OneExecutionStateStrategy it
    // drops tryToCall, so a dial is not repeated when a view reattaches.
    mViewCommands.afterApply(viewCommand)
  }

  override fun showLoader() {
    val viewCommand = ShowLoaderCommand()
    mViewCommands.beforeApply(viewCommand)
    if (mViews == null || mViews.isEmpty()) {
      return
    }

    for (view in mViews) {
      view.showLoader()
    }

    mViewCommands.afterApply(viewCommand)
  }

  override fun showError(error: Throwable) {
    val viewCommand = ShowErrorCommand(error)
    mViewCommands.beforeApply(viewCommand)
    if (mViews == null || mViews.isEmpty()) {
      return
    }

    for (view in mViews) {
      view.showError(error)
    }

    mViewCommands.afterApply(viewCommand)
  }

  override fun showData(data: ShowsContactsData) {
    val viewCommand = ShowDataCommand(data)
    mViewCommands.beforeApply(viewCommand)
    if (mViews == null || mViews.isEmpty()) {
      return
    }

    for (view in mViews) {
      view.showData(data)
    }

    mViewCommands.afterApply(viewCommand)
  }

  inner class TryToCallCommand(
          val phone: String
  ) : ViewCommand<ShowsContactsView>("tryToCall", OneExecutionStateStrategy::class.java) {
    override fun apply(view: ShowsContactsView) {
      view.tryToCall(phone)
    }
  }

  /**
   * With add-to-end-single strategy, a new command of this kind replaces the queued one, so only
   * the latest loader, error and data calls are replayed.
   */
  inner class ShowLoaderCommand : ViewCommand<ShowsContactsView>("showLoader", AddToEndSingleStrategy::class.java) {
    override fun apply(view: ShowsContactsView) {
      view.showLoader()
    }
  }

  inner class ShowErrorCommand(
          val error: Throwable
  ) : ViewCommand<ShowsContactsView>("showError", AddToEndSingleStrategy::class.java) {
    override fun apply(view: ShowsContactsView) {
      view.showError(error)
    }
  }

  inner class ShowDataCommand(
          val data: ShowsContactsData
  ) : ViewCommand<ShowsContactsView>("showData", AddToEndSingleStrategy::class.java) {
    override fun apply(view: ShowsContactsView) {
      view.showData(data)
    }
  }
}
