/*
 * Moxy view-state proxy that the presenter calls instead of the real view. Each method wraps its
 * arguments in a ViewCommand and passes it to mViewCommands.beforeApply so its strategy can queue
 * it. It then forwards the call to every attached view and calls afterApply. When no view is
 * attached, the call stops after queuing, and a view that attaches later receives the queued
 * commands. Commands for lasting screen state use AddToEndSingleStrategy; sheets, pickers and the
 * select dialog use OneExecutionStateStrategy.
 */
package com.mirarel.features.shows.detailedshows

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.stuffs.time.Time
import com.veltario.uikit.alert.AlertUi
import com.mirarel.featuresold.shows.showsbyid.ButtonMode
import com.mirarel.featuresold.shows.showsbyid.ShowsActionItem

import java.util.Date

// The class name is looked up by Moxy, so it keeps the generated form.
class `DetailedShowsView$$State` : MvpViewState<DetailedShowsView>(), DetailedShowsView {

  /**
   * Queuing comes before the check for views, so a call made while no view is attached is still
   * kept for replay. With AddToEndSingleStrategy, an earlier RenderCommand is dropped:
   * render(Progress) then render(ShowsData) while detached leaves one command, and the view that
   * attaches gets only ShowsData.
   */
  override fun render(state: DetailedShowsState?) {
    val command =
      RenderCommand(state)
    mViewCommands.beforeApply(command)
    val views = mViews
    // With no attached view, the method returns before afterApply, so the command stays queued for
    // the next view that attaches.
    if (views.isNullOrEmpty()) {
      return
    }
    views.forEach { it.render(state) }
    mViewCommands.afterApply(command)
  }

  /**
   * Only the latest selector text stays queued: a call with "A" and then a call with null replays
   * null.
   */
  override fun setStatusSelector(selectedStatuses: String?) {
    val command =
      SetStatusSelectorCommand(selectedStatuses)
    mViewCommands.beforeApply(command)
    val views = mViews
    if (views.isNullOrEmpty()) {
      return
    }
    views.forEach { it.setStatusSelector(selectedStatuses) }
    mViewCommands.afterApply(command)
  }

  /**
   * One-execution command. If a view is attached, afterApply drops the command right after the
   * call, so a view that reattaches does not reopen the dialog. If no view is attached, the
   * command waits in the queue and runs once on attach.
   */
  override fun showSelectDialog() {
    val command =
      ShowSelectDialogCommand()
    mViewCommands.beforeApply(command)
    val views = mViews
    if (views.isNullOrEmpty()) {
      return
    }
    views.forEach { it.showSelectDialog() }
    mViewCommands.afterApply(command)
  }

  /**
   * Follows the same one-shot flow as showSelectDialog. The command stores the items list, so a
   * call made while detached still opens the sheet with those items when a view attaches.
   */
  override fun showStatusSelectSheet(items: List<ShowsTabSelectorItem>?) {
    val command =
      ShowStatusSelectSheetCommand(items)
    mViewCommands.beforeApply(command)
    val views = mViews
    if (views.isNullOrEmpty()) {
      return
    }
    views.forEach { it.showStatusSelectSheet(items) }
    mViewCommands.afterApply(command)
  }

  /**
   * Unlike the picker and sheet calls, this command is kept with AddToEndSingleStrategy, so the
   * last AlertUi passed, including null, is reapplied to every view that attaches.
   */
  override fun fillAlert(ui: AlertUi?) {
    val command =
      FillAlertCommand(ui)
    mViewCommands.beforeApply(command)
    val views = mViews
    if (views.isNullOrEmpty()) {
      return
    }
    views.forEach { it.fillAlert(ui) }
    mViewCommands.afterApply(command)
  }

  /**
   * Both dates travel in one command. Once the picker has been shown to an attached view, a view
   * that reattaches does not get it again.
   */
  override fun showDatePicker(selectedDate: Date?, minDate: Date?) {
    val command =
      ShowDatePickerCommand(
        selectedDate,
        minDate
      )
    mViewCommands.beforeApply(command)
    val views = mViews
    if (views.isNullOrEmpty()) {
      return
    }
    views.forEach { it.showDatePicker(selectedDate, minDate) }
    mViewCommands.afterApply(command)
  }

  /**
   * One-shot like the date picker, with the Time captured when the method is called.
   */
  override fun showTimePicker(time: Time?) {
    val command =
      ShowTimePickerCommand(time)
    mViewCommands.beforeApply(command)
    val views = mViews
    if (views.isNullOrEmpty()) {
      return
    }
    views.forEach { it.showTimePicker(time) }
    mViewCommands.afterApply(command)
  }

