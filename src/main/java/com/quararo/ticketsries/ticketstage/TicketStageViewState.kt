/*
 * Implements TicketStageView as a recorder. Each call becomes a command object, is queued
 * according to its strategy, and is forwarded to every attached view. Views that attach later are
 * brought up to date by replaying the queue, so each command class carries its call's arguments
 * and re-invokes the same method.
 */
package com.quararo.ticketsries.ticketstage

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.models.data.ticket.stagechecklist.StageChecklistItemUi

internal open class `TicketStageView$$State` : MvpViewState<TicketStageView>(), TicketStageView {

    /**
     * Every method follows the same pattern: record the command first, forward it, then let the
     * strategy react to the call having run.
     */
    override fun showData(stageChecklistItemList: List<StageChecklistItemUi>) {
        val command = ShowDataCommand(stageChecklistItemList)
        // Recording happens even when no view is attached, so no call is lost while the screen is
        // detached.
        this.mViewCommands.beforeApply(command as ViewCommand<TicketStageView>)
        // With no views, the command stays queued and afterApply is skipped. It is delivered when
        // a view attaches.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.showData(stageChecklistItemList)
        }
        // afterApply lets the strategy drop commands that must not replay again, such as
        // expandNextStage.
        this.mViewCommands.afterApply(command)
    }

    override fun showError(error: Throwable) {
        val command = ShowErrorCommand(error)
        this.mViewCommands.beforeApply(command as ViewCommand<TicketStageView>)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.showError(error)
        }
        this.mViewCommands.afterApply(command)
    }

    override fun showLoader() {
        val command = ShowLoaderCommand()
        this.mViewCommands.beforeApply(command as ViewCommand<TicketStageView>)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.showLoader()
        }
        this.mViewCommands.afterApply(command)
    }

    override fun expandNextStage(nextStageId: Long) {
        val command = ExpandNextStageCommand(nextStageId)
        this.mViewCommands.beforeApply(command as ViewCommand<TicketStageView>)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.expandNextStage(nextStageId)
        }
        this.mViewCommands.afterApply(command)
    }

    override fun saveStateChecklist(checklistId: Long, isChecked: Boolean) {
        val command = SaveStateChecklistCommand(checklistId, isChecked)
        this.mViewCommands.beforeApply(command as ViewCommand<TicketStageView>)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.saveStateChecklist(checklistId, isChecked)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy keeps only the newest command of this kind, so a new showData
     * replaces the earlier one instead of piling up.
     */
    open inner class ShowDataCommand(stageChecklistItemList: List<StageChecklistItemUi>) : ViewCommand<TicketStageView>("showData", AddToEndSingleStrategy::class.java) {

        val stageChecklistItemList: List<StageChecklistItemUi> = stageChecklistItemList

        /**
         * Replay calls apply, which uses the list captured when the command was recorded.
         */
        override fun apply(mvpView: TicketStageView) {
            mvpView.showData(this.stageChecklistItemList)
        }
    }

    open inner class ShowErrorCommand(error: Throwable) : ViewCommand<TicketStageView>("showError", AddToEndSingleStrategy::class.java) {

        val error: Throwable = error

        override fun apply(mvpView: TicketStageView) {
            mvpView.showError(this.error)
        }
    }

    open inner class ShowLoaderCommand : ViewCommand<TicketStageView>("showLoader", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: TicketStageView) {
            mvpView.showLoader()
        }
    }

    /**
     * Removed from the queue once applied, so a recreated view is not expanded again.
     */
    open inner class ExpandNextStageCommand(nextStageId: Long) : ViewCommand<TicketStageView>("expandNextStage", OneExecutionStateStrategy::class.java) {

        val nextStageId: Long = nextStageId

        override fun apply(mvpView: TicketStageView) {
            mvpView.expandNextStage(this.nextStageId)
        }
    }

    /**
     * Appended on every call, so replay re-applies each checklist toggle in order, for example id
     * 3 checked and then id 3 unchecked.
     */
    open inner class SaveStateChecklistCommand(checklistId: Long, isChecked: Boolean) : ViewCommand<TicketStageView>("saveStateChecklist", AddToEndStrategy::class.java) {

        val checklistId: Long = checklistId

        val isChecked: Boolean = isChecked

        override fun apply(mvpView: TicketStageView) {
            mvpView.saveStateChecklist(this.checklistId, this.isChecked)
        }
    }
}
