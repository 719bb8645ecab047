/*
 * View-state proxy that sits between the presenter and any attached DeferTicketView instances.
 * Each interface call becomes a command object. The command is first recorded in mViewCommands
 * under its strategy and then forwarded to every attached view. The recorded queue is what a newly
 * attached view is brought up to date from. Every call goes through the same beforeApply, forward,
 * afterApply order.
 */
package com.quararo.ticketsries.detailed.delay

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.models.data.ticket.cancelreason.ReasonUi
import com.veltario.uikit.alert.AlertUi
import java.util.Date

/**
 * Implements DeferTicketView itself, so a presenter calls it exactly like a real view.
 */
class `DeferTicketView$$State` : MvpViewState<DeferTicketView>(), DeferTicketView {

  override fun showLoader() {
    // The command carries no arguments, so replaying it only repeats the call.
    val command = ShowLoaderCommand()
    // The command is recorded before any view check, so a call made while no view is attached is
    // still queued and applied later. Under AddToEndSingleStrategy an earlier showLoader command
    // is dropped and this one goes to the end.
    mViewCommands.beforeApply(command)
    mViews?.let {
      // With a null or empty view set, afterApply is skipped and the command simply waits in the
      // queue.
      if (!it.isEmpty()) {
        for (view in it) {
          view.showLoader()
        }
        // afterApply runs once after all views received the call, not once per view.
        mViewCommands.afterApply(command)
      }
    }
  }

  override fun setReasons(reasons: List<ReasonUi>) {
    // The list reference is held by the command, so a replay passes the same list object that was
    // given here.
    val command = SetReasonsCommand(reasons)
    mViewCommands.beforeApply(command)
    mViews?.let {
      if (!it.isEmpty()) {
        for (view in it) {
          view.setReasons(reasons)
        }
        mViewCommands.afterApply(command)
      }
    }
  }

  override fun showDeferDate(formattedDate: String) {
    val command = ShowDeferDateCommand(formattedDate)
    mViewCommands.beforeApply(command)
    mViews?.let {
      if (!it.isEmpty()) {
        for (view in it) {
          view.showDeferDate(formattedDate)
        }
        mViewCommands.afterApply(command)
      }
    }
  }

  override fun setButtonEnable() {
    val command = SetButtonEnableCommand()
    mViewCommands.beforeApply(command)
    mViews?.let {
      if (!it.isEmpty()) {
        for (view in it) {
          view.setButtonEnable()
        }
        mViewCommands.afterApply(command)
      }
    }
  }

  override fun showError(error: Throwable) {
    // The Throwable is queued like any other state, so a re-attached view is shown the last error
    // again until another showError replaces it.
    val command = ShowErrorCommand(error)
    mViewCommands.beforeApply(command)
    mViews?.let {
      if (!it.isEmpty()) {
        for (view in it) {
          view.showError(error)
        }
        mViewCommands.afterApply(command)
      }
    }
  }

  override fun fillAlert(alertUi: AlertUi) {
    val command = FillAlertCommand(alertUi)
    mViewCommands.beforeApply(command)
    mViews?.let {
      if (!it.isEmpty()) {
        for (view in it) {
          view.fillAlert(alertUi)
        }
        mViewCommands.afterApply(command)
      }
    }
  }

  override fun showDatePicker(selectedDate: Date, minDate: Date) {
    // Both dates are captured so a view attaching later receives exactly these bounds.
    val command = ShowDatePickerCommand(selectedDate, minDate)
    mViewCommands.beforeApply(command)
    mViews?.let {
      if (!it.isEmpty()) {
        for (view in it) {
          view.showDatePicker(selectedDate, minDate)
        }
        // For OneExecutionStateStrategy this step removes the command from the queue, so the
        // picker opens once. If no view was attached, the command stays queued until the first
        // view receives it.
        mViewCommands.afterApply(command)
      }
    }
  }

  /**
   * The tag string and strategy class given to ViewCommand decide which earlier commands this one
   * replaces in the queue.
   */
  inner class ShowLoaderCommand : ViewCommand<DeferTicketView>(
      "showLoader",
      AddToEndSingleStrategy::class.java
  ) {
    override fun apply(mvpView: DeferTicketView) {
      mvpView.showLoader()
    }
  }

  inner class SetReasonsCommand(
    val reasons: List<ReasonUi>
  ) : ViewCommand<DeferTicketView>(
      "setReasons",
      AddToEndSingleStrategy::class.java
  ) {
    override fun apply(mvpView: DeferTicketView) {
      mvpView.setReasons(reasons)
    }
  }

  inner class ShowDeferDateCommand(
    val formattedDate: String
  ) : ViewCommand<DeferTicketView>(
      "showDeferDate",
      AddToEndSingleStrategy::class.java
  ) {
    override fun apply(mvpView: DeferTicketView) {
      mvpView.showDeferDate(formattedDate)
    }
  }

  inner class SetButtonEnableCommand : ViewCommand<DeferTicketView>(
      "setButtonEnable",
      AddToEndSingleStrategy::class.java
  ) {
    override fun apply(mvpView: DeferTicketView) {
      mvpView.setButtonEnable()
    }
  }

  inner class ShowErrorCommand(
    val error: Throwable
  ) : ViewCommand<DeferTicketView>(
      "showError",
      AddToEndSingleStrategy::class.java
  ) {
    override fun apply(mvpView: DeferTicketView) {
      mvpView.showError(error)
    }
  }

  inner class FillAlertCommand(
    val alertUi: AlertUi
  ) : ViewCommand<DeferTicketView>(
      "fillAlert",
      AddToEndSingleStrategy::class.java
  ) {
    override fun apply(mvpView: DeferTicketView) {
      mvpView.fillAlert(alertUi)
    }
  }

  /**
   * The only command using OneExecutionStateStrategy, matching the annotation on showDatePicker.
   */
  inner class ShowDatePickerCommand(
    val selectedDate: Date,
    val minDate: Date
  ) : ViewCommand<DeferTicketView>(
      "showDatePicker",
      OneExecutionStateStrategy::class.java
  ) {
    override fun apply(mvpView: DeferTicketView) {
      mvpView.showDatePicker(selectedDate, minDate)
    }
  }
}
