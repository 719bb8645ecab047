/*
 * Implements GeneralSearchView as a Moxy view state that sits between the presenter and any number
 * of attached views. Each method wraps its arguments in an inner ViewCommand and passes it to
 * mViewCommands.beforeApply, which places it in the replay queue. The method then calls every
 * attached view and finally calls afterApply. Every command here uses AddToEndSingleStrategy, so
 * the queue holds at most one command per class, ordered by when each was last called. A view that
 * attaches later receives that queue, which restores its data, placeholder and loader state.
 */
package com.mirarel.featureshalfold.searchfilter.generalsearch

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.veltario.uikit.placeholder.PlaceholderUiData

// Forwards each call to the attached views and records it as a command for later replay.
class `GeneralSearchView$$State` : MvpViewState<GeneralSearchView>(), GeneralSearchView {

    /**
     * The tag string and strategy class passed to ViewCommand decide how the queue identifies and
     * places this command. apply repeats setData on a view that attaches later.
     */
    inner class SetDataCommand(val data: List<Any>, val textBanner: String?) : ViewCommand<GeneralSearchView>(
        "setData",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: GeneralSearchView) {
            view.setData(data, textBanner)
        }

    }

    /**
     * For example, calling showLoader, then setData, then showLoader again leaves the queue as
     * [setData, showLoader]. The second showLoader removes the first before it is appended.
     */
    override fun setData(data: List<Any>, textBanner: String?) {
        val command = SetDataCommand(data, textBanner)
        // This runs before the check for attached views, so the command is queued even when no
        // view is attached and reaches the next view that attaches.
        mViewCommands.beforeApply(command)
        // With no view attached, the loop and afterApply are skipped. For AddToEndSingleStrategy
        // afterApply does nothing, so skipping it leaves the queue unchanged.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setData(data, textBanner)
        }
        mViewCommands.afterApply(command)
    }

    inner class FillPlaceholderCommand(val ui: PlaceholderUiData) : ViewCommand<GeneralSearchView>(
        "fillPlaceholder",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: GeneralSearchView) {
            view.fillPlaceholder(ui)
        }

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

    inner class ShowEnterTextCommand(val text: String) : ViewCommand<GeneralSearchView>(
        "showEnterText",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: GeneralSearchView) {
            view.showEnterText(text)
        }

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

    /**
     * ShowEmptyCommand takes no arguments but still has its own class. showEmpty and showLoader
     * therefore each keep one entry and can both be replayed, and the one called later runs last.
     */
    inner class ShowEmptyCommand : ViewCommand<GeneralSearchView>(
        "showEmpty",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: GeneralSearchView) {
            view.showEmpty()
        }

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

    inner class ShowLoaderCommand : ViewCommand<GeneralSearchView>(
        "showLoader",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: GeneralSearchView) {
            view.showLoader()
        }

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

    inner class ClearFocusCommand : ViewCommand<GeneralSearchView>(
        "clearFocus",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: GeneralSearchView) {
            view.clearFocus()
        }

    }

    /**
     * clearFocus is also AddToEndSingle, so its latest call stays queued and runs again on
     * reattach, after any commands that were last called before it.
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


}
