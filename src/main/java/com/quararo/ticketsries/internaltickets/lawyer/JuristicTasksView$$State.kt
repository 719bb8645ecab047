/*
 * Acts as the JuristicTasksView that the presenter calls, recording each call as a command and
 * forwarding it to every attached view. Each method wraps its arguments in a command and passes it
 * to mViewCommands.beforeApply. The call then goes to each view in mViews, and afterApply runs
 * once all have received it. Kept commands are replayed through apply to views that attach later.
 * Five commands use AddToEndSingleStrategy keyed by method name, so only the latest call of each
 * is kept; the call dialog uses OneExecutionStateStrategy.
 */
package com.quararo.ticketsries.internaltickets.lawyer

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.uikit.alert.AlertUi

class `JuristicTasksView$$State` : MvpViewState<JuristicTasksView>(),
    JuristicTasksView {

    /**
     * Method [ShowLawyerTasksCommand]
     */
    override fun showLawyerTasks(tasks: List<Any>) {
        val command = ShowLawyerTasksCommand(tasks)
        // beforeApply runs before delivery, so the command is queued even when no view is
        // attached.
        mViewCommands.beforeApply(command)
        mViews?.let {
            // With no attached view, delivery and afterApply are skipped and the queued command
            // waits for replay.
            if (it.isEmpty()) return@let
            for (view in mViews) {
                view.showLawyerTasks(tasks)
            }
            // afterApply runs only after every attached view has received the call.
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Method [ShowStatusCommand]
     */
    override fun showStatus(status: String) {
        val command = ShowStatusCommand(status)
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (it.isEmpty()) return@let
            for (view in mViews) {
                view.showStatus(status)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Method [ShowPlaceholderCommand]
     */
    override fun showPlaceholder(error: Throwable) {
        val command = ShowPlaceholderCommand(error)
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (it.isEmpty()) return@let
            for (view in mViews) {
                view.showPlaceholder(error)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Method [ShowProgressCommand]
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (it.isEmpty()) return@let
            for (view in mViews) {
                view.showProgress()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Method [FillAlertCommand]
     */
    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (it.isEmpty()) return@let
            for (view in mViews) {
                view.fillAlert(ui)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Method [ShowCallDialogCommand]
     */
    override fun showCallDialog() {
        val command = ShowCallDialogCommand()
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (it.isEmpty()) return@let
            for (view in mViews) {
                view.showCallDialog()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Implementation commands
     */
    inner class ShowLawyerTasksCommand(val tasks: List<Any>) : ViewCommand<JuristicTasksView>(
        "showLawyerTasks",
        AddToEndSingleStrategy::class.java
    ) {

        /**
         * Used when a queued command is replayed to a newly attached view.
         */
        override fun apply(view: JuristicTasksView) = view.showLawyerTasks(tasks)
    }

    inner class ShowStatusCommand(val status: String) : ViewCommand<JuristicTasksView>(
        "showStatus",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: JuristicTasksView) = view.showStatus(status)
    }

    inner class ShowPlaceholderCommand(val error: Throwable) : ViewCommand<JuristicTasksView>(
        "showPlaceholder",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: JuristicTasksView) = view.showPlaceholder(error)
    }

    /**
     * Progress, placeholder and tasks have different tags, so all can be queued together and are
     * replayed in queue order. For example, after showProgress then showPlaceholder, a reattached
     * view ends on the placeholder. If showProgress is then called again, its command moves to the
     * end and replay ends on the loader.
     */
    inner class ShowProgressCommand : ViewCommand<JuristicTasksView>(
        "showProgress",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: JuristicTasksView) = view.showProgress()
    }

    inner class FillAlertCommand(val ui: AlertUi) : ViewCommand<JuristicTasksView>(
        "fillAlert",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: JuristicTasksView) = view.fillAlert(ui)
    }

    /**
     * With one-execution strategy the call dialog is shown once and is not reopened when a view
     * reattaches.
     */
    inner class ShowCallDialogCommand : ViewCommand<JuristicTasksView>(
        "showCallDialog",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: JuristicTasksView) = view.showCallDialog()
    }
}
