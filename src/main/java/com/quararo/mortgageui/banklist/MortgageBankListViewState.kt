/*
 * Implements MortgageBankListView as a Moxy view state that sits between the presenter and its
 * views. Each override wraps its arguments in a matching inner command, hands the command to the
 * stored queue, then calls the same method on every attached view. A view that attaches later gets
 * the queued commands instead of the original calls, so the queue decides what it shows, not the
 * order of the presenter's calls. Show and hide calls are different commands, so both can be in
 * the queue at once.
 */
package com.quararo.mortgageui.banklist

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.core.models.data.mortgage.bank.MortgageBankPreviewUi

// Forwards each call to the attached views and keeps it as a command for views attached later.
class `MortgageBankListView$$State` : MvpViewState<MortgageBankListView>(), MortgageBankListView {
    /**
     * Every override below follows this pattern. beforeApply always runs first, so the command is
     * queued even when no view is attached. The view loop and afterApply run only when at least
     * one view is present. Example: showProgramsCount("5") and then showProgramsCount("7") with no
     * view attached leaves only the "7" command, which a view receives when it attaches.
     */
    override fun showProgramsCount(value: String) {
        val command = ShowProgramsCountCommand(value)
        mViewCommands.beforeApply(command)
        val views = mViews
        if (views != null && !views.isEmpty()) {
            for (view in mViews) {
                view.showProgramsCount(value)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The command keeps the same list reference that is passed here, so a view attached later
     * receives that same list object.
     */
    override fun showData(data: List<MortgageBankPreviewUi>) {
        val command = ShowDataCommand(data)
        mViewCommands.beforeApply(command)
        val views = mViews
        if (views != null && !views.isEmpty()) {
            for (view in mViews) {
                view.showData(data)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Empty progress, empty view and empty error are separate commands, so a later view may
     * receive more than one of them. The one called most recently is replayed last.
     */
    override fun showEmptyProgress() {
        val command = ShowEmptyProgressCommand()
        mViewCommands.beforeApply(command)
        val views = mViews
        if (views != null && !views.isEmpty()) {
            for (view in mViews) {
                view.showEmptyProgress()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showEmptyView() {
        val command = ShowEmptyViewCommand()
        mViewCommands.beforeApply(command)
        val views = mViews
        if (views != null && !views.isEmpty()) {
            for (view in mViews) {
                view.showEmptyView()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showEmptyError(error: Throwable) {
        val command = ShowEmptyErrorCommand(error)
        mViewCommands.beforeApply(command)
        val views = mViews
        if (views != null && !views.isEmpty()) {
            for (view in mViews) {
                view.showEmptyError(error)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Example of how a show and hide pair replays: calling showRefreshProgress and then
     * hideRefreshProgress leaves both queued with hide last, so a new view ends up hidden. Calling
     * showRefreshProgress again removes the old show and appends it after hide, so a new view ends
     * up showing the progress.
     */
    override fun showRefreshProgress() {
        val command = ShowRefreshProgressCommand()
        mViewCommands.beforeApply(command)
        val views = mViews
        if (views != null && !views.isEmpty()) {
            for (view in mViews) {
                view.showRefreshProgress()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun hideRefreshProgress() {
        val command = HideRefreshProgressCommand()
        mViewCommands.beforeApply(command)
        val views = mViews
        if (views != null && !views.isEmpty()) {
            for (view in mViews) {
                view.hideRefreshProgress()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Page-loading progress and page-loading error each have their own show and hide commands.
     * After replay, the view's final state follows whichever call of each pair was made last.
     */
    override fun showPageLoadingProgress() {
        val command = ShowPageLoadingProgressCommand()
        mViewCommands.beforeApply(command)
        val views = mViews
        if (views != null && !views.isEmpty()) {
            for (view in mViews) {
                view.showPageLoadingProgress()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun hidePageLoadingProgress() {
        val command = HidePageLoadingProgressCommand()
        mViewCommands.beforeApply(command)
        val views = mViews
        if (views != null && !views.isEmpty()) {
            for (view in mViews) {
                view.hidePageLoadingProgress()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The Throwable stays in the queued command until a later showRefreshError call replaces it,
     * so a newly attached view can still show the error.
     */
    override fun showRefreshError(error: Throwable) {
        val command = ShowRefreshErrorCommand(error)
        mViewCommands.beforeApply(command)
        val views = mViews
        if (views != null && !views.isEmpty()) {
            for (view in mViews) {
                view.showRefreshError(error)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showPageLoadingError() {
        val command = ShowPageLoadingErrorCommand()
        mViewCommands.beforeApply(command)
        val views = mViews
        if (views != null && !views.isEmpty()) {
            for (view in mViews) {
                view.showPageLoadingError()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun hidePageLoadingError() {
        val command = HidePageLoadingErrorCommand()
        mViewCommands.beforeApply(command)
        val views = mViews
        if (views != null && !views.isEmpty()) {
            for (view in mViews) {
                view.hidePageLoadingError()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showFilledFieldsCount(count: Int) {
        val command = ShowFilledFieldsCountCommand(count)
        mViewCommands.beforeApply(command)
        val views = mViews
        if (views != null && !views.isEmpty()) {
            for (view in mViews) {
                view.showFilledFieldsCount(count)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Each command's apply repeats one view call with the stored argument. The name string passed
     * to ViewCommand matches the method that the command replays.
     */
    inner class ShowProgramsCountCommand(val arg0: String): ViewCommand<MortgageBankListView>("showProgramsCount", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MortgageBankListView) {
            view.showProgramsCount(arg0)
        }
    }

    inner class ShowDataCommand(val arg0: List<MortgageBankPreviewUi>): ViewCommand<MortgageBankListView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MortgageBankListView)  {
            view.showData(arg0)
        }
    }

    /**
     * Commands without arguments carry no state. A new instance is still created for each call,
     * and the strategy treats it as the latest command of its kind.
     */
    inner class ShowEmptyProgressCommand: ViewCommand<MortgageBankListView>("showEmptyProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MortgageBankListView)  {
            view.showEmptyProgress()
        }
    }

    inner class ShowEmptyViewCommand: ViewCommand<MortgageBankListView>("showEmptyView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MortgageBankListView)  {
            view.showEmptyView()
        }
    }

    inner class ShowEmptyErrorCommand(val arg0: Throwable): ViewCommand<MortgageBankListView>("showEmptyError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MortgageBankListView)  {
            view.showEmptyError(arg0)
        }
    }

    inner class ShowRefreshProgressCommand: ViewCommand<MortgageBankListView>("showRefreshProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MortgageBankListView)  {
            view.showRefreshProgress()
        }
    }

    inner class HideRefreshProgressCommand: ViewCommand<MortgageBankListView>("hideRefreshProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MortgageBankListView)  {
            view.hideRefreshProgress()
        }
    }

    inner class ShowPageLoadingProgressCommand: ViewCommand<MortgageBankListView>("showPageLoadingProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MortgageBankListView)  {
            view.showPageLoadingProgress()
        }
    }

    inner class HidePageLoadingProgressCommand: ViewCommand<MortgageBankListView>("hidePageLoadingProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MortgageBankListView)  {
            view.hidePageLoadingProgress()
        }
    }

    inner class ShowRefreshErrorCommand(val arg0: Throwable): ViewCommand<MortgageBankListView>("showRefreshError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MortgageBankListView)  {
            view.showRefreshError(arg0)
        }
    }

    inner class ShowPageLoadingErrorCommand: ViewCommand<MortgageBankListView>("showPageLoadingError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MortgageBankListView)  {
            view.showPageLoadingError()
        }
    }

    inner class HidePageLoadingErrorCommand: ViewCommand<MortgageBankListView>("hidePageLoadingError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MortgageBankListView)  {
            view.hidePageLoadingError()
        }
    }

    /**
     * arg0 holds the count so that apply can repeat showFilledFieldsCount on a view that attaches
     * after the call.
     */
    inner class ShowFilledFieldsCountCommand(val arg0: Int): ViewCommand<MortgageBankListView>("showFilledFieldsCount", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MortgageBankListView)  {
            view.showFilledFieldsCount(arg0)
        }
    }
}
