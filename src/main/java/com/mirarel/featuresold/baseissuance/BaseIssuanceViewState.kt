/*
 * Sits between the presenter and every attached BaseIssuanceView. Each interface call is wrapped
 * in a ViewCommand, recorded in mViewCommands by its strategy, and forwarded to the views
 * currently attached. Moxy replays the recorded queue onto a view that attaches later, such as
 * after recreation, so the screen is rebuilt from the latest commands. Every command except the
 * bottom-sheet one uses AddToEndSingleStrategy, which keeps only the newest instance of each
 * command class. The bottom sheet uses OneExecutionStateStrategy, so it is not shown again on
 * reattach. Every method follows the same order: record, return if no view is attached, forward,
 * then afterApply.
 */
package com.mirarel.featuresold.baseissuance

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.models.data.objects.`object`.ries.EstateObjectPreviewRies
import com.core.models.mnemonics.estate.EstateClass
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem

/**
 * Implements BaseIssuanceView itself so a presenter can hold it as the view; mViews and
 * mViewCommands are inherited from MvpViewState.
 */
class `BaseIssuanceView$$State` : MvpViewState<BaseIssuanceView>(), BaseIssuanceView {

    override fun showPageProgress() {
        val command = ShowPageProgressCommand()
        // Recording happens before the emptiness check, so a call made while no view is attached
        // is still kept and later replayed on attach.
        mViewCommands.beforeApply(command)

        // With no view attached, afterApply is skipped. For AddToEndSingleStrategy that changes
        // nothing, but it leaves a one-execution command queued until a view arrives to run it.
        if (mViews.isNullOrEmpty()) return
        mViews.forEach { it.showPageProgress() }

        mViewCommands.afterApply(command)
    }

