/*
 * Relays presenter calls to attached views. Each method wraps its call in a command and passes it
 * to beforeApply. It then forwards the call to every attached view and finally calls afterApply.
 * With no view attached, the method returns after beforeApply, so the command stays queued for
 * replay when a view attaches. Each inner command class holds its arguments and repeats one view
 * call in apply.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerinstallation.makingtasks

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.veltario.models.data.internaltickets.InternalTaskPreviewUi

open class `MakingBannerTasksView$$State`: MvpViewState<MakingBannerTasksView>(),
  MakingBannerTasksView {
  override fun showData(data: List<InternalTaskPreviewUi>) {
    val viewCommand = ShowDataCommand(data)
    mViewCommands.beforeApply(viewCommand)

    // This return also skips afterApply, so a call made while no view is attached is only queued,
    // not marked applied.
    if (mViews == null || mViews.isEmpty()) {
      return
    }

    // Every attached view receives the same list.
    for (it in mViews) {
      it.showData(data)
    }

    mViewCommands.afterApply(viewCommand)
  }

  override fun showEmptyStub() {
    val viewCommand = ShowEmptyStubCommand()
    mViewCommands.beforeApply(viewCommand)

    if (mViews == null || mViews.isEmpty()) {
      return
    }

    for (it in mViews) {
      it.showEmptyStub()
    }

    mViewCommands.afterApply(viewCommand)
  }

  override fun showLoader() {
    val viewCommand = ShowLoaderCommand()
    mViewCommands.beforeApply(viewCommand)

    if (mViews == null || mViews.isEmpty()) {
      return
    }

    for (it in mViews) {
      it.showLoader()
    }

    mViewCommands.afterApply(viewCommand)
  }

  override fun showError(e: Throwable) {
    val viewCommand = ShowErrorCommand(e)
    mViewCommands.beforeApply(viewCommand)

    if (mViews == null || mViews.isEmpty()) {
      return
    }

    for (it in mViews) {
      it.showError(e)
    }

    mViewCommands.afterApply(viewCommand)
  }

  /**
   * Keeps the list reference, so a replay shows the same list object that was passed to showData.
   */
  inner class ShowDataCommand(val data: List<InternalTaskPreviewUi>)
      : ViewCommand<MakingBannerTasksView>("showData", AddToEndSingleStrategy::class.java) {
    override fun apply(view: MakingBannerTasksView) {
      view.showData(data)
    }
  }

  inner class ShowEmptyStubCommand
      : ViewCommand<MakingBannerTasksView>("showEmptyStub", AddToEndSingleStrategy::class.java) {
    override fun apply(view: MakingBannerTasksView) {
      view.showEmptyStub()
    }
  }

  inner class ShowLoaderCommand
      : ViewCommand<MakingBannerTasksView>("showLoader", AddToEndSingleStrategy::class.java) {
    override fun apply(view: MakingBannerTasksView) {
      view.showLoader()
    }
  }

  /**
   * Keeps the throwable so that a view attaching later can still show the same error.
   */
  inner class ShowErrorCommand(val error: Throwable)
      : ViewCommand<MakingBannerTasksView>("showError", AddToEndSingleStrategy::class.java) {
    override fun apply(view: MakingBannerTasksView) {
      view.showError(error)
    }
  }
}
