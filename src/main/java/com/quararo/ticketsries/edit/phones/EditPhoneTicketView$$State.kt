/*
 * Buffers EditPhoneTicketView calls for Moxy. Each method wraps its arguments in a command,
 * records it in mViewCommands, forwards the call to every attached view, then lets the queue
 * finish with afterApply. Recorded commands are replayed to a view that attaches later, so a
 * recreated screen regains its country, prefix, errors and icon.
 */
package com.quararo.ticketsries.edit.phones

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

internal open class `EditPhoneTicketView$$State` : MvpViewState<EditPhoneTicketView>(), EditPhoneTicketView {
  
  
  /**
   * The same pattern repeats in every method below; only the command class and the view call
   * differ.
   */
  override fun setCountryCodePhone(phonePrefix: String) {
    val command = SetCountryCodePhoneCommand(phonePrefix)
    // This runs before the views are checked, so the command is recorded even while no view is
    // attached; under AddToEndSingleStrategy it replaces an earlier command of the same class.
    mViewCommands.beforeApply(command)

    // A null or empty view set returns here and skips afterApply, and the recorded command waits
    // for the next attach.
    if (mViews?.isEmpty() != false) return
    for (view in mViews!!) {
      view.setCountryCodePhone(phonePrefix)
    }

    mViewCommands.afterApply(command)
  }
  
  
  override fun setCountryName(name: String) {
    val command = SetCountryNameCommand(name)
    mViewCommands.beforeApply(command)

    if (mViews?.isEmpty() != false) return
    for (view in mViews!!) {
      view.setCountryName(name)
    }

    mViewCommands.afterApply(command)
  }
  
  
  /**
   * Format, duplicate and phone errors each keep their own latest command, so more than one may
   * replay together.
   */
  override fun showFormatError() {
    val command = ShowFormatErrorCommand()
    mViewCommands.beforeApply(command)

    if (mViews?.isEmpty() != false) return
    for (view in mViews!!) {
      view.showFormatError()
    }

    mViewCommands.afterApply(command)
  }
  
  
  override fun showDuplicateError() {
    val command = ShowDuplicateErrorCommand()
    mViewCommands.beforeApply(command)

    if (mViews?.isEmpty() != false) return
    for (view in mViews!!) {
      view.showDuplicateError()
    }

    mViewCommands.afterApply(command)
  }
  
  
  override fun showPhoneError() {
    val command = ShowPhoneErrorCommand()
    mViewCommands.beforeApply(command)

    if (mViews?.isEmpty() != false) return
    for (view in mViews!!) {
      view.showPhoneError()
    }

    mViewCommands.afterApply(command)
  }
  
  
  override fun showSuccessIcon() {
    val command = ShowSuccessIconCommand()
    mViewCommands.beforeApply(command)

    if (mViews?.isEmpty() != false) return
    for (view in mViews!!) {
      view.showSuccessIcon()
    }

    mViewCommands.afterApply(command)
  }
  
  
  /**
   * HideSuccessIconCommand and ShowSuccessIconCommand are separate classes, so both can stay
   * recorded and replay in the order they were last issued.
   */
  override fun hideSuccessIcon() {
    val command = HideSuccessIconCommand()
    mViewCommands.beforeApply(command)

    if (mViews?.isEmpty() != false) return
    for (view in mViews!!) {
      view.hideSuccessIcon()
    }

    mViewCommands.afterApply(command)
  }

    /**
     * Each command keeps its argument so apply can repeat the call on a view attached later; the
     * string tag names the view method.
     */
    open inner class SetCountryCodePhoneCommand(@JvmField val phonePrefix: String) :
        ViewCommand<EditPhoneTicketView>("setCountryCodePhone", AddToEndSingleStrategy::class.java) {
      override fun apply(view: EditPhoneTicketView) {
        view.setCountryCodePhone(phonePrefix)
      }
    }

    open inner class SetCountryNameCommand(@JvmField val name: String) : ViewCommand<EditPhoneTicketView>("setCountryName", AddToEndSingleStrategy::class.java) {
      override fun apply(view: EditPhoneTicketView) {
        view.setCountryName(name)
      }
    }

    open inner class ShowFormatErrorCommand : ViewCommand<EditPhoneTicketView>("showFormatError", AddToEndSingleStrategy::class.java) {
      override fun apply(view: EditPhoneTicketView) {
        view.showFormatError()
      }
    }

    open inner class ShowDuplicateErrorCommand : ViewCommand<EditPhoneTicketView>("showDuplicateError", AddToEndSingleStrategy::class.java) {
      override fun apply(view: EditPhoneTicketView) {
        view.showDuplicateError()
      }
    }

    open inner class ShowPhoneErrorCommand : ViewCommand<EditPhoneTicketView>("showPhoneError", AddToEndSingleStrategy::class.java) {
      override fun apply(view: EditPhoneTicketView) {
        view.showPhoneError()
      }
    }

    open inner class ShowSuccessIconCommand : ViewCommand<EditPhoneTicketView>("showSuccessIcon", AddToEndSingleStrategy::class.java) {
      override fun apply(view: EditPhoneTicketView) {
        view.showSuccessIcon()
      }
    }

    open inner class HideSuccessIconCommand : ViewCommand<EditPhoneTicketView>("hideSuccessIcon", AddToEndSingleStrategy::class.java) {
      override fun apply(view: EditPhoneTicketView) {
        view.hideSuccessIcon()
      }
    }
}
