/*
 * Moxy view state for the internal tickets list. Each view method wraps its arguments in a
 * command, records it in mViewCommands, then calls every attached view directly. showLoader,
 * showStub, setApplicationBanner, showEmptyStub and showData use AddToEndSingle, while scrollToTop
 * and copyToClipBoard use OneExecution, so once delivered only the first five are replayed to a
 * recreated view.
 */
package com.quararo.ticketsries.internaltickets.list

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.uikit.banner.ApplicationBanner
import com.veltario.models.data.internaltickets.InternalTaskPreviewUi

/**
 * Replays recorded commands to each attached view and forwards new ones live, so a view that
 * reattaches gets the latest state back.
 */
class `InternalTicketsListView$$State` : MvpViewState<InternalTicketsListView>(), InternalTicketsListView {

    override fun showLoader() {
        ShowLoaderCommand().apply {
            // Recorded before the empty-views check, so a command issued while no view is attached
            // is still kept and replayed on attach.
            mViewCommands.beforeApply(this)
            // With no view, afterApply is skipped, so a one-shot command stays queued until a view
            // attaches.
            if (mViews == null || mViews.isEmpty()) {
                return
            }
            // Every attached view receives the call, not only the most recent one.
            for (view in mViews) view.showLoader()
            // For OneExecution commands this drops them once delivered; AddToEndSingle ones remain
            // for replay.
            mViewCommands.afterApply(this)
        }
    }

    /**
     * The Throwable stays in the command, so a reattached view picks the same network or service
     * placeholder again.
     */
    override fun showStub(error: Throwable) {
        ShowStubCommand(error).apply {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return
            }
            for (view in mViews) view.showStub(error)
            mViewCommands.afterApply(this)
        }
    }

    /**
     * A null banner is recorded and replayed like any other; the fragment's implementation ignores
     * it.
     */
    override fun setApplicationBanner(banner: ApplicationBanner?) {
        SetApplicationBannerCommand(banner).apply {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return
            }
            for (view in mViews) view.setApplicationBanner(banner)
            mViewCommands.afterApply(this)
        }
    }

    override fun scrollToTop() {
        ScrollToTopCommand().apply {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return
            }
            for (view in mViews) view.scrollToTop()
            mViewCommands.afterApply(this)
        }
    }

    /**
     * A copy asked for while no view is attached waits in the queue and reaches the clipboard on
     * the next attach, with the text captured here.
     */
    override fun copyToClipBoard(text: String) {
        CopyToClipBoardCommand(text).apply {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return
            }
            for (view in mViews) view.copyToClipBoard(text)
            mViewCommands.afterApply(this)
        }
    }

    /**
     * Only the flag is stored; the placeholder's title, text and image are fixed in the fragment.
     */
    override fun showEmptyStub(isAdditionEnable: Boolean) {
        ShowEmptyStubCommand(isAdditionEnable).apply {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return
            }
            for (view in mViews) view.showEmptyStub(isAdditionEnable)
            mViewCommands.afterApply(this)
        }
    }

    /**
     * showLoader, showStub, showEmptyStub and showData have different names, so AddToEndSingle
     * keeps the latest of each; the one called last sits at the end of the queue and decides what
     * a reattached view ends up showing.
     */
    override fun showData(data: List<InternalTaskPreviewUi>, isAdditionEnable: Boolean) {
        ShowDataCommand(data, isAdditionEnable).apply {
            mViewCommands.beforeApply(this)
            if (mViews == null || mViews.isEmpty()) {
                return
            }
            for (view in mViews) view.showData(data, isAdditionEnable)
            mViewCommands.afterApply(this)
        }
    }

    /**
     * The name and strategy class passed here decide which earlier commands this one replaces in
     * the queue.
     */
    inner class ShowLoaderCommand: ViewCommand<InternalTicketsListView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: InternalTicketsListView) {
            view.showLoader()
        }
    }

    /**
     * error is kept as a property so the queued command can replay it.
     */
    inner class ShowStubCommand(val error: Throwable): ViewCommand<InternalTicketsListView>("showStub", AddToEndSingleStrategy::class.java) {
        override fun apply(view: InternalTicketsListView) {
            view.showStub(error)
        }
    }

    inner class SetApplicationBannerCommand(val banner: ApplicationBanner?): ViewCommand<InternalTicketsListView>("setApplicationBanner", AddToEndSingleStrategy::class.java) {
        override fun apply(view: InternalTicketsListView) {
            view.setApplicationBanner(banner)
        }
    }

    inner class ScrollToTopCommand: ViewCommand<InternalTicketsListView>("scrollToTop", OneExecutionStateStrategy::class.java) {
        override fun apply(view: InternalTicketsListView) {
            view.scrollToTop()
        }
    }

    inner class CopyToClipBoardCommand(val text: String): ViewCommand<InternalTicketsListView>("copyToClipBoard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: InternalTicketsListView) {
            view.copyToClipBoard(text)
        }
    }

    inner class ShowEmptyStubCommand(val isAdditionEnable: Boolean): ViewCommand<InternalTicketsListView>("showEmptyStub", AddToEndSingleStrategy::class.java) {
        override fun apply(view: InternalTicketsListView) {
            view.showEmptyStub(isAdditionEnable)
        }
    }

    /**
     * Holds the list exactly as passed, and replays that same reference later.
     */
    inner class ShowDataCommand(val data: List<InternalTaskPreviewUi>, val isAdditionEnable: Boolean): ViewCommand<InternalTicketsListView>("showData", AddToEndSingleStrategy::class.java) {
        /**
         * Replay passes the stored arguments, not whatever data the presenter holds at that
         * moment.
         */
        override fun apply(view: InternalTicketsListView) {
            view.showData(data, isAdditionEnable)
        }
    }
}
