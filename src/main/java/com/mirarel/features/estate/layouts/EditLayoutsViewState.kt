/*
 * Implements EditLayoutsView as a Moxy view state that sits between the presenter and the real
 * views. Every call wraps its arguments in a ViewCommand and hands it to
 * mViewCommands.beforeApply, so the command's strategy can update the replay queue; it then
 * forwards the call to each attached view and finally calls afterApply. When no view is attached,
 * the method returns before afterApply, so the queued command waits and is applied when a view
 * attaches. Most commands use OneExecutionStateStrategy and run once; render and updateCount keep
 * only their latest value; and startSelection and cancelSelection share one tag under a tag-based
 * strategy.
 */
package com.mirarel.features.estate.layouts

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.stuffs.moxy.AddToEndSingleStrategyByTag
import com.veltario.uikit.alert.AlertUi
import com.quararo.objects.estate.layouts.EditLayoutsMenuItem
import com.mirarel.features.estate.delegates.DraggablePhotoItem

class `EditLayoutsView$$State` : MvpViewState<EditLayoutsView>(), EditLayoutsView {

    override fun setEmptyUploadTitle(title: String) {
        val command = SetEmptyUploadTitleCommand(title)

        // This must run before the views are called, because OneExecutionStateStrategy appends the
        // command to the queue here, so the command is already stored if no view is attached.
        mViewCommands.beforeApply(command)

        // With no attached view the method stops here and skips afterApply, so the command stays
        // queued and Moxy applies it once a view attaches; for example, a title set while the
        // screen is being recreated still reaches the new view.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        // Every view in mViews receives the same arguments.
        for (view in mViews) {
            view.setEmptyUploadTitle(title)
        }

        // For OneExecutionStateStrategy this removes the command again, so a title that has
        // already been delivered is not replayed to a later view.
        mViewCommands.afterApply(command)
    }

    override fun openPhoto(
        item: DraggablePhotoItem,
        items: List<DraggablePhotoItem>,
        header: String
    ) {
        // The command holds references to item, items and header, not copies, so if the caller
        // mutates the list after this call, a later replay passes the mutated contents.
        val command = OpenPhotoCommand(item, items, header)

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.openPhoto(item, items, header)
        }

