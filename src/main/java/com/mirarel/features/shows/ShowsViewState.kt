/*
 * Implements ShowsView by wrapping each call in a command, registering the command with the
 * command queue and then forwarding the call to every attached view. If no view is attached, the
 * call returns after registration, so the command can be replayed when a view attaches. Every
 * command uses AddToEndSingleStrategy under its own tag, so only the latest command of each kind
 * is kept.
 */
package com.mirarel.features.shows

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

open class `ShowsView$$State` : MvpViewState<ShowsView>(), ShowsView {

  override fun hideSearch() {
    val command = HideSearchCommand()
    mViewCommands.beforeApply(command)

    // With no view attached, the loop and afterApply are skipped, and the command stays as
    // beforeApply stored it.
    if (mViews == null || mViews.isEmpty()) {
      return
    }

    for (view in mViews) {
      view.hideSearch()
    }

    mViewCommands.afterApply(command)
  }

  override fun changeVisibilityTab(isVisible: Boolean) {
    val command = ChangeVisibilityTabCommand(isVisible)
    mViewCommands.beforeApply(command)

    if (mViews == null || mViews.isEmpty()) {
      return
    }

    for (view in mViews) {
      view.changeVisibilityTab(isVisible)
    }

    mViewCommands.afterApply(command)

  }

  override fun updateTopBar(withSearchIcon: Boolean) {
    val command = UpdateTopBarCommand(withSearchIcon)
    mViewCommands.beforeApply(command)

    if (mViews == null || mViews.isEmpty()) {
      return
    }

    for (view in mViews) {
      view.updateTopBar(withSearchIcon)
    }

    mViewCommands.afterApply(command)
  }

  open inner class HideSearchCommand : ViewCommand<ShowsView>("hideSearch", AddToEndSingleStrategy::class.java) {
    override fun apply(view: ShowsView) {
      view.hideSearch()
    }
  }

  /**
   * The command keeps its argument so that a replayed command restores the same top bar state.
   */
  open inner class UpdateTopBarCommand(val withSearchIcon: Boolean) : ViewCommand<ShowsView>("updateTopBar", AddToEndSingleStrategy::class.java) {
    override fun apply(view: ShowsView) {
      view.updateTopBar(withSearchIcon)
    }

  }

  /**
   * The command keeps the visibility flag so that a view attaching later gets the last tab state.
   */
  open inner class ChangeVisibilityTabCommand(val isVisible: Boolean) : ViewCommand<ShowsView>("changeVisibilityTab", AddToEndSingleStrategy::class.java) {
    override fun apply(view: ShowsView) {
      view.changeVisibilityTab(isVisible)
    }

  }

}
