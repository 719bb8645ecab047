/*
 * Stands in for the real view as Moxy's view state. Each call is wrapped in a command, run on
 * every attached view, and kept in a queue so views that attach later get the same calls replayed.
 * Every command uses AddToEndSingleStrategy, so a new call of one type drops that type's older
 * entry and goes last. That means only the latest data, subtitle, alert or error survives.
 */
package com.mirarel.features.shows.createshowselectnewhouse

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.veltario.uikit.alert.AlertUi

class `CreateShowSelectNewHouseView$$State` : MvpViewState<CreateShowSelectNewHouseView>(), CreateShowSelectNewHouseView {
  override fun showData(data: List<Any>) {
    val command = ShowDataCommand(data)
    // The command is queued before the attached views are checked, so it is kept for replay even
    // when no view is attached yet.
    mViewCommands.beforeApply(command)
    // With no views attached the method returns early, so afterApply is skipped for this command.
    if (mViews == null || mViews.isEmpty()) return
    for (view in mViews) {
      view.showData(data)
    }
    mViewCommands.afterApply(command)
  }

  override fun showLoader() {
    val command = ShowLoaderCommand()
    mViewCommands.beforeApply(command)
    if (mViews == null || mViews.isEmpty()) return
    for (view in mViews) {
      view.showLoader()
    }
    mViewCommands.afterApply(command)
  }

  override fun showEmptyStub() {
    val command = ShowEmptyStubCommand()
    mViewCommands.beforeApply(command)
    if (mViews == null || mViews.isEmpty()) return
    for (view in mViews) {
      view.showEmptyStub()
    }
    mViewCommands.afterApply(command)
  }

  override fun showError(error: Throwable) {
    val command = ShowErrorCommand(error)
    mViewCommands.beforeApply(command)
    if (mViews == null || mViews.isEmpty()) return
    for (view in mViews) {
      view.showError(error)
    }
    mViewCommands.afterApply(command)
  }

  override fun setTopBarSubtitle(subtitle: String) {
    val command = SetTopBarSubtitleCommand(subtitle)
    mViewCommands.beforeApply(command)
    if (mViews == null || mViews.isEmpty()) return
    for (view in mViews) {
      view.setTopBarSubtitle(subtitle)
    }
    mViewCommands.afterApply(command)
  }

  override fun fillAlert(ui: AlertUi) {
    val command = FillAlertCommand(ui)
    mViewCommands.beforeApply(command)
    if (mViews == null || mViews.isEmpty()) return
    for (view in mViews) {
      view.fillAlert(ui)
    }
    mViewCommands.afterApply(command)
  }

  /**
   * Holds its own copy of the arguments so the call can be replayed on a view that reattaches, for
   * example after the fragment is recreated.
   */
  inner class ShowDataCommand(val data: List<Any>) : ViewCommand<CreateShowSelectNewHouseView>("showData", AddToEndSingleStrategy::class.java) {
    override fun apply(view: CreateShowSelectNewHouseView) {
      view.showData(data)
    }
  }

  inner class ShowLoaderCommand : ViewCommand<CreateShowSelectNewHouseView>("showLoader", AddToEndSingleStrategy::class.java) {
    override fun apply(view: CreateShowSelectNewHouseView) {
      view.showLoader()
    }
  }

  inner class ShowEmptyStubCommand : ViewCommand<CreateShowSelectNewHouseView>("showEmptyStub", AddToEndSingleStrategy::class.java) {
    override fun apply(view: CreateShowSelectNewHouseView) {
      view.showEmptyStub()
    }
  }

  inner class ShowErrorCommand(val error: Throwable) : ViewCommand<CreateShowSelectNewHouseView>("showError", AddToEndSingleStrategy::class.java) {
    override fun apply(view: CreateShowSelectNewHouseView) {
      view.showError(error)
    }
  }

  inner class SetTopBarSubtitleCommand(val subtitle: String) : ViewCommand<CreateShowSelectNewHouseView>("setTopBarSubtitle", AddToEndSingleStrategy::class.java) {
    override fun apply(view: CreateShowSelectNewHouseView) {
      view.setTopBarSubtitle(subtitle)
    }
  }

  inner class FillAlertCommand(val ui: AlertUi) : ViewCommand<CreateShowSelectNewHouseView>("fillAlert", AddToEndSingleStrategy::class.java) {
    override fun apply(view: CreateShowSelectNewHouseView) {
      view.fillAlert(ui)
    }
  }
}
