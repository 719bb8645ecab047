/*
 * Moxy view state for BannerOrdersLayoutsView. Each view method wraps its arguments in a command,
 * records it through mViewCommands.beforeApply, calls the same method on every attached view, and
 * then calls afterApply. If no view is attached it returns after beforeApply, so the command stays
 * recorded and can reach a view that attaches later. Every command uses AddToEndSingleStrategy, so
 * calling the same method twice, such as showProgress then showProgress, keeps only the latest
 * command of that type, placed at the end of the queue.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerorder.layouts

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.veltario.coreandroid.recycler.screensconstructor.element.SquareBoxPhotoElement

open class `BannerOrdersLayoutsView$$State` : MvpViewState<BannerOrdersLayoutsView>(), BannerOrdersLayoutsView {

    override fun showItems(items: List<SquareBoxPhotoElement>) {
        val command = ShowItemsCommand(items)
        // beforeApply comes before the view check, so a call made while no view is attached, such
        // as the first page arriving before the screen attaches, is still queued.
        mViewCommands.beforeApply(command)

        val views = mViews
        // mViews can be null or empty; returning here skips both the loop and afterApply.
        if (views == null || views.isEmpty()) {
            return
        }

        for (view in views) {
            view.showItems(items)
        }

        // afterApply runs once, after every attached view has been called.
        mViewCommands.afterApply(command)
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        mViewCommands.beforeApply(command)

        val views = mViews
        if (views == null || views.isEmpty()) {
            return
        }

        for (view in views) {
            view.showProgress()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The error may be null and is passed unchanged to the command and to the views.
     */
    override fun showError(error: Throwable?) {
        val command = ShowErrorCommand(error)
        mViewCommands.beforeApply(command)

        val views = mViews
        if (views == null || views.isEmpty()) {
            return
        }

        for (view in views) {
            view.showError(error)
        }

        mViewCommands.afterApply(command)
    }

    override fun showErrorEmpty() {
        val command = ShowErrorEmptyCommand()
        mViewCommands.beforeApply(command)

        val views = mViews
        if (views == null || views.isEmpty()) {
            return
        }

        for (view in views) {
            view.showErrorEmpty()
        }

        mViewCommands.afterApply(command)
    }

    override fun showPageLoadingProgress() {
        val command = ShowPageLoadingProgressCommand()
        mViewCommands.beforeApply(command)

        val views = mViews
        if (views == null || views.isEmpty()) {
            return
        }

        for (view in views) {
            view.showPageLoadingProgress()
        }

        mViewCommands.afterApply(command)
    }

    override fun hidePageLoadingProgress() {
        val command = HidePageLoadingProgressCommand()
        mViewCommands.beforeApply(command)

        val views = mViews
        if (views == null || views.isEmpty()) {
            return
        }

        for (view in views) {
            view.hidePageLoadingProgress()
        }

        mViewCommands.afterApply(command)
    }

    override fun showPageLoadingError(error: Throwable?) {
        val command = ShowPageLoadingErrorCommand(error)
        mViewCommands.beforeApply(command)

        val views = mViews
        if (views == null || views.isEmpty()) {
            return
        }

        for (view in views) {
            view.showPageLoadingError(error)
        }

        mViewCommands.afterApply(command)
    }

    override fun hidePageLoadingError() {
        val command = HidePageLoadingErrorCommand()
        mViewCommands.beforeApply(command)

        val views = mViews
        if (views == null || views.isEmpty()) {
            return
        }

        for (view in views) {
            view.hidePageLoadingError()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Replaying this command on a view that attaches later redraws the last list the presenter
     * sent, without a new request.
     */
    inner class ShowItemsCommand(val items: List<SquareBoxPhotoElement>) : ViewCommand<BannerOrdersLayoutsView>("showItems", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BannerOrdersLayoutsView) {
            view.showItems(items)
        }
    }

    inner class ShowProgressCommand : ViewCommand<BannerOrdersLayoutsView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BannerOrdersLayoutsView) {
            view.showProgress()
        }
    }

    /**
     * Holds the Throwable so that a view attaching later can draw the same full-screen error.
     */
    inner class ShowErrorCommand(val error: Throwable?) : ViewCommand<BannerOrdersLayoutsView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BannerOrdersLayoutsView) {
            view.showError(error)
        }
    }

    inner class ShowErrorEmptyCommand : ViewCommand<BannerOrdersLayoutsView>("showErrorEmpty", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BannerOrdersLayoutsView) {
            view.showErrorEmpty()
        }
    }

    /**
     * Show and hide of page progress are separate command types, so both can stay queued; their
     * order decides the result. For example, show then hide queues [show, hide], and a view
     * attaching later ends with the progress hidden.
     */
    inner class ShowPageLoadingProgressCommand : ViewCommand<BannerOrdersLayoutsView>("showPageLoadingProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BannerOrdersLayoutsView) {
            view.showPageLoadingProgress()
        }
    }

    inner class HidePageLoadingProgressCommand : ViewCommand<BannerOrdersLayoutsView>("hidePageLoadingProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BannerOrdersLayoutsView) {
            view.hidePageLoadingProgress()
        }
    }

    /**
     * Pairs with HidePageLoadingErrorCommand in the same way: whichever of the two was queued last
     * decides what a view attaching later shows.
     */
    inner class ShowPageLoadingErrorCommand(val error: Throwable?) : ViewCommand<BannerOrdersLayoutsView>("showPageLoadingError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BannerOrdersLayoutsView) {
            view.showPageLoadingError(error)
        }
    }

    inner class HidePageLoadingErrorCommand : ViewCommand<BannerOrdersLayoutsView>("hidePageLoadingError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BannerOrdersLayoutsView) {
            view.hidePageLoadingError()
        }
    }
}
