/*
 * Records every FindAlienRealtorView call as a command and forwards it to each attached view, so a
 * view that attaches later or is recreated is replayed the calls it missed. Each override builds
 * its command, registers it with mViewCommands through beforeApply, calls the same method on all
 * attached views, then calls afterApply. The inner command classes hold the call's arguments plus
 * a tag and a strategy that decide how the queue keeps them. AddToEndSingleStrategy keeps only the
 * newest command per tag, while OneExecutionStateStrategy drops a command once it has run on a
 * view.
 */
package com.mirarel.features.shows.finish.findrealtor

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.uikit.alert.AlertUi

class `FindAlienRealtorView$$State` : MvpViewState<FindAlienRealtorView>(), FindAlienRealtorView {
    override fun clearAgencyNotSelectedError() {
        val command =
                ClearAgencyNotSelectedErrorCommand()
        // beforeApply runs before the attached-view check so the command is queued under its
        // strategy even when no view is attached; that queue is what a later view is replayed
        // from.
        mViewCommands.beforeApply(command)

        // With no view attached the method stops here and skips afterApply, so a one-shot command
        // stays queued until a view attaches and receives it.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view: FindAlienRealtorView in mViews) {
            view.clearAgencyNotSelectedError()
        }

        // afterApply lets the strategy prune the queue after delivery; for
        // OneExecutionStateStrategy commands this removes them so a recreated view does not get
        // them again.
        mViewCommands.afterApply(command)
    }

    /**
     * Name and editable flag travel in one command, so a replayed view gets both from the latest
     * call only and never a name paired with an older flag.
     */
    override fun setAgencyName(name: String, isEditable: Boolean) {
        val command =
                SetAgencyNameCommand(name, isEditable)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view: FindAlienRealtorView in mViews) {
            view.setAgencyName(name, isEditable)
        }

        mViewCommands.afterApply(command)
    }

    override fun changeButtonVisibility(visible: Boolean) {
        val command =
                ChangeButtonVisibilityCommand(visible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view: FindAlienRealtorView in mViews) {
            view.changeButtonVisibility(visible)
        }

        mViewCommands.afterApply(command)
    }

    override fun fillAlert(ui: AlertUi) {
        val command =
                FillAlertCommand(ui)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view: FindAlienRealtorView in mViews) {
            view.fillAlert(ui)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * A null fio is queued and forwarded unchanged, and a replay passes null again.
     */
    override fun setRealtorFio(fio: String?) {
        val command =
                SetRealtorFioCommand(fio)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view: FindAlienRealtorView in mViews) {
            view.setRealtorFio(fio)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Shown once per call: after a view has received it, the command leaves the queue and a
     * recreated view does not show the phone error again.
     */
    override fun showInvalidPhoneError() {
        val command =
                ShowInvalidPhoneErrorCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view: FindAlienRealtorView in mViews) {
            view.showInvalidPhoneError()
        }

        mViewCommands.afterApply(command)
    }

    override fun restoreAlienRealtorInputFields() {
        val command =
                RestoreAlienRealtorInputFieldsCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view: FindAlienRealtorView in mViews) {
            view.restoreAlienRealtorInputFields()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot like the phone error, so a recreated view is not told to hide its keyboard again.
     */
    override fun hideKeyboard() {
        val command =
                HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view: FindAlienRealtorView in mViews) {
            view.hideKeyboard()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Unlike the phone and FIO errors, this error is kept for replay; its clearing command has a
     * different tag, so both can sit in the queue and replay in call order, and the later of the
     * two decides what a new view shows.
     */
    override fun showAgencyNotSelectedError() {
        val command =
                ShowAgencyNotSelectedErrorCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view: FindAlienRealtorView in mViews) {
            view.showAgencyNotSelectedError()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot, so the FIO error appears for this call only and is not replayed after delivery.
     */
    override fun showFioError() {
        val command =
                ShowFioErrorCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view: FindAlienRealtorView in mViews) {
            view.showFioError()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The tag string identifies the command in the queue; under AddToEndSingleStrategy a new
     * command removes any earlier one with the same tag before being appended.
     */
    inner class ClearAgencyNotSelectedErrorCommand :
            ViewCommand<FindAlienRealtorView>("clearAgencyNotSelectedError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FindAlienRealtorView) {
            view.clearAgencyNotSelectedError()
        }

    }

    /**
     * Keeps both arguments so apply can repeat the exact call on any view attached later.
     */
    inner class SetAgencyNameCommand constructor(
        val name: String,
        val isEditable: Boolean
    ) :
            ViewCommand<FindAlienRealtorView>("setAgencyName", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FindAlienRealtorView) {
            view.setAgencyName(name, isEditable)
        }

    }

    inner class ChangeButtonVisibilityCommand constructor(
        val visible: Boolean
    ) :
            ViewCommand<FindAlienRealtorView>(
                    "changeButtonVisibility",
                    AddToEndSingleStrategy::class.java
            ) {
        override fun apply(view: FindAlienRealtorView) {
            view.changeButtonVisibility(visible)
        }

    }

    /**
     * Stores a reference to the given AlertUi, so a replay hands the view that same object.
     */
    inner class FillAlertCommand constructor(
        val ui: AlertUi
    ) : ViewCommand<FindAlienRealtorView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FindAlienRealtorView) {
            view.fillAlert(ui)
        }

    }

    inner class SetRealtorFioCommand constructor(
        val fio: String?
    ) : ViewCommand<FindAlienRealtorView>("setRealtorFio", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FindAlienRealtorView) {
            view.setRealtorFio(fio)
        }

    }

    /**
     * OneExecutionStateStrategy makes this command run on the current views and then leave the
     * queue.
     */
    inner class ShowInvalidPhoneErrorCommand :
            ViewCommand<FindAlienRealtorView>(
                    "showInvalidPhoneError",
                    OneExecutionStateStrategy::class.java
            ) {
        override fun apply(view: FindAlienRealtorView) {
            view.showInvalidPhoneError()
        }

    }

    /**
     * Kept for replay with no arguments, so a recreated view is asked to restore its input fields
     * once more.
     */
    inner class RestoreAlienRealtorInputFieldsCommand :
            ViewCommand<FindAlienRealtorView>(
                    "restoreAlienRealtorInputFields",
                    AddToEndSingleStrategy::class.java
            ) {
        override fun apply(view: FindAlienRealtorView) {
            view.restoreAlienRealtorInputFields()
        }

    }

    inner class HideKeyboardCommand :
            ViewCommand<FindAlienRealtorView>("hideKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FindAlienRealtorView) {
            view.hideKeyboard()
        }

    }

    inner class ShowAgencyNotSelectedErrorCommand :
            ViewCommand<FindAlienRealtorView>(
                    "showAgencyNotSelectedError",
                    AddToEndSingleStrategy::class.java
            ) {
        override fun apply(view: FindAlienRealtorView) {
            view.showAgencyNotSelectedError()
        }

    }

    inner class ShowFioErrorCommand :
            ViewCommand<FindAlienRealtorView>("showFioError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FindAlienRealtorView) {
            view.showFioError()
        }

    }
}
