/*
 * Records and forwards each SelectorView call, so a view that attaches later or is recreated can
 * be brought back to the same state. Every method wraps its arguments in a command and registers
 * it through beforeApply. It then calls the same method on every attached view and reports
 * completion through afterApply. Eleven commands use AddToEndSingleStrategy, which keeps only the
 * newest command of each class, placed at the end of the queue. The top bar mode switch and
 * keyboard hiding use OneExecutionStateStrategy, which drops a command once it has run. Queued
 * commands are replayed through their apply methods when a view attaches.
 */
package com.fenritro.selector

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.uikit.alert.AlertUi
import com.fenritro.configuration.Configuration
import com.fenritro.configuration.ConfigurationParams

// The view state is looked up by this generated name.
class `SelectorView$$State` : MvpViewState<SelectorView>(), SelectorView {


    /**
     * Pushes the configuration to attached views and keeps one SetConfigurationCommand queued, so
     * a recreated dialog gets it back on attach.
     */
    override fun setConfiguration(configuration: Configuration<ConfigurationParams>) {
        val command = SetConfigurationCommand(configuration)
        // beforeApply runs before the empty-view check, so the command is queued even when no view
        // is attached; this is what lets it reach a view that attaches later.
        mViewCommands.beforeApply(command)
        // Returning here skips afterApply, so with no attached view the command stays queued
        // whatever its strategy; one-shot commands then run on the next view that attaches instead
        // of being lost.
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.setConfiguration(configuration)
        }
        // afterApply lets the strategy react to a finished delivery; under AddToEndSingleStrategy
        // the queued command is kept.
        mViewCommands.afterApply(command)
    }

    /**
     * Replacement is by command class, not by screen state, so this does not remove a queued
     * ShowDataCommand; e.g. showProgress, showData, showProgress leaves [showData, showProgress]
     * queued, replayed in that order.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showProgress()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The throwable stays held by the queued ShowErrorCommand until a later showError replaces it,
     * so it is shown again on each reattach.
     */
    override fun showError(error: Throwable) {
        val command = ShowErrorCommand(error)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showError(error)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * withDiff is stored with the list and replayed unchanged, so a reattached view gets the same
     * diff flag the presenter last passed.
     */
    override fun showData(data: List<Any>, withDiff: Boolean) {
        val command = ShowDataCommand(data, withDiff)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showData(data, withDiff)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Takes its own configuration apart from setConfiguration; both commands stay queued side by
     * side because they are different classes.
     */
    override fun showEmpty(configuration: Configuration<ConfigurationParams>) {
        val command = ShowEmptyCommand(configuration)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showEmpty(configuration)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Only the latest title remains in the queue.
     */
    override fun setTitle(title: String) {
        val command = SetTitleCommand(title)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.setTitle(title)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The queued command keeps only the most recent isQueryEmpty value.
     */
    override fun changeTopBar(isQueryEmpty: Boolean) {
        val command = ChangeTopBarCommand(isQueryEmpty)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.changeTopBar(isQueryEmpty)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Uses the one-execution strategy: once delivered to an attached view the command is removed,
     * so a recreated view does not switch the top bar mode again.
     */
    override fun changeTopBarMode() {
        val command = ChangeTopBarModeCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.changeTopBarMode()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Same one-shot handling as changeTopBarMode: hiding the keyboard is not repeated after it has
     * run once.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.hideKeyboard()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The latest AlertUi stays queued and is filled into every view that attaches.
     */
    override fun fillAlert(alertUi: AlertUi) {
        val command = FillAlertCommand(alertUi)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.fillAlert(alertUi)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Each page-loading method keeps its own queued command, so a show and a hide of one indicator
     * can both be queued; replay follows the order of their latest calls, e.g.
     * showPageLoadingProgress then hidePageLoadingProgress leaves it hidden after reattach.
     */
    override fun showPageLoadingProgress() {
        val command = ShowPageLoadingProgressCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showPageLoadingProgress()
        }
        mViewCommands.afterApply(command)
    }

    override fun hidePageLoadingProgress() {
        val command = HidePageLoadingProgressCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.hidePageLoadingProgress()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Like showError, the throwable is kept for replay until the next call of this method.
     */
    override fun showPageLoadingError(error: Throwable) {
        val command = ShowPageLoadingErrorCommand(error)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showPageLoadingError(error)
        }
        mViewCommands.afterApply(command)
    }

    override fun hidePageLoadingError() {
        val command = HidePageLoadingErrorCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.hidePageLoadingError()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The string is the command's tag and the strategy class selects its queueing rule.
     */
    inner class SetConfigurationCommand internal constructor(val configuration: Configuration<ConfigurationParams>) :
        ViewCommand<SelectorView>("setConfiguration", AddToEndSingleStrategy::class.java) {
        /**
         * apply is what the view state calls when restoring a view, so it must call the same view
         * method as the matching forwarding method above.
         */
        override fun apply(view: SelectorView) {
            view.setConfiguration(configuration)
        }
    }


    inner class ShowProgressCommand internal constructor() :
        ViewCommand<SelectorView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SelectorView) {
            view.showProgress()
        }
    }


    inner class ShowErrorCommand internal constructor(val error: Throwable) :
        ViewCommand<SelectorView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SelectorView) {
            view.showError(error)
        }
    }


    /**
     * Holds both arguments so the replay repeats the exact showData call.
     */
    inner class ShowDataCommand internal constructor(val data: List<Any>, val withDiff: Boolean) :
        ViewCommand<SelectorView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SelectorView) {
            view.showData(data, withDiff)
        }
    }


    inner class ShowEmptyCommand internal constructor(val configuration: Configuration<ConfigurationParams>) :
        ViewCommand<SelectorView>("showEmpty", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SelectorView) {
            view.showEmpty(configuration)
        }
    }

    inner class SetTitleCommand internal constructor(val title: String) :
        ViewCommand<SelectorView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SelectorView) {
            view.setTitle(title)
        }
    }

    inner class ChangeTopBarCommand internal constructor(val isQueryEmpty: Boolean) :
        ViewCommand<SelectorView>("changeTopBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SelectorView) {
            view.changeTopBar(isQueryEmpty)
        }
    }

    /**
     * OneExecutionStateStrategy makes this command leave the queue after it is applied to an
     * attached view.
     */
    inner class ChangeTopBarModeCommand internal constructor() :
        ViewCommand<SelectorView>("changeTopBarMode", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectorView) {
            view.changeTopBarMode()
        }
    }

    /**
     * Also one-shot: replayed at most once, to the first view that attaches after a call made
     * while none was attached.
     */
    inner class HideKeyboardCommand internal constructor() :
        ViewCommand<SelectorView>("hideKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectorView) {
            view.hideKeyboard()
        }
    }

    inner class FillAlertCommand internal constructor(val alertUi: AlertUi) :
        ViewCommand<SelectorView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SelectorView) {
            view.fillAlert(alertUi)
        }
    }

    inner class ShowPageLoadingProgressCommand internal constructor() :
        ViewCommand<SelectorView>("showPageLoadingProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SelectorView) {
            view.showPageLoadingProgress()
        }
    }

    inner class HidePageLoadingProgressCommand internal constructor() :
        ViewCommand<SelectorView>("hidePageLoadingProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SelectorView) {
            view.hidePageLoadingProgress()
        }
    }

    /**
     * Holds the page-level error separately from ShowErrorCommand, so the two errors are queued
     * independently.
     */
    inner class ShowPageLoadingErrorCommand internal constructor(val error: Throwable) :
        ViewCommand<SelectorView>("showPageLoadingError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SelectorView) {
            view.showPageLoadingError(error)
        }
    }

    /**
     * Paired with ShowPageLoadingErrorCommand; being different classes, neither removes the other
     * from the queue, and replay order decides which wins.
     */
    inner class HidePageLoadingErrorCommand internal constructor() :
        ViewCommand<SelectorView>("hidePageLoadingError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SelectorView) {
            view.hidePageLoadingError()
        }
    }


}
