/*
 * Records each call made to the search screen as a command object and forwards it to every
 * attached view, so that a view attaching later can be brought up to date by replaying the stored
 * commands. Each public method follows one order: it builds the command, passes it to
 * mViewCommands.beforeApply, returns early if no view is attached, otherwise calls the same method
 * on every attached view, and finally calls afterApply. All six commands use
 * AddToEndSingleStrategy, which in Moxy keeps only the newest command of each kind, placed at the
 * end of the replay queue.
 */
package com.mirarel.features.searchfilter.generalsearch

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.veltario.uikit.placeholder.PlaceholderUiData

class `GeneralSearchView$$State` : MvpViewState<GeneralSearchView>(), GeneralSearchView {

    override fun setData(data: List<Any>, textBanner: String?) {
        val command = SetDataCommand(data, textBanner)
        // beforeApply runs before the check for attached views, so the command is queued even when
        // no view exists yet; a view attaching later still gets this data through replay.
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setData(data, textBanner)
        }

        // Reached only after the command has gone to at least one view, because the early return
        // above skips afterApply.
        mViewCommands.afterApply(command)
    }

    override fun fillPlaceholder(ui: PlaceholderUiData) {
        val command = FillPlaceholderCommand(ui)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.fillPlaceholder(ui)
        }

        mViewCommands.afterApply(command)
    }

    override fun showEnterText(text: String) {
        val command = ShowEnterTextCommand(text)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showEnterText(text)
        }

        mViewCommands.afterApply(command)
    }

    override fun showEmpty() {
        val command = ShowEmptyCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showEmpty()
        }

        mViewCommands.afterApply(command)
    }

    override fun showLoader() {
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

    /**
     * Holds the arguments of one setData call so apply can repeat that call on a view attached
     * later; the tag "setData" names the command and the strategy decides which queued commands it
     * replaces.
     */
    inner class SetDataCommand(val data: List<Any>, val textBanner: String?) :
        ViewCommand<GeneralSearchView>("setData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: GeneralSearchView) {
            view.setData(data, textBanner)
        }
    }

    inner class FillPlaceholderCommand(val ui: PlaceholderUiData) :
        ViewCommand<GeneralSearchView>("fillPlaceholder", AddToEndSingleStrategy::class.java) {
        override fun apply(view: GeneralSearchView) {
            view.fillPlaceholder(ui)
        }
    }

    inner class ShowEnterTextCommand(val text: String) :
        ViewCommand<GeneralSearchView>("showEnterText", AddToEndSingleStrategy::class.java) {
        override fun apply(view: GeneralSearchView) {
            view.showEnterText(text)
        }
    }

    inner class ShowEmptyCommand :
        ViewCommand<GeneralSearchView>("showEmpty", AddToEndSingleStrategy::class.java) {
        override fun apply(view: GeneralSearchView) {
            view.showEmpty()
        }
    }

    inner class ShowLoaderCommand :
        ViewCommand<GeneralSearchView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: GeneralSearchView) {
            view.showLoader()
        }
    }

    inner class ClearFocusCommand :
        ViewCommand<GeneralSearchView>("clearFocus", AddToEndSingleStrategy::class.java) {
        override fun apply(view: GeneralSearchView) {
            view.clearFocus()
        }
    }
}
