/*
 * Records each presenter call on CreateObjectView as a command and forwards it to every attached
 * view, so the screen can be rebuilt after its view detaches and reattaches. Each method builds
 * its command, passes it to the queue through beforeApply, calls the same method on each view in
 * mViews, then calls afterApply. The strategy class given to each command decides what the queue
 * keeps. AddToEndSingleStrategy keeps only the newest command of a kind for replay.
 * OneExecutionStateStrategy drops a command once it has run on a view.
 */
package com.quararo.ticketsries.createobjectold

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.models.mnemonics.Mnemonic
import com.core.stuffs.android.animator.StageType
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.uikit.alert.AlertUi
import java.util.Date

/**
 * Implements CreateObjectView itself, so the presenter calls these methods as if on a real view
 * while the base class holds the command queue and the attached views.
 */
class `CreateObjectView$$State` : MvpViewState<CreateObjectView>(), CreateObjectView {
    override fun showFirstStage(isNext: Boolean, toolbarText: String) {
        val command = ShowFirstStageCommand(isNext, toolbarText)
        // The command is queued before the no-view check, so a call made while nothing is attached
        // is still replayed when a view attaches.
        mViewCommands.beforeApply(command)

        // With no attached view the method returns here and skips afterApply. This leaves the
        // command in the queue, which is how a one-shot command still reaches the next view that
        // attaches.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        // Every attached view gets the same arguments, so with two views attached both switch to
        // the first stage.
        for (view in mViews) {
            view.showFirstStage(isNext, toolbarText)
        }

        // afterApply lets the strategy prune the queue once delivery is done; under
        // AddToEndSingleStrategy the command stays as the latest of its kind.
        mViewCommands.afterApply(command)
    }

    override fun showSecondStage(isNext: Boolean, toolbarText: String) {
        val command = ShowSecondStageCommand(isNext, toolbarText)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showSecondStage(isNext, toolbarText)
        }

        mViewCommands.afterApply(command)
    }

    override fun showThirdStage(toolbarText: String) {
        val command = ShowThirdStageCommand(toolbarText)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showThirdStage(toolbarText)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * updateWithoutBind and update are separate command kinds, so the newest of each is kept
     * independently and an update call does not remove a queued updateWithoutBind.
     */
    override fun updateWithoutBind(list: List<ScreenElement>, stageType: StageType) {
        val command = UpdateWithoutBindCommand(list, stageType)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.updateWithoutBind(list, stageType)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The strategy matches by command kind, not by stageType. Calling update for the first stage
     * and then for the second leaves only the second stage's list queued for replay.
     */
    override fun update(list: List<ScreenElement>, stageType: StageType) {
        val command = UpdateCommand(list, stageType)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.update(list, stageType)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Kept in the queue like the stage commands, so a reattached view has its focus cleared again
     * during replay.
     */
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

    override fun changeSaveButtonVisibility(isGone: Boolean) {
        val command = ChangeSaveButtonVisibilityCommand(isGone)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.changeSaveButtonVisibility(isGone)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Only the most recent alert content is kept, and a reattached view is refilled with it.
     */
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

    /**
     * If no view is attached, this stays queued and the scroll runs on the next attach. After it
     * runs once it is removed.
     */
    override fun scrollToPosition(stageType: StageType, keyForScroll: ScreenElementKey) {
        val command = ScrollToPositionCommand(stageType, keyForScroll)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.scrollToPosition(stageType, keyForScroll)
        }

        mViewCommands.afterApply(command)
    }

    override fun showSingleSelectorByType(type: CreateObjectSheetTypes, key: ScreenElementKey, options: List<Mnemonic>,
                                          selectedItem: Mnemonic) {
        val command = ShowSingleSelectorByTypeCommand(type, key, options, selectedItem)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showSingleSelectorByType(type, key, options, selectedItem)
        }

        mViewCommands.afterApply(command)
    }

    override fun showDatePicker(selectedDate: Date, minDate: Date) {
        val command = ShowDatePickerCommand(selectedDate, minDate)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showDatePicker(selectedDate, minDate)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Each command stores its call's arguments and, through apply, repeats that call on a view
     * during replay. The string passed to ViewCommand names the method it repeats.
     */
    inner class ShowFirstStageCommand(
            val isNext: Boolean,
            val toolbarText: String
    ) : ViewCommand<CreateObjectView>("showFirstStage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateObjectView) = view.showFirstStage(isNext, toolbarText)
    }

    inner class ShowSecondStageCommand(
            val isNext: Boolean,
            val toolbarText: String
    ) : ViewCommand<CreateObjectView>("showSecondStage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateObjectView) = view.showSecondStage(isNext, toolbarText)
    }

    inner class ShowThirdStageCommand(
            val toolbarText: String
    ) : ViewCommand<CreateObjectView>("showThirdStage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateObjectView) = view.showThirdStage(toolbarText)
    }

    inner class UpdateWithoutBindCommand(
            val list: List<ScreenElement>,
            val stageType: StageType
    ) : ViewCommand<CreateObjectView>("updateWithoutBind", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateObjectView) = view.updateWithoutBind(list, stageType)
    }

    /**
     * Holds the list it receives. Replaying it hands the same list and stageType to the view.
     */
    inner class UpdateCommand(
            val list: List<ScreenElement>,
            val stageType: StageType
    ) : ViewCommand<CreateObjectView>("update", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateObjectView) = view.update(list, stageType)
    }

    inner class ClearFocusCommand : ViewCommand<CreateObjectView>("clearFocus",
            AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateObjectView) = view.clearFocus()
    }

    inner class ChangeSaveButtonVisibilityCommand(
            val isGone: Boolean
    ) : ViewCommand<CreateObjectView>("changeSaveButtonVisibility",
            AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateObjectView) = view.changeSaveButtonVisibility(isGone)
    }

    inner class FillAlertCommand(
            val ui: AlertUi
    ) : ViewCommand<CreateObjectView>("fillAlert",
            AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateObjectView) = view.fillAlert(ui)
    }

    /**
     * This and the two commands below use OneExecutionStateStrategy. After apply runs on a view
     * they leave the queue, so a recreated view does not scroll again or reopen a sheet or picker.
     */
    inner class ScrollToPositionCommand(
            val stageType: StageType,
            val keyForScroll: ScreenElementKey
    ) : ViewCommand<CreateObjectView>("scrollToPosition", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateObjectView) = view.scrollToPosition(stageType, keyForScroll)
    }

    /**
     * Carries the full option list and the current selection, so a replayed sheet shows the
     * choices captured when the presenter made the call.
     */
    inner class ShowSingleSelectorByTypeCommand(
            val type: CreateObjectSheetTypes,
            val key: ScreenElementKey,
            val options: List<Mnemonic>,
            val selectedItem: Mnemonic
    ) : ViewCommand<CreateObjectView>("showSingleSelectorByType", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateObjectView) = view.showSingleSelectorByType(type, key, options, selectedItem)
    }

    /**
     * If issued while no view is attached, the picker opens on the next attach with the selected
     * and minimum dates captured at call time.
     */
    inner class ShowDatePickerCommand(
            val selectedDate: Date,
            val minDate: Date
    ) : ViewCommand<CreateObjectView>("showDatePicker", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateObjectView) = view.showDatePicker(selectedDate, minDate)
    }
}
