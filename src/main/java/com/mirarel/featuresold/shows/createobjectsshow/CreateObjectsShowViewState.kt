/*
 * Stands between a presenter and any number of attached CreateObjectsShowView instances, recording
 * each call so a view that attaches later receives the screen's current state. Every method builds
 * a command object, queues it through mViewCommands, then forwards the call to each view in
 * mViews. The inner command classes keep the call's arguments and repeat it when the library
 * replays the queue. All commands use AddToEndSingleStrategy, so the queue holds at most one
 * command of each class, ordered by their latest calls.
 */
package com.mirarel.featuresold.shows.createobjectsshow

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.core.models.data.objects.`object`.ries.EstateObjectPreviewRies
import com.veltario.uikit.alert.AlertUi

class `CreateObjectsShowView$$State` : MvpViewState<CreateObjectsShowView>(), CreateObjectsShowView {
  override fun showTopBarInfo(ticketId: Long, ticketType: String) {
    val command = ShowTopBarInfoCommand(ticketId, ticketType)
    // Queueing happens before the views check, so the call is kept even when no view is attached
    // and is delivered once one attaches.
    mViewCommands.beforeApply(command)
    if (!mViews.isNullOrEmpty()) {
      for (view in mViews) {
        view.showTopBarInfo(ticketId, ticketType)
      }
      // afterApply runs only when at least one view received the call; for AddToEndSingleStrategy
      // it leaves the queued command in place.
      mViewCommands.afterApply(command)
    }
  }
  
  /**
   * The Throwable stays in the queued command, so a view that reattaches is shown the same error
   * again until a later showError replaces it.
   */
  override fun showError(error: Throwable) {
    val command = ShowErrorCommand(error)
    mViewCommands.beforeApply(command)
    if (!mViews.isNullOrEmpty()) {
      for (view in mViews) {
        view.showError(error)
      }
      mViewCommands.afterApply(command)
    }
  }
  
  /**
   * A new showData call replaces the previous ShowDataCommand in the queue, so only the latest
   * list and button flag are replayed.
   */
  override fun showData(data: List<EstateObjectPreviewRies>, isDisabledButton: Boolean) {
    val command = ShowDataCommand(data, isDisabledButton)
    mViewCommands.beforeApply(command)
    if (!mViews.isNullOrEmpty()) {
      for (view in mViews) {
        view.showData(data, isDisabledButton)
      }
      mViewCommands.afterApply(command)
    }
  }
  
  override fun showEmptyProgress() {
    val command = ShowEmptyProgressCommand()
    mViewCommands.beforeApply(command)
    if (!mViews.isNullOrEmpty()) {
      for (view in mViews) {
        view.showEmptyProgress()
      }
      mViewCommands.afterApply(command)
    }
  }
  
  /**
   * Show and hide of the page error are separate command classes, so both can sit in the queue;
   * the one called last is placed after the other and wins on replay.
   */
  override fun showPageLoadingError() {
    val command = ShowPageLoadingErrorCommand()
    mViewCommands.beforeApply(command)
    if (!mViews.isNullOrEmpty()) {
      for (view in mViews) {
        view.showPageLoadingError()
      }
      mViewCommands.afterApply(command)
    }
  }
  
  override fun hidePageLoadingError() {
    val command = HidePageLoadingErrorCommand()
    mViewCommands.beforeApply(command)
    if (!mViews.isNullOrEmpty()) {
      for (view in mViews) {
        view.hidePageLoadingError()
      }
      mViewCommands.afterApply(command)
    }
  }
  
  /**
   * Example: showPageLoadingProgress, hidePageLoadingProgress, showPageLoadingProgress leave the
   * queue as [hide, show], because the second show removes the first and is appended, so replay
   * ends with progress visible.
   */
  override fun showPageLoadingProgress() {
    val command = ShowPageLoadingProgressCommand()
    mViewCommands.beforeApply(command)
    if (!mViews.isNullOrEmpty()) {
      for (view in mViews) {
        view.showPageLoadingProgress()
      }
      mViewCommands.afterApply(command)
    }
  }
  
  override fun hidePageLoadingProgress() {
    val command = HidePageLoadingProgressCommand()
    mViewCommands.beforeApply(command)
    if (!mViews.isNullOrEmpty()) {
      for (view in mViews) {
        view.hidePageLoadingProgress()
      }
      mViewCommands.afterApply(command)
    }
  }
  
  override fun fillAlert(ui: AlertUi) {
    val command = FillAlertCommand(ui)
    mViewCommands.beforeApply(command)
    if (!mViews.isNullOrEmpty()) {
      for (view in mViews) {
        view.fillAlert(ui)
      }
      mViewCommands.afterApply(command)
    }
  }
  
  /**
   * Each command's string argument names the method it stands for; apply calls that method on one
   * view during replay.
   */
  inner class FillAlertCommand(val ui: AlertUi) : ViewCommand<CreateObjectsShowView>("fillAlert", AddToEndSingleStrategy::class.java) {
    override fun apply(view: CreateObjectsShowView) {
      view.fillAlert(ui)
    }
  }
  
  inner class HidePageLoadingProgressCommand : ViewCommand<CreateObjectsShowView>("hidePageLoadingProgress", AddToEndSingleStrategy::class.java) {
    override fun apply(view: CreateObjectsShowView) {
      view.hidePageLoadingProgress()
    }
  }
  
  inner class ShowPageLoadingProgressCommand : ViewCommand<CreateObjectsShowView>("showPageLoadingProgress", AddToEndSingleStrategy::class.java) {
    override fun apply(view: CreateObjectsShowView) {
      view.showPageLoadingProgress()
    }
  }
  
  inner class HidePageLoadingErrorCommand : ViewCommand<CreateObjectsShowView>("hidePageLoadingError", AddToEndSingleStrategy::class.java) {
    override fun apply(view: CreateObjectsShowView) {
      view.hidePageLoadingError()
    }
  }
  
  inner class ShowPageLoadingErrorCommand : ViewCommand<CreateObjectsShowView>("showPageLoadingError", AddToEndSingleStrategy::class.java) {
    override fun apply(view: CreateObjectsShowView) {
      view.showPageLoadingError()
    }
  }
  
  inner class ShowEmptyProgressCommand : ViewCommand<CreateObjectsShowView>("showEmptyProgress", AddToEndSingleStrategy::class.java) {
    override fun apply(view: CreateObjectsShowView) {
      view.showEmptyProgress()
    }
  }
  
  inner class ShowDataCommand(val data: List<EstateObjectPreviewRies>, val isDisabledButton: Boolean) : ViewCommand<CreateObjectsShowView>("showData", AddToEndSingleStrategy::class.java) {
    override fun apply(view: CreateObjectsShowView) {
      view.showData(data, isDisabledButton)
    }
  }
  
  inner class ShowErrorCommand(val error: Throwable) : ViewCommand<CreateObjectsShowView>("showError", AddToEndSingleStrategy::class.java) {
    override fun apply(view: CreateObjectsShowView) {
      view.showError(error)
    }
  }
  
  /**
   * Replays the top bar's ticketId and ticketType to a view that attaches after showTopBarInfo was
   * called.
   */
  inner class ShowTopBarInfoCommand(val ticketId: Long, val ticketType: String) : ViewCommand<CreateObjectsShowView>("showTopBarInfo", AddToEndSingleStrategy::class.java) {
    override fun apply(view: CreateObjectsShowView) {
      view.showTopBarInfo(ticketId, ticketType)
    }
  }
}