  /**
   * One-shot. A second call made while detached adds a second command instead of replacing the
   * first, because this strategy does not remove earlier commands.
   */
  override fun showSelectedShowsBottomSheet(items: List<ShowsActionItem>?) {
    val command =
      ShowSelectedShowsBottomSheetCommand(items)
    mViewCommands.beforeApply(command)
    val views = mViews
    if (views.isNullOrEmpty()) {
      return
    }
    views.forEach { it.showSelectedShowsBottomSheet(items) }
    mViewCommands.afterApply(command)
  }

  /**
   * Show and hide are separate command classes, and each class keeps its own latest entry at the
   * end of the queue. For example, show, hide, show while detached leaves hide followed by show,
   * so the view ends with progress visible.
   */
  override fun showPageLoadingProgress() {
    val command =
      ShowPageLoadingProgressCommand()
    mViewCommands.beforeApply(command)
    val views = mViews
    if (views.isNullOrEmpty()) {
      return
    }
    views.forEach { it.showPageLoadingProgress() }
    mViewCommands.afterApply(command)
  }

  /**
   * When a newer hide replaces an older one, it moves to the end of the queue, which is how the
   * last of show or hide wins on replay.
   */
  override fun hidePageLoadingProgress() {
    val command =
      HidePageLoadingProgressCommand()
    mViewCommands.beforeApply(command)
    val views = mViews
    if (views.isNullOrEmpty()) {
      return
    }
    views.forEach { it.hidePageLoadingProgress() }
    mViewCommands.afterApply(command)
  }

  /**
   * Neither a hide nor a later render removes this command, because the strategy replaces only
   * commands of its own class. A reattached view gets the error again until a newer call of this
   * method replaces it.
   */
  override fun showPageLoadingError() {
    val command =
      ShowPageLoadingErrorCommand()
    mViewCommands.beforeApply(command)
    val views = mViews
    if (views.isNullOrEmpty()) {
      return
    }
    views.forEach { it.showPageLoadingError() }
    mViewCommands.afterApply(command)
  }

  override fun changeButtonMode(mode: ButtonMode?) {
    val command =
      ChangeButtonModeCommand(mode)
    mViewCommands.beforeApply(command)
    val views = mViews
    if (views.isNullOrEmpty()) {
      return
    }
    views.forEach { it.changeButtonMode(mode) }
    mViewCommands.afterApply(command)
  }

  /**
   * setSelectMode(true) followed by setSelectMode(false) leaves only the false command for replay.
   */
  override fun setSelectMode(isSelectMode: Boolean) {
    val command =
      SetSelectModeCommand(isSelectMode)
    mViewCommands.beforeApply(command)
    val views = mViews
    if (views.isNullOrEmpty()) {
      return
    }
    views.forEach { it.setSelectMode(isSelectMode) }
    mViewCommands.afterApply(command)
  }

  /**
   * Visibility and the selected shows text are queued as separate kinds, so the latest value of
   * each reaches a reattached view.
   */
  override fun changeVisibilitySelectShows(isVisible: Boolean) {
    val command =
      ChangeVisibilitySelectShowsCommand(isVisible)
    mViewCommands.beforeApply(command)
    val views = mViews
    if (views.isNullOrEmpty()) {
      return
    }
    views.forEach { it.changeVisibilitySelectShows(isVisible) }
    mViewCommands.afterApply(command)
  }

  override fun setSelectedShowsText(text: String?) {
    val command =
      SetSelectedShowsTextCommand(text)
    mViewCommands.beforeApply(command)
    val views = mViews
    if (views.isNullOrEmpty()) {
      return
    }
    views.forEach { it.setSelectedShowsText(text) }
    mViewCommands.afterApply(command)
  }

  /**
   * The command carries no value, so replay calls the method once no matter how often it ran:
   * three calls while attached give one call on reattach.
   */
  override fun changeContainerButtonsVisibility() {
    val command =
      ChangeContainerButtonsVisibilityCommand()
    mViewCommands.beforeApply(command)
    val views = mViews
    if (views.isNullOrEmpty()) {
      return
    }
    views.forEach { it.changeContainerButtonsVisibility() }
    mViewCommands.afterApply(command)
  }

  /**
   * Each tag string matches its method name, and each inner class holds only the arguments it
   * forwards in apply.
   */
  inner class ChangeContainerButtonsVisibilityCommand :
    ViewCommand<DetailedShowsView>(
      "changeContainerButtonsVisibility",
      AddToEndSingleStrategy::class.java
    ) {
    override fun apply(view: DetailedShowsView) {
      view.changeContainerButtonsVisibility()
    }
  }

  inner class SetSelectedShowsTextCommand(val text: String?) :
    ViewCommand<DetailedShowsView>(
      "setSelectedShowsText",
      AddToEndSingleStrategy::class.java
    ) {
    override fun apply(view: DetailedShowsView) {
      view.setSelectedShowsText(text)
    }
  }

