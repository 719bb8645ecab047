/*
 * Records each call the presenter makes on ObjectCharacteristicsView as a command and forwards it
 * to the attached views, so a view that attaches later can be brought up to date by replaying
 * those commands. Each interface method builds its command and passes it to
 * mViewCommands.beforeApply. It then calls the same method on every view in mViews and ends with
 * afterApply. All commands use AddToEndSingleStrategy, so the queue holds at most one command of
 * each kind (the latest), and replay runs them in queue order.
 */
package com.mirarel.features.shows.createagencyshow.objectcharacteristics

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.core.models.space.mnemonics.objects.ObjectType
import com.veltario.uikit.alert.AlertUi

/**
 * mViewCommands (the replay queue) and mViews (the attached views) come from the base class and
 * are shared by every method; the inner command classes are what the queue stores.
 */
class `ObjectCharacteristicsView$$State` : MvpViewState<ObjectCharacteristicsView>(), ObjectCharacteristicsView {
    override fun setTopBarInfo(ticketTypeRes: Int, ticketId: Long) {
        val command = SetTopBarInfoCommand(ticketTypeRes, ticketId)
        // Recording comes first and happens even with no view attached, which is how a view
        // attached later still receives the top bar info.
        mViewCommands.beforeApply(command)
        // With no view attached the method stops here: the command stays queued and reaches a view
        // later through its apply method, and afterApply is skipped.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        // Attached views are called directly with the same arguments rather than through
        // command.apply.
        for (view in mViews) {
            view.setTopBarInfo(ticketTypeRes, ticketId)
        }
        mViewCommands.afterApply(command)
    }

    override fun showData(estateType: ObjectType?) {
        // A null estateType is stored and forwarded unchanged, and a later showData replaces this
        // one in the queue.
        val command = ShowDataCommand(estateType)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showData(estateType)
        }
        mViewCommands.afterApply(command)
    }

    override fun showLoader() {
        // This command has no arguments, so repeated showLoader calls still leave just one
        // ShowLoaderCommand queued.
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showLoader()
        }
        mViewCommands.afterApply(command)
    }

    override fun showError(error: Throwable) {
        // ShowErrorCommand has its own tag, so it does not remove a queued ShowLoaderCommand; on
        // replay both run, in the order they were last issued.
        val command = ShowErrorCommand(error)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showError(error)
        }
        mViewCommands.afterApply(command)
    }

    override fun setAddress(address: String?) {
        // The nullable address is queued as given, and only the most recent setAddress survives
        // for replay.
        val command = SetAddressCommand(address)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setAddress(address)
        }
        mViewCommands.afterApply(command)
    }

    override fun setButtonEnabled(isEnabled: Boolean) {
        val command = SetButtonEnabledCommand(isEnabled)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setButtonEnabled(isEnabled)
        }
        mViewCommands.afterApply(command)
    }

    override fun changeButtonVisibility(gone: Boolean) {
        // Each call replaces the previous ChangeButtonVisibilityCommand, so replay applies only
        // the last gone value.
        val command = ChangeButtonVisibilityCommand(gone)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.changeButtonVisibility(gone)
        }
        mViewCommands.afterApply(command)
    }

    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.fillAlert(ui)
        }
        mViewCommands.afterApply(command)
    }

    override fun clearFocus() {
        // clearFocus is queued like the others, so a view attached later also gets one clearFocus
        // call.
        val command = ClearFocusCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.clearFocus()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Each command class passes a tag naming its view method together with AddToEndSingleStrategy,
     * and apply repeats that call with the stored arguments during replay.
     */
    inner class SetTopBarInfoCommand(val ticketTypeRes: Int,
                                     val ticketId: Long
    ) : ViewCommand<ObjectCharacteristicsView>("setTopBarInfo", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ObjectCharacteristicsView) {
            view.setTopBarInfo(ticketTypeRes, ticketId)
        }
    }

    inner class  ShowDataCommand(
            val estateType: ObjectType?): ViewCommand<ObjectCharacteristicsView>("showData", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ObjectCharacteristicsView) {
            view.showData(estateType)
        }
    }

    inner class ShowLoaderCommand : ViewCommand<ObjectCharacteristicsView>("showLoader", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ObjectCharacteristicsView) {
            view.showLoader()
        }
    }

    inner class ShowErrorCommand(
            val error: Throwable): ViewCommand<ObjectCharacteristicsView>("showError", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ObjectCharacteristicsView) {
            view.showError(error)
        }
    }

    inner class SetAddressCommand(
            val address: String?)
        : ViewCommand<ObjectCharacteristicsView>("setAddress", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ObjectCharacteristicsView) {
            view.setAddress(address)
        }
    }

    inner class SetButtonEnabledCommand(
        val isEnabled: Boolean
    ): ViewCommand<ObjectCharacteristicsView>("setButtonEnabled", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ObjectCharacteristicsView) {
            view.setButtonEnabled(isEnabled)
        }
    }

    inner class ChangeButtonVisibilityCommand(
        val gone: Boolean): ViewCommand<ObjectCharacteristicsView>("changeButtonVisibility", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ObjectCharacteristicsView) {
            view.changeButtonVisibility(gone)
        }
    }

    inner class FillAlertCommand(
        val ui: AlertUi): ViewCommand<ObjectCharacteristicsView>("fillAlert", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ObjectCharacteristicsView) {
            view.fillAlert(ui)
        }
    }

    inner class ClearFocusCommand : ViewCommand<ObjectCharacteristicsView>("clearFocus", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ObjectCharacteristicsView) {
            view.clearFocus()
        }
    }
}
