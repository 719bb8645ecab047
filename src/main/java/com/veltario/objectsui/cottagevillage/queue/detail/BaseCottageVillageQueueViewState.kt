/*
 * Records every call made on the queue view as a Moxy command, so that views attached later see
 * the same screen state. Each override follows the same steps. It builds a command holding the
 * arguments and lets that command's strategy update the queue through beforeApply. It forwards the
 * call to every attached view, and only then calls afterApply. Nested command classes hold the
 * arguments and replay them through apply when a view reattaches. The two bottom sheets use the
 * one-execution strategy and all other calls use add-to-end-single.
 */
package com.veltario.objectsui.cottagevillage.queue.detail

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.models.data.objectssearch.SearchSubtitle
import com.core.models.space.data.cottagevillage.queue.CottageVillageQueueItemPreviewUi
import com.veltario.models.data.cottagevillage.queue.CottageVillageQueueSortingOptions

// Moxy locates the view state by this name
class `BaseCottageVillageQueueView$$State` : MvpViewState<BaseCottageVillageQueueView>(),
    BaseCottageVillageQueueView {
    /**
     * Uses the one-execution strategy, so the sheet opens once. With views attached it is applied
     * at once and dropped from the queue. With none attached it stays queued until the next
     * attach, and the replay then shows it exactly once.
     */
    override fun showSortBottomSheet(
        selected: CottageVillageQueueSortingOptions?,
        options: List<CottageVillageQueueSortingOptions>
    ) {
        val command = ShowSortBottomSheetCommand(selected, options)
        // beforeApply runs before the check for views, so the command is recorded even while no
        // view is attached. That recording is how a view that attaches later receives the call.
        mViewCommands.beforeApply(command)
        // When no view is attached, afterApply is skipped. For the one-execution sheets this keeps
        // the command queued instead of discarding it unseen.
        if (mViews != null && !mViews!!.isEmpty()) {
            for (view in mViews!!) {
                view.showSortBottomSheet(selected, options)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Behaves like the sort sheet. It is shown once to the attached views, or held in the queue
     * until a view attaches.
     */
    override fun showFilterBottomSheet(
        selected: CottageVillageQueueFilterOptions?,
        options: List<CottageVillageQueueFilterOptions>
    ) {
        val command = ShowFilterBottomSheetCommand(selected, options)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews!!.isEmpty()) {
            for (view in mViews!!) {
                view.showFilterBottomSheet(selected, options)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * A null value is forwarded and stored as it is. A later call replaces the earlier command, so
     * only the latest selection is replayed.
     */
    override fun setStatusSelector(s: String?) {
        val command = SetStatusSelectorCommand(s)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews!!.isEmpty()) {
            for (view in mViews!!) {
                view.setStatusSelector(s)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Add-to-end-single removes any earlier command of the same class and appends the new one. For
     * example, calls made as loader, items, loader leave the queue as items, loader. A reattached
     * view therefore ends on the loader.
     */
    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews!!.isEmpty()) {
            for (view in mViews!!) {
                view.showLoader()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The command holds the same list reference that the views received. A reattached view is
     * given that list again, not a reloaded one.
     */
    override fun showQueueItems(listQueue: List<CottageVillageQueueItemPreviewUi>) {
        val command = ShowQueueItemsCommand(listQueue)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews!!.isEmpty()) {
            for (view in mViews!!) {
                view.showQueueItems(listQueue)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * This command is not removed after it runs. It stays in the queue and is replayed in its
     * place, so each reattached view scrolls to the top again.
     */
    override fun scrollToTop() {
        val command = ScrollToTopCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews!!.isEmpty()) {
            for (view in mViews!!) {
                view.scrollToTop()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * showError and showErrorEmpty are different command classes, so both can stay queued.
     * Whichever was called last is replayed last.
     */
    override fun showError(error: Throwable) {
        val command = ShowErrorCommand(error)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews!!.isEmpty()) {
            for (view in mViews!!) {
                view.showError(error)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews!!.isEmpty()) {
            for (view in mViews!!) {
                view.showProgress()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showErrorEmpty() {
        val command = ShowErrorEmptyCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews!!.isEmpty()) {
            for (view in mViews!!) {
                view.showErrorEmpty()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Showing and hiding page progress are separate classes, so both commands remain queued. The
     * replay order, set by the latest of the two calls, decides what a reattached view ends up
     * showing.
     */
    override fun showPageProgress() {
        val command = ShowPageProgressCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews!!.isEmpty()) {
            for (view in mViews!!) {
                view.showPageProgress()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun hidePageProgress() {
        val command = HidePageProgressCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews!!.isEmpty()) {
            for (view in mViews!!) {
                view.hidePageProgress()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The Throwable is kept in the command, so a reattached view shows the same page error until a
     * newer call of this kind replaces it.
     */
    override fun showPageLoadingError(error: Throwable) {
        val command = ShowPageLoadingErrorCommand(error)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews!!.isEmpty()) {
            for (view in mViews!!) {
                view.showPageLoadingError(error)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun hidePageLoadingError() {
        val command = HidePageLoadingErrorCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews!!.isEmpty()) {
            for (view in mViews!!) {
                view.hidePageLoadingError()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun updateSubtitle(searchSubtitle: SearchSubtitle) {
        val command = UpdateSubtitleCommand(searchSubtitle)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews!!.isEmpty()) {
            for (view in mViews!!) {
                view.updateSubtitle(searchSubtitle)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Each command stores its arguments in fields. apply sends them to a view during replay
     * without going back through the presenter.
     */
    inner class UpdateSubtitleCommand(val searchSubtitle: SearchSubtitle) :
        ViewCommand<BaseCottageVillageQueueView>(
            "updateSubtitle",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: BaseCottageVillageQueueView) {
            view.updateSubtitle(searchSubtitle)
        }
    }

    inner class HidePageLoadingErrorCommand :
        ViewCommand<BaseCottageVillageQueueView>("hidePageLoadingError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BaseCottageVillageQueueView) {
            view.hidePageLoadingError()
        }
    }

    inner class ShowPageLoadingErrorCommand(val error: Throwable) :
        ViewCommand<BaseCottageVillageQueueView>("showPageLoadingError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BaseCottageVillageQueueView) {
            view.showPageLoadingError(error)
        }
    }

    inner class HidePageProgressCommand :
        ViewCommand<BaseCottageVillageQueueView>("hidePageProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BaseCottageVillageQueueView) {
            view.hidePageProgress()
        }
    }

    inner class ShowPageProgressCommand : ViewCommand<BaseCottageVillageQueueView>(
        "showPageProgress",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: BaseCottageVillageQueueView) {
            view.showPageProgress()
        }
    }

    inner class ShowErrorEmptyCommand :
        ViewCommand<BaseCottageVillageQueueView>("showErrorEmpty", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BaseCottageVillageQueueView) {
            view.showErrorEmpty()
        }
    }

    inner class ShowProgressCommand :
        ViewCommand<BaseCottageVillageQueueView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BaseCottageVillageQueueView) {
            view.showProgress()
        }
    }

    inner class ShowErrorCommand(val error: Throwable) :
        ViewCommand<BaseCottageVillageQueueView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BaseCottageVillageQueueView) {
            view.showError(error)
        }
    }

    inner class ScrollToTopCommand :
        ViewCommand<BaseCottageVillageQueueView>("scrollToTop", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BaseCottageVillageQueueView) {
            view.scrollToTop()
        }
    }

    inner class ShowQueueItemsCommand(val listQueue: List<CottageVillageQueueItemPreviewUi>) :
        ViewCommand<BaseCottageVillageQueueView>("showQueueItems", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BaseCottageVillageQueueView) {
            view.showQueueItems(listQueue)
        }
    }

    inner class ShowLoaderCommand :
        ViewCommand<BaseCottageVillageQueueView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BaseCottageVillageQueueView) {
            view.showLoader()
        }
    }

    inner class SetStatusSelectorCommand(val s: String?) :
        ViewCommand<BaseCottageVillageQueueView>("setStatusSelector", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BaseCottageVillageQueueView) {
            view.setStatusSelector(s)
        }
    }

    /**
     * The options list is stored in a field named items, and apply passes it on as the options
     * argument.
     */
    inner class ShowFilterBottomSheetCommand(
        val selected: CottageVillageQueueFilterOptions?,
        val items: List<CottageVillageQueueFilterOptions>
    ) : ViewCommand<BaseCottageVillageQueueView>(
        "showFilterBottomSheet",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: BaseCottageVillageQueueView) {
            view.showFilterBottomSheet(selected, items)
        }
    }

    inner class ShowSortBottomSheetCommand(val selected: CottageVillageQueueSortingOptions?, val options: List<CottageVillageQueueSortingOptions>) :
            ViewCommand<BaseCottageVillageQueueView>(
                    "showSortBottomSheet",
                    OneExecutionStateStrategy::class.java
            ) {
        override fun apply(view: BaseCottageVillageQueueView) {
            view.showSortBottomSheet(selected, options)
        }
    }

}
