/*
 * Stands between the presenter and TicketForSelectView, recording every call as a command in
 * mViewCommands and forwarding it to attached views. Each method builds a command holding its
 * arguments and passes it to beforeApply. It returns early when no view is attached; otherwise it
 * calls every view and then afterApply. Every command uses AddToEndSingleStrategy, which in Moxy
 * drops an earlier command of the same kind and appends the new one. A view attaching later
 * therefore receives only the latest call of each method, in the order those calls were made.
 */
package com.mirarel.features.shows.createrealtorshow.ticketsforselect

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.veltario.models.data.ticket.BaseTicketPreviewUi

/**
 * The command is registered even when no view is attached, so a showData received before a view
 * attaches is replayed later; the command holds the same list reference the presenter passed.
 */
open class `TicketForSelectView$$State`: MvpViewState<TicketForSelectView>(), TicketForSelectView { override fun showData(data: List<BaseTicketPreviewUi>) {
        val command = ShowDataCommand(data)
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply, so afterApply runs only for calls that actually reached
        // a view.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showData(data)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * apply is what a replay calls, with the list captured when showData was invoked; the string
     * is the command tag.
     */
    inner class ShowDataCommand(val data: List<BaseTicketPreviewUi>) : ViewCommand<TicketForSelectView>(
        "showData",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: TicketForSelectView) {
            view.showData(data)
        }
    }

    /**
     * The Throwable stays in the command until a newer showPlaceholder replaces it, so a
     * reattached view sees the last error.
     */
    override fun showPlaceholder(error: Throwable) {
        val command = ShowPlaceholderCommand(error)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showPlaceholder(error)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowPlaceholderCommand(val error: Throwable) : ViewCommand<TicketForSelectView>(
        "showPlaceholder",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: TicketForSelectView) {
            view.showPlaceholder(error)
        }
    }

    /**
     * Loader, data, placeholder and not-found are separate command kinds, so all can stay queued.
     * After showLoader, showData, showLoader, the queue holds showData then showLoader, and a
     * reattached view ends on the loader.
     */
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

    inner class ShowLoaderCommand : ViewCommand<TicketForSelectView>(
        "showLoader",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: TicketForSelectView) {
            view.showLoader()
        }
    }

    override fun showNotFoundView() {
        val command = ShowNotFoundViewCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showNotFoundView()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowNotFoundViewCommand : ViewCommand<TicketForSelectView>(
        "showNotFoundView",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: TicketForSelectView) {
            view.showNotFoundView()
        }
    }

    /**
     * Issued after every debounced query shorter than three characters, including the initial
     * empty one.
     */
    override fun showStartView() {
        val command = ShowStartViewCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showStartView()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowStartViewCommand : ViewCommand<TicketForSelectView>(
        "showStartView",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: TicketForSelectView) {
            view.showStartView()
        }
    }

    /**
     * One command is issued per relay value; only the newest isEmpty survives in the queue.
     */
    override fun changeTopBar(isEmpty: Boolean) {
        val command = ChangeTopBarCommand(isEmpty)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.changeTopBar(isEmpty)
        }

        mViewCommands.afterApply(command)
    }

    inner class ChangeTopBarCommand(val isEmpty: Boolean) : ViewCommand<TicketForSelectView>(
        "changeTopBar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: TicketForSelectView) {
            view.changeTopBar(isEmpty)
        }
    }

    /**
     * Show and hide are different kinds, and both stay queued, so their order decides the replayed
     * state. Show then hide leaves [show, hide] and the footer ends hidden, while a further show
     * makes it [hide, show].
     */
    override fun showPageLoadingProgress() {
        val command = ShowPageLoadingProgressCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showPageLoadingProgress()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowPageLoadingProgressCommand : ViewCommand<TicketForSelectView>(
        "showPageLoadingProgress",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: TicketForSelectView) {
            view.showPageLoadingProgress()
        }
    }

    override fun hidePageLoadingProgress() {
        val command = HidePageLoadingProgressCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.hidePageLoadingProgress()
        }

        mViewCommands.afterApply(command)
    }

    inner class HidePageLoadingProgressCommand : ViewCommand<TicketForSelectView>(
        "hidePageLoadingProgress",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: TicketForSelectView) {
            view.hidePageLoadingProgress()
        }
    }

    /**
     * Paired with hidePageLoadingError in the same way as the progress pair above; the error
     * object is kept for replay.
     */
    override fun showPageLoadingError(error: Throwable) {
        val command = ShowPageLoadingErrorCommand(error)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showPageLoadingError(error)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowPageLoadingErrorCommand(val error: Throwable) : ViewCommand<TicketForSelectView>(
        "showPageLoadingError",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: TicketForSelectView) {
            view.showPageLoadingError(error)
        }
    }

    override fun hidePageLoadingError() {
        val command = HidePageLoadingErrorCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.hidePageLoadingError()
        }

        mViewCommands.afterApply(command)
    }

    inner class HidePageLoadingErrorCommand : ViewCommand<TicketForSelectView>(
        "hidePageLoadingError",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: TicketForSelectView) {
            view.hidePageLoadingError()
        }
    }

}