    /**
     * Show and hide progress are separate command classes, so both can sit in the queue. After the
     * calls show, hide, show, the queue holds hide then show, because show is removed and re-added
     * at the end, and replay ends with progress visible.
     */
    inner class ShowPageProgressCommand : ViewCommand<BaseIssuanceView>(
        "showPageProgress",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: BaseIssuanceView) {
            view.showPageProgress()
        }
    }

    override fun hidePageProgress() {
        val command = HidePageProgressCommand()
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        mViews.forEach { it.hidePageProgress() }

        mViewCommands.afterApply(command)
    }

    inner class HidePageProgressCommand : ViewCommand<BaseIssuanceView>(
        "hidePageProgress",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: BaseIssuanceView) {
            view.hidePageProgress()
        }
    }

    override fun showPageLoadingError(error: Throwable) {
        val command = ShowPageLoadingErrorCommand(error)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        mViews.forEach { it.showPageLoadingError(error) }

        mViewCommands.afterApply(command)
    }

    /**
     * The error is held in the command so a replay can show the same Throwable again after the
     * view is recreated.
     */
    inner class ShowPageLoadingErrorCommand(@JvmField val error: Throwable) :
        ViewCommand<BaseIssuanceView>(
            "showPageLoadingError",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: BaseIssuanceView) {
            view.showPageLoadingError(error)
        }
    }

    override fun hidePageLoadingError() {
        val command = HidePageLoadingErrorCommand()
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        mViews.forEach { it.hidePageLoadingError() }

        mViewCommands.afterApply(command)
    }

    inner class HidePageLoadingErrorCommand : ViewCommand<BaseIssuanceView>(
        "hidePageLoadingError",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: BaseIssuanceView) {
            view.hidePageLoadingError()
        }
    }

    override fun showSelectedObjectsBottomSheet(items: List<SheetSelectorParamsItem>) {
        val command = ShowSelectedObjectsBottomSheetCommand(items)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        mViews.forEach { it.showSelectedObjectsBottomSheet(items) }

        mViewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy adds the command in beforeApply and removes it in afterApply, so
     * the sheet opens once on the attached views and is not reopened on a later reattach.
     */
    inner class ShowSelectedObjectsBottomSheetCommand(@JvmField val items: List<SheetSelectorParamsItem>) :
        ViewCommand<BaseIssuanceView>(
            "showSelectedObjectsBottomSheet",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: BaseIssuanceView) {
            view.showSelectedObjectsBottomSheet(items)
        }
    }

    override fun setSelectedObjectsText(text: String) {
        val command = SetSelectedObjectsTextCommand(text)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        mViews.forEach { it.setSelectedObjectsText(text) }

        mViewCommands.afterApply(command)
    }

    /**
     * Only the newest label survives in the queue: setting "A" then "B" leaves just the "B"
     * command for replay.
     */
    inner class SetSelectedObjectsTextCommand(@JvmField val text: String) :
        ViewCommand<BaseIssuanceView>(
            "setSelectedObjectsText",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: BaseIssuanceView) {
            view.setSelectedObjectsText(text)
        }
    }

    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        mViews.forEach { it.showLoader() }

        mViewCommands.afterApply(command)
    }

    inner class ShowLoaderCommand : ViewCommand<BaseIssuanceView>(
        "showLoader",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: BaseIssuanceView) {
            view.showLoader()
        }
    }

    override fun showSelectObjects() {
        val command = ShowSelectObjectsCommand()
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        mViews.forEach { it.showSelectObjects() }

        mViewCommands.afterApply(command)
    }

    inner class ShowSelectObjectsCommand : ViewCommand<BaseIssuanceView>(
        "showSelectObjects",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: BaseIssuanceView) {
            view.showSelectObjects()
        }
    }

    /**
     * Like the progress pair, showing and hiding the object selector are tracked separately, and
     * whichever was called last is applied last on replay.
     */
    override fun hideSelectObjects() {
        val command = HideSelectObjectsCommand()
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        mViews.forEach { it.hideSelectObjects() }

        mViewCommands.afterApply(command)
    }

    inner class HideSelectObjectsCommand : ViewCommand<BaseIssuanceView>(
        "hideSelectObjects",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: BaseIssuanceView) {
            view.hideSelectObjects()
        }
    }

    override fun showData(data: List<EstateObjectPreviewRies>) {
        val command = ShowDataCommand(data)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        mViews.forEach { it.showData(data) }

        mViewCommands.afterApply(command)
    }

    /**
     * Each showData call replaces the previous ShowDataCommand, so replay delivers only the most
     * recent list.
     */
    inner class ShowDataCommand(@JvmField val data: List<EstateObjectPreviewRies>) : ViewCommand<BaseIssuanceView>(
        "showData",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: BaseIssuanceView) {
            view.showData(data)
        }
    }

    override fun showNotFoundObjects() {
        val command = ShowNotFoundObjectsCommand()
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        mViews.forEach { it.showNotFoundObjects() }

        mViewCommands.afterApply(command)
    }

    inner class ShowNotFoundObjectsCommand : ViewCommand<BaseIssuanceView>(
        "showNotFoundObjects",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: BaseIssuanceView) {
            view.showNotFoundObjects()
        }
    }

    override fun showEmptyError(error: Throwable) {
        val command = ShowEmptyErrorCommand(error)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        mViews.forEach { it.showEmptyError(error) }

        mViewCommands.afterApply(command)
    }

    /**
     * The strategy only replaces commands of its own class, so an earlier ShowDataCommand or
     * ShowNotFoundObjectsCommand stays queued beside this one. Replay applies them in the order
     * they were last called.
     */
    inner class ShowEmptyErrorCommand(@JvmField val error: Throwable): ViewCommand<BaseIssuanceView>(
        "showEmptyError",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: BaseIssuanceView) {
            view.showEmptyError(error)
        }
    }

    override fun setItemsPopupMenu(estateClass: EstateClass) {
        val command = SetItemsPopupMenuCommand(estateClass)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        mViews.forEach { it.setItemsPopupMenu(estateClass) }

        mViewCommands.afterApply(command)
    }

    /**
     * Replay restores the popup menu with the last EstateClass passed in.
     */
    inner class SetItemsPopupMenuCommand(@JvmField val estateClass: EstateClass) : ViewCommand<BaseIssuanceView>(
        "setItemsPopupMenu",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: BaseIssuanceView) {
            view.setItemsPopupMenu(estateClass)
        }
    }
}
