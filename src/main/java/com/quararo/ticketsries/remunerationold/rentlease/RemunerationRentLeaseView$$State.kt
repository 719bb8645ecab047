/*
 * Records each call the presenter makes on the rent-lease view as a command object, and forwards
 * it to every attached view. A view that attaches later can then be brought up to date by
 * replaying the stored commands. Every public method follows the same order: build the command,
 * pass it to the command queue's beforeApply, stop if no view is attached, call the method on each
 * view, then call afterApply. The inner command classes hold the call's arguments and the strategy
 * that decides how long each command stays queued.
 */
package com.quararo.ticketsries.remunerationold.rentlease

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.models.mnemonics.Mnemonic
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.topbar.TopBarItem
import java.util.Date

/**
 * The class implements the view interface itself, so a presenter can hold it in place of a real
 * view. mViews and mViewCommands come from MvpViewState.
 */
class `RemunerationRentLeaseView$$State` : MvpViewState<RemunerationRentLeaseView>(),
    RemunerationRentLeaseView {

    override fun configureTopBar(item: TopBarItem?) {
        val command = ConfigureTopBarCommand(item)
        // beforeApply runs before the empty check, so the command is queued even when no view is
        // attached. Under AddToEndSingleStrategy, any earlier ConfigureTopBarCommand is removed,
        // so only the latest top bar is replayed.
        mViewCommands.beforeApply(command)

        // With no attached view, the method returns without calling afterApply. The queued command
        // then waits and is replayed on the next view that attaches.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.configureTopBar(item)
        }
        // afterApply runs only after every attached view has received the call. For an
        // add-to-end-single command, the command stays in the queue for later replay.
        mViewCommands.afterApply(command)
    }

    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)

        // A later showError or setDataWithBind does not remove this command. Each command class
        // replaces only its own earlier copy, so a reattached view can get the loader, error and
        // data replayed in the order they were last called.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showLoader()
        }
        mViewCommands.afterApply(command)
    }

    override fun showError(error: Throwable) {
        // The queued command holds this Throwable until another showError replaces it, so the
        // error stays reachable as long as this view state lives.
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

    override fun setDataWithBind(list: List<ScreenElement>) {
        // The command keeps this list reference and hands the same list to views that attach
        // later.
        val command = SetDataWithBindCommand(list)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setDataWithBind(list)
        }
        mViewCommands.afterApply(command)
    }

    override fun setDataWithoutBind(list: List<ScreenElement>) {
        // This command is queued apart from SetDataWithBindCommand. After a reattach, both the
        // last bound list and the last unbound list can be replayed, in the order of their last
        // calls.
        val command = SetDataWithoutBindCommand(list)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setDataWithoutBind(list)
        }
        mViewCommands.afterApply(command)
    }

    override fun changeCreateButtonVisibility(isVisible: Boolean) {
        // Only the latest visibility value is kept. Calling with true and then false replays just
        // false to a new view.
        val command = ChangeCreateButtonVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.changeCreateButtonVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    override fun changeCreateButtonText(textRes: Int) {
        // textRes is a string resource id. As with visibility, only the last id set is replayed.
        val command = ChangeCreateButtonTextCommand(textRes)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.changeCreateButtonText(textRes)
        }
        mViewCommands.afterApply(command)
    }

    override fun fillAlert(ui: AlertUi) {
        // The AlertUi object is stored as given and reapplied whole to any view that attaches
        // later.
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

    override fun showSingleSelectorByType(
        type: RemunerationRentLeaseSheetTypes,
        key: ScreenElementKey,
        options: List<Mnemonic>,
        selectedItem: Mnemonic
    ) {
        // Under OneExecutionStateStrategy, beforeApply adds the command and afterApply removes it.
        // The selector therefore opens once on the attached views and is not shown again after a
        // reattach.
        val command = ShowSingleSelectorByTypeCommand(type, key, options, selectedItem)
        mViewCommands.beforeApply(command)

        // If no view is attached, the selector command stays queued. The first view that attaches
        // later opens it once, and then the command is dropped.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showSingleSelectorByType(type, key, options, selectedItem)
        }
        mViewCommands.afterApply(command)
    }

    override fun scrollToError(key: ScreenElementKey) {
        // A scroll is a one-off action, and replaying it on reattach would move the list again. It
        // uses the same one-execution queueing as the two pickers below.
        val command = ScrollToErrorCommand(key)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.scrollToError(key)
        }
        mViewCommands.afterApply(command)
    }

    override fun showDatePicker(selectedDate: Date) {
        // The selected date is captured now. A picker delivered to a view that attaches later
        // opens on this date, not on a newer one.
        val command = ShowDatePickerCommand(selectedDate)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showDatePicker(selectedDate)
        }
        mViewCommands.afterApply(command)
    }

    override fun showActionsSelector() {
        val command = ShowActionsSelectorCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showActionsSelector()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Each command passes its method name as a tag, plus its strategy class, to ViewCommand. apply
     * repeats the original call on one view during replay.
     */
    inner class ConfigureTopBarCommand(
        val item: TopBarItem?
    ) : ViewCommand<RemunerationRentLeaseView>("configureTopBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RemunerationRentLeaseView) {
            view.configureTopBar(item)
        }
    }

    inner class ShowLoaderCommand : ViewCommand<RemunerationRentLeaseView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RemunerationRentLeaseView) {
            view.showLoader()
        }
    }

    inner class ShowErrorCommand(
        val error: Throwable
    ) : ViewCommand<RemunerationRentLeaseView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RemunerationRentLeaseView) {
            view.showError(error)
        }
    }

    inner class SetDataWithBindCommand(
        val list: List<ScreenElement>
    ) : ViewCommand<RemunerationRentLeaseView>("setDataWithBind", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RemunerationRentLeaseView) {
            view.setDataWithBind(list)
        }
    }

    inner class SetDataWithoutBindCommand(
        val list: List<ScreenElement>
    ) : ViewCommand<RemunerationRentLeaseView>("setDataWithoutBind", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RemunerationRentLeaseView) {
            view.setDataWithoutBind(list)
        }
    }

    inner class ChangeCreateButtonVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<RemunerationRentLeaseView>("changeCreateButtonVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RemunerationRentLeaseView) {
            view.changeCreateButtonVisibility(isVisible)
        }
    }

    inner class ChangeCreateButtonTextCommand(
        val textRes: Int
    ) : ViewCommand<RemunerationRentLeaseView>("changeCreateButtonText", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RemunerationRentLeaseView) {
            view.changeCreateButtonText(textRes)
        }
    }

    inner class FillAlertCommand(
        val ui: AlertUi
    ) : ViewCommand<RemunerationRentLeaseView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RemunerationRentLeaseView) {
            view.fillAlert(ui)
        }
    }

    inner class ClearFocusCommand : ViewCommand<RemunerationRentLeaseView>("clearFocus", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RemunerationRentLeaseView) {
            view.clearFocus()
        }
    }

    /**
     * All four arguments are kept, so a view that attaches before the command runs sees the same
     * options and selection.
     */
    inner class ShowSingleSelectorByTypeCommand(
        val type: RemunerationRentLeaseSheetTypes,
        val key: ScreenElementKey,
        val options: List<Mnemonic>,
        val selectedItem: Mnemonic
    ) : ViewCommand<RemunerationRentLeaseView>("showSingleSelectorByType", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RemunerationRentLeaseView) {
            view.showSingleSelectorByType(type, key, options, selectedItem)
        }
    }

    inner class ScrollToErrorCommand(
        val key: ScreenElementKey
    ) : ViewCommand<RemunerationRentLeaseView>("scrollToError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RemunerationRentLeaseView) {
            view.scrollToError(key)
        }
    }

    /**
     * The strategy class given here must match the annotation on the interface method, so that
     * queueing behaves as the interface declares.
     */
    inner class ShowDatePickerCommand(
        val selectedDate: Date
    ) : ViewCommand<RemunerationRentLeaseView>("showDatePicker", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RemunerationRentLeaseView) {
            view.showDatePicker(selectedDate)
        }
    }

    inner class ShowActionsSelectorCommand : ViewCommand<RemunerationRentLeaseView>("showActionsSelector", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RemunerationRentLeaseView) {
            view.showActionsSelector()
        }
    }
}