  inner class ChangeVisibilitySelectShowsCommand(val isVisible: Boolean) :
    ViewCommand<DetailedShowsView>(
      "changeVisibilitySelectShows",
      AddToEndSingleStrategy::class.java
    ) {
    override fun apply(view: DetailedShowsView) {
      view.changeVisibilitySelectShows(isVisible)
    }
  }

  inner class SetSelectModeCommand(val isSelectMode: Boolean) :
    ViewCommand<DetailedShowsView>(
      "setSelectMode",
      AddToEndSingleStrategy::class.java
    ) {
    override fun apply(view: DetailedShowsView) {
      view.setSelectMode(isSelectMode)
    }
  }

  inner class ChangeButtonModeCommand(val mode: ButtonMode?) :
    ViewCommand<DetailedShowsView>(
      "changeButtonMode",
      AddToEndSingleStrategy::class.java
    ) {
    override fun apply(view: DetailedShowsView) {
      view.changeButtonMode(mode)
    }
  }

  inner class ShowPageLoadingErrorCommand :
    ViewCommand<DetailedShowsView>(
      "showPageLoadingError",
      AddToEndSingleStrategy::class.java
    ) {
    override fun apply(view: DetailedShowsView) {
      view.showPageLoadingError()
    }
  }

  inner class HidePageLoadingProgressCommand :
    ViewCommand<DetailedShowsView>(
      "hidePageLoadingProgress",
      AddToEndSingleStrategy::class.java
    ) {
    override fun apply(view: DetailedShowsView) {
      view.hidePageLoadingProgress()
    }
  }

  inner class ShowPageLoadingProgressCommand :
    ViewCommand<DetailedShowsView>(
      "showPageLoadingProgress",
      AddToEndSingleStrategy::class.java
    ) {
    override fun apply(view: DetailedShowsView) {
      view.showPageLoadingProgress()
    }
  }

  /**
   * Unlike the commands around it, this one is removed from the queue once it has been applied to
   * a view.
   */
  inner class ShowSelectedShowsBottomSheetCommand(val items: List<ShowsActionItem>?) :
    ViewCommand<DetailedShowsView>(
      "showSelectedShowsBottomSheet",
      OneExecutionStateStrategy::class.java
    ) {
    override fun apply(view: DetailedShowsView) {
      view.showSelectedShowsBottomSheet(items)
    }
  }

  inner class ShowTimePickerCommand(val time: Time?) :
    ViewCommand<DetailedShowsView>(
      "showTimePicker",
      OneExecutionStateStrategy::class.java
    ) {
    override fun apply(view: DetailedShowsView) {
      view.showTimePicker(time)
    }
  }

  inner class ShowDatePickerCommand(val selectedDate: Date?, val minDate: Date?) :
    ViewCommand<DetailedShowsView>(
      "showDatePicker",
      OneExecutionStateStrategy::class.java
    ) {
    override fun apply(view: DetailedShowsView) {
      view.showDatePicker(selectedDate, minDate)
    }
  }

  inner class FillAlertCommand(val ui: AlertUi?) :
    ViewCommand<DetailedShowsView>(
      "fillAlert",
      AddToEndSingleStrategy::class.java
    ) {
    override fun apply(view: DetailedShowsView) {
      view.fillAlert(ui)
    }
  }

  inner class ShowStatusSelectSheetCommand(val items: List<ShowsTabSelectorItem>?) :
    ViewCommand<DetailedShowsView>(
      "showStatusSelectSheet",
      OneExecutionStateStrategy::class.java
    ) {
    override fun apply(view: DetailedShowsView) {
      view.showStatusSelectSheet(items)
    }
  }

  inner class ShowSelectDialogCommand :
    ViewCommand<DetailedShowsView>(
      "showSelectDialog",
      OneExecutionStateStrategy::class.java
    ) {
    override fun apply(view: DetailedShowsView) {
      view.showSelectDialog()
    }
  }

  inner class SetStatusSelectorCommand(val selectedStatuses: String?) :
    ViewCommand<DetailedShowsView>(
      "setStatusSelector",
      AddToEndSingleStrategy::class.java
    ) {
    override fun apply(view: DetailedShowsView) {
      view.setStatusSelector(selectedStatuses)
    }
  }

  /**
   * Carries the full DetailedShowsState, null allowed, and is the command that lets a reattached
   * view rebuild its content.
   */
  inner class RenderCommand(val state: DetailedShowsState?) :
    ViewCommand<DetailedShowsView>(
      "render",
      AddToEndSingleStrategy::class.java
    ) {
    override fun apply(view: DetailedShowsView) {
      view.render(state)
    }
  }
}
