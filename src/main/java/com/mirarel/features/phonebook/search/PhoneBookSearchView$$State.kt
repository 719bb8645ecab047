/*
 * Moxy view state for the phone book search view that records each view call as a command, so it
 * can be replayed to views that attach later. Every method builds its command and hands it to the
 * command queue's beforeApply. If no view is attached it returns there and the command waits for
 * replay; otherwise it calls each attached view and then afterApply. The strategy chosen for each
 * command decides what stays queued.
 */
package com.mirarel.features.phonebook.search

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

open class `PhoneBookSearchView$$State` : MvpViewState<PhoneBookSearchView>(), PhoneBookSearchView {

    /**
     * With AddToEndSingleStrategy, a new render command replaces any queued command of the same
     * class, so a view that reattaches gets only the latest state.
     */
    inner class RenderCommand(val state: PhoneBookSearchState) : ViewCommand<PhoneBookSearchView>(
        "render",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: PhoneBookSearchView) {
            view.render(state)
        }
    }

    override fun render(state: PhoneBookSearchState) {
        val command = RenderCommand(state)
        this.mViewCommands.beforeApply(command)

        // Returning here skips afterApply, so the command stays queued and is applied when a view
        // attaches.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }

        for (view in this.mViews) {
            view.render(state)
        }

        this.mViewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy removes the command in afterApply, so a query is delivered once.
     * It goes straight to attached views, or to the next view that attaches if none is attached.
     */
    inner class SetQueryCommand(val query: CharSequence) : ViewCommand<PhoneBookSearchView>(
        "setQuery",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: PhoneBookSearchView) {
            view.setQuery(query)
        }
    }

    override fun setQuery(query: CharSequence) {
        val command = SetQueryCommand(query)
        this.mViewCommands.beforeApply(command)

        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }

        for (view in this.mViews) {
            view.setQuery(query)
        }

        this.mViewCommands.afterApply(command)
    }

    /**
     * Show and hide error are separate command classes, so both stay queued. After show then hide,
     * a reattaching view replays both in order and ends with the error hidden.
     */
    inner class ShowPageLoadingErrorCommand : ViewCommand<PhoneBookSearchView>(
        "showPageLoadingError",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: PhoneBookSearchView) {
            view.showPageLoadingError()
        }
    }

    override fun showPageLoadingError() {
        val command = ShowPageLoadingErrorCommand()
        this.mViewCommands.beforeApply(command)

        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }

        for (view in this.mViews) {
            view.showPageLoadingError()
        }

        this.mViewCommands.afterApply(command)
    }

    inner class HidePageLoadingErrorCommand : ViewCommand<PhoneBookSearchView>(
        "hidePageLoadingError",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: PhoneBookSearchView) {
            view.hidePageLoadingError()
        }
    }

    override fun hidePageLoadingError() {
        val command = HidePageLoadingErrorCommand()
        this.mViewCommands.beforeApply(command)

        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }

        for (view in this.mViews) {
            view.hidePageLoadingError()
        }

        this.mViewCommands.afterApply(command)
    }

    /**
     * Progress commands follow the same rule as the error pair: whichever of show and hide was
     * queued last decides what a reattached view displays.
     */
    inner class ShowPageLoadingProgressCommand : ViewCommand<PhoneBookSearchView>(
        "showPageLoadingProgress",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: PhoneBookSearchView) {
            view.showPageLoadingProgress()
        }
    }

    override fun showPageLoadingProgress() {
        val command = ShowPageLoadingProgressCommand()
        this.mViewCommands.beforeApply(command)

        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }

        for (view in this.mViews) {
            view.showPageLoadingProgress()
        }

        this.mViewCommands.afterApply(command)
    }

    inner class HidePageLoadingProgressCommand : ViewCommand<PhoneBookSearchView>(
        "hidePageLoadingProgress",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: PhoneBookSearchView) {
            view.hidePageLoadingProgress()
        }
    }

    override fun hidePageLoadingProgress() {
        val command = HidePageLoadingProgressCommand()
        this.mViewCommands.beforeApply(command)

        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }

        for (view in this.mViews) {
            view.hidePageLoadingProgress()
        }

        this.mViewCommands.afterApply(command)
    }
}