        mViewCommands.afterApply(command)
    }

    override fun updateItem(index: Int, item: DraggablePhotoItem, payLoad: String) {
        // Each updateItem becomes its own queued command, so several updates made with no view
        // attached are all replayed in order rather than merged.
        val command = UpdateItemCommand(index, item, payLoad)

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.updateItem(index, item, payLoad)
        }

        mViewCommands.afterApply(command)
    }

    override fun replaceItems(newItems: List<Any>) {
        // Like updateItem, every replaceItems issued while detached stays in the queue, and an
        // attaching view receives each one in turn.
        val command = ReplaceItemsCommand(newItems)

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.replaceItems(newItems)
        }

        mViewCommands.afterApply(command)
    }

    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.fillAlert(ui)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * A menu requested while detached is shown once when a view attaches and is then dropped from
     * the queue.
     */
    override fun showMenu(items: List<EditLayoutsMenuItem>) {
        val command = ShowMenuCommand(items)

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showMenu(items)
        }

        mViewCommands.afterApply(command)
    }

    override fun showPickDialog(needShowPickFromBase: Boolean) {
        val command = ShowPickDialogCommand(needShowPickFromBase)

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showPickDialog(needShowPickFromBase)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Gallery and camera requests also go through the queue, so they still reach the view when
     * triggered while none is attached.
     */
    override fun onGetFromGallery() {
        val command = OnGetFromGalleryCommand()

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.onGetFromGallery()
        }

        mViewCommands.afterApply(command)
    }

    override fun onGetFromCamera() {
        val command = OnGetFromCameraCommand()

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.onGetFromCamera()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Unlike the selection pair, clearAll and selectAll run once each and keep no place in the
     * queue after delivery.
     */
    override fun clearAll() {
        val command = ClearAllCommand()

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.clearAll()
        }

        mViewCommands.afterApply(command)
    }

    override fun selectAll() {
        val command = SelectAllCommand()

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.selectAll()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * This is queued through StartSelectionCommand, which shares the "select_tag" tag with
     * CancelSelectionCommand, so the tag-based strategy handles starts and cancels as one group.
     */
    override fun startSelection() {
        val command = StartSelectionCommand()

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.startSelection()
        }

        mViewCommands.afterApply(command)
    }

    override fun cancelSelection(isShowBanner: Boolean) {
        val command = CancelSelectionCommand(isShowBanner)

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.cancelSelection(isShowBanner)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy removes any earlier RenderCommand before queueing this one, and
     * afterApply leaves it queued, so a newly attached view gets only the latest state; for
     * example, render(A) then render(B) replays only B.
     */
    override fun render(state: EditLayoutsPresenter.EditLayoutsState) {
        val command = RenderCommand(state)

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.render(state)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * This replays latest-only, like render: updateCount(3) then updateCount(5) leaves one
     * UpdateCountCommand holding 5, so an attaching view gets updateCount(5) once.
     */
    override fun updateCount(count: Int) {
        val command = UpdateCountCommand(count)

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.updateCount(count)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Each command's tag string is its method name, except for the selection pair; the strategy
     * class decides how the queue treats the command.
     */
    inner class SetEmptyUploadTitleCommand(val title: String) : ViewCommand<EditLayoutsView>(
        "setEmptyUploadTitle",
        OneExecutionStateStrategy::class.java
    ) {
        /**
         * Replay calls apply on a view that attaches later, and it repeats the original call with
         * the stored arguments.
         */
        override fun apply(view: EditLayoutsView) {
            view.setEmptyUploadTitle(title)
        }
    }

    inner class OpenPhotoCommand(
        val item: DraggablePhotoItem,
        val items: List<DraggablePhotoItem>,
        val header: String
    ) : ViewCommand<EditLayoutsView>(
        "openPhoto",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: EditLayoutsView) {
            view.openPhoto(item, items, header)
        }
    }

    inner class UpdateItemCommand(
        val index: Int,
        val item: DraggablePhotoItem,
        val payLoad: String
    ) : ViewCommand<EditLayoutsView>(
        "updateItem",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: EditLayoutsView) {
            view.updateItem(index, item, payLoad)
        }
    }

    inner class ReplaceItemsCommand(val newItems: List<Any>) : ViewCommand<EditLayoutsView>(
        "replaceItems",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: EditLayoutsView) {
            view.replaceItems(newItems)
        }
    }

    inner class FillAlertCommand(val ui: AlertUi) : ViewCommand<EditLayoutsView>(
        "fillAlert",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: EditLayoutsView) {
            view.fillAlert(ui)
        }
    }

    inner class ShowMenuCommand(val items: List<EditLayoutsMenuItem>) : ViewCommand<EditLayoutsView>(
        "showMenu",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: EditLayoutsView) {
            view.showMenu(items)
        }
    }

    inner class ShowPickDialogCommand(val needShowPickFromBase: Boolean) : ViewCommand<EditLayoutsView>(
        "showPickDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: EditLayoutsView) {
            view.showPickDialog(needShowPickFromBase)
        }
    }

    inner class OnGetFromGalleryCommand : ViewCommand<EditLayoutsView>(
        "onGetFromGallery",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: EditLayoutsView) {
            view.onGetFromGallery()
        }
    }

    inner class OnGetFromCameraCommand : ViewCommand<EditLayoutsView>(
        "onGetFromCamera",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: EditLayoutsView) {
            view.onGetFromCamera()
        }
    }

    inner class ClearAllCommand : ViewCommand<EditLayoutsView>(
        "clearAll",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: EditLayoutsView) {
            view.clearAll()
        }
    }

    inner class SelectAllCommand : ViewCommand<EditLayoutsView>(
        "selectAll",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: EditLayoutsView) {
            view.selectAll()
        }
    }

    /**
     * Both selection commands carry "select_tag" instead of their own name, which ties them
     * together for AddToEndSingleStrategyByTag.
     */
    inner class StartSelectionCommand : ViewCommand<EditLayoutsView>(
        "select_tag",
        AddToEndSingleStrategyByTag::class.java
    ) {
        override fun apply(view: EditLayoutsView) {
            view.startSelection()
        }
    }

    inner class CancelSelectionCommand(val isShowBanner: Boolean) : ViewCommand<EditLayoutsView>(
        "select_tag",
        AddToEndSingleStrategyByTag::class.java
    ) {
        override fun apply(view: EditLayoutsView) {
            view.cancelSelection(isShowBanner)
        }
    }

    inner class RenderCommand(val state: EditLayoutsPresenter.EditLayoutsState) :
        ViewCommand<EditLayoutsView>(
            "render",
            AddToEndSingleStrategy::class.java
        ) {
        /**
         * This command stays in the queue after delivery, so recreated views are rendered again
         * from the held state.
         */
        override fun apply(view: EditLayoutsView) {
            view.render(state)
        }
    }

    inner class UpdateCountCommand(val count: Int) : ViewCommand<EditLayoutsView>(
        "updateCount",
        AddToEndSingleStrategy::class.java
    ) {
        /**
         * Only the newest count survives in the queue, because each new UpdateCountCommand
         * displaces the previous one.
         */
        override fun apply(view: EditLayoutsView) {
            view.updateCount(count)
        }
    }
}
