/*
 * Implements the view interface as a recorder. Each call wraps its arguments in a command object,
 * queues it under AddToEndSingleStrategy, and then forwards the call to every attached view.
 * Commands left in the queue are replayed through their apply methods when a view attaches, so the
 * presenter can call the view state whether or not a screen is shown. All seven methods follow
 * this same sequence.
 */
package com.quararo.ticketsries.forwardingselector

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

open class `ForwardingSelectorView$$State` : MvpViewState<ForwardingSelectorView>(), ForwardingSelectorView {

    /**
     * Holds the list passed to showData so it can be reapplied. AddToEndSingleStrategy matches on
     * this class, not on the name string, when it drops an older showData command.
     */
    inner class ShowDataCommand internal constructor(@JvmField val data: List<Any>) : ViewCommand<ForwardingSelectorView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ForwardingSelectorView) {
            view.showData(data)
        }
    }

    override fun showData(data: List<Any>) {
        val viewCommand = ShowDataCommand(data)
        // Queued before the attached-view check, so a call made while no view is attached is still
        // kept and delivered on the next attach. Moving this below the early return would lose
        // such calls.
        mViewCommands.beforeApply(viewCommand)

        // Returning here also skips afterApply, which does nothing for this strategy, so the
        // queued command stays in place.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        // Attached views get the call directly rather than through the command's apply method,
        // with the same argument that was stored in the command.
        for (view in mViews) {
            view.showData(data)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Carries no arguments, so a new showLoader call only moves the loader command to the end of
     * the queue.
     */
    inner class ShowLoaderCommand internal constructor() : ViewCommand<ForwardingSelectorView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ForwardingSelectorView) {
            view.showLoader();
        }
    }

    override fun showLoader() {
        val viewCommand = ShowLoaderCommand()
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showLoader()
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class ShowEmptyStubCommand internal constructor() : ViewCommand<ForwardingSelectorView>("showEmptyStub", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ForwardingSelectorView) {
            view.showEmptyStub();
        }
    }

    override fun showEmptyStub() {
        val viewCommand = ShowEmptyStubCommand()
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showEmptyStub()
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Keeps the Throwable itself, so a view that attaches later receives the same error object
     * that was passed to showError.
     */
    inner class ShowErrorCommand internal constructor(@JvmField val error: Throwable) : ViewCommand<ForwardingSelectorView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ForwardingSelectorView) {
            view.showError(error);
        }
    }

    override fun showError(error: Throwable) {
        // A later showData does not remove this command, since only commands of the same class are
        // replaced. Both are replayed in queue order.
        val viewCommand = ShowErrorCommand(error)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showError(error)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Stores the Int passed in, so replay hands the view the same value. A newer title call
     * replaces this command.
     */
    inner class SetToolbarTitleCommand internal constructor(@JvmField val titleRes: Int) : ViewCommand<ForwardingSelectorView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ForwardingSelectorView) {
            view.setToolbarTitle(titleRes);
        }
    }

    override fun setToolbarTitle(titleRes: Int) {
        val viewCommand = SetToolbarTitleCommand(titleRes)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setToolbarTitle(titleRes)
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class SetToolbarSubtitleCommand internal constructor(@JvmField val subtitleRes: Int) : ViewCommand<ForwardingSelectorView>("setToolbarSubtitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ForwardingSelectorView) {
            view.setToolbarSubtitle(subtitleRes);
        }
    }

    override fun setToolbarSubtitle(subtitleRes: Int) {
        val viewCommand = SetToolbarSubtitleCommand(subtitleRes)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setToolbarSubtitle(subtitleRes)
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class SetQueryHintCommand internal constructor(@JvmField val hintRes: Int) : ViewCommand<ForwardingSelectorView>("setQueryHint", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ForwardingSelectorView) {
            view.setQueryHint(hintRes);
        }
    }

    override fun setQueryHint(hintRes: Int) {
        val viewCommand = SetQueryHintCommand(hintRes)
        mViewCommands.beforeApply(viewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setQueryHint(hintRes)
        }

        mViewCommands.afterApply(viewCommand)
    }
}
