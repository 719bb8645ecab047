/*
 * Sits between a presenter and its GeneralSearchView screens. Each method wraps its arguments in a
 * command object, queues it by the command's strategy, then forwards the call to every attached
 * view. When a view attaches later, the queued commands are replayed through their apply methods,
 * so the screen comes back in its last state. Every command uses AddToEndSingleStrategy, so the
 * queue holds at most one command per method, ordered by their latest calls.
 */
package com.mirarel.featuresold.searchfilter.generalsearch

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.veltario.uikit.placeholder.PlaceholderUiData

@Suppress("FunctionName", "NOTHING_TO_INLINE")
open class GeneralSearchViewState : MvpViewState<GeneralSearchView>(), GeneralSearchView {
    override fun showLoader() {
        val command = ShowLoaderCommand()
        // The command is queued before any view is checked. With AddToEndSingleStrategy this drops
        // an older command of the same class and appends this one, so showLoader, setData,
        // showLoader leaves the queue as [setData, showLoader].
        mViewCommands.beforeApply(command)
        // With no attached view the call is only queued, and it reaches the screen on the next
        // attach.
        if (mViews != null && mViews!!.isNotEmpty()) {
            for (view in mViews!!) {
                view!!.showLoader()
            }
            // afterApply runs only once the views have been called, letting the strategy drop
            // commands that should not outlive delivery; under AddToEndSingleStrategy the command
            // stays queued.
            mViewCommands.afterApply(command)
        }
    }

    override fun setData(data: List<Any?>, textBanner: String?) {
        // The command keeps the list and banner text it was given and replays them unchanged to
        // views that attach later.
        val command = SetDataCommand(data, textBanner)
        mViewCommands.beforeApply(command)
        if (mViews != null && mViews!!.isNotEmpty()) {
            for (view in mViews!!) {
                view!!.setData(data, textBanner)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun fillPlaceholder(ui: PlaceholderUiData) {
        val command = FillPlaceholderCommand(ui)
        mViewCommands.beforeApply(command)
        if (mViews != null && mViews!!.isNotEmpty()) {
            for (view in mViews!!) {
                view!!.fillPlaceholder(ui)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showEmpty() {
        val command = ShowEmptyCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && mViews!!.isNotEmpty()) {
            for (view in mViews!!) {
                view!!.showEmpty()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showEnterText(text: String) {
        val command = ShowEnterTextCommand(text)
        mViewCommands.beforeApply(command)
        if (mViews != null && mViews!!.isNotEmpty()) {
            for (view in mViews!!) {
                view!!.showEnterText(text)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun clearFocus() {
        val command = ClearFocusCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && mViews!!.isNotEmpty()) {
            for (view in mViews!!) {
                view!!.clearFocus()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Each command class carries its method name as tag along with its strategy, and apply repeats
     * the original call on one view during replay.
     */
    inner class ShowLoaderCommand : ViewCommand<GeneralSearchView>("showLoader",
            AddToEndSingleStrategy::class.java) {
        override fun apply(view: GeneralSearchView) {
            view!!.showLoader()
        }
    }

    inner class SetDataCommand(val data: List<Any?>, val textBanner: String?) : ViewCommand<GeneralSearchView>("setData",
            AddToEndSingleStrategy::class.java) {
        override fun apply(view: GeneralSearchView) {
            view!!.setData(data, textBanner)
        }
    }

    inner class FillPlaceholderCommand(val ui: PlaceholderUiData) : ViewCommand<GeneralSearchView>("fillPlaceholder",
            AddToEndSingleStrategy::class.java) {
        override fun apply(view: GeneralSearchView) {
            view!!.fillPlaceholder(ui)
        }
    }

    inner class ShowEmptyCommand : ViewCommand<GeneralSearchView>("showEmpty",
            AddToEndSingleStrategy::class.java) {
        override fun apply(view: GeneralSearchView) {
            view!!.showEmpty()
        }
    }

    inner class ShowEnterTextCommand(val text: String) : ViewCommand<GeneralSearchView>("showEnterText",
            AddToEndSingleStrategy::class.java) {
        override fun apply(view: GeneralSearchView) {
            view!!.showEnterText(text)
        }
    }

    inner class ClearFocusCommand : ViewCommand<GeneralSearchView>("clearFocus",
            AddToEndSingleStrategy::class.java) {
        override fun apply(view: GeneralSearchView) {
            view!!.clearFocus()
        }
    }
}
