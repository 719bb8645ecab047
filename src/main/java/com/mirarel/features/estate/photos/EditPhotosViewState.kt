/*
 * Sits between the presenter and any attached EditPhotosView. Each call is wrapped in a command
 * object and passed through the command queue's strategy. It is then forwarded to every attached
 * view and finalized with afterApply. The queue keeps commands according to each command's
 * strategy, and Moxy replays what remains to a view when it attaches, so a recreated screen gets
 * its last state back. Each inner command class pairs one interface method with a tag and a
 * strategy that decide what survives in the queue.
 */
package com.mirarel.features.estate.photos

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.stuffs.moxy.AddToEndSingleStrategyByTag
import com.veltario.models.data.estate.dragdrop.DraggablePhoto
import com.veltario.uikit.alert.AlertUi
import com.quararo.objects.estate.photos.EditPhotosMenuItem
import com.mirarel.features.estate.delegates.DraggablePhotoItem

class `EditPhotosView$$State` : MvpViewState<EditPhotosView>(), EditPhotosView {

    override fun render(state: EditPhotosPresenter.EditPhotosState) {
        val command = RenderCommand(state)
        // beforeApply comes first so the strategy can trim earlier commands of the same kind
        // before this one is recorded, even when no view is attached yet.
        mViewCommands.beforeApply(command)
        // mViews is checked for null as well as empty; with no views the command only waits in
        // mViewCommands until the next attach.
        if (mViews.isNullOrEmpty().not()) {
            mViews.forEach { it.render(state) }
            // afterApply runs only after real delivery. For one-shot commands this is the step
            // that removes them, so skipping it with no view keeps them pending.
            mViewCommands.afterApply(command)
        }
    }

    override fun updateCount(count: Int) {
        val command = UpdateCountCommand(count)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty().not()) {
            mViews.forEach { it.updateCount(count) }
            mViewCommands.afterApply(command)
        }
    }

    override fun cancelSelection(isShowBanner: Boolean) {
        val command = CancelSelectionCommand(isShowBanner)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty().not()) {
            mViews.forEach { it.cancelSelection(isShowBanner) }
            mViewCommands.afterApply(command)
        }
    }

    override fun startSelection() {
        val command = StartSelectionCommand()
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty().not()) {
            mViews.forEach { it.startSelection() }
            mViewCommands.afterApply(command)
        }
    }

    override fun selectAll() {
        val command = SelectAllCommand()
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty().not()) {
            mViews.forEach { it.selectAll() }
            mViewCommands.afterApply(command)
        }
    }

    override fun clearAll() {
        val command = ClearAllCommand()
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty().not()) {
            mViews.forEach { it.clearAll() }
            mViewCommands.afterApply(command)
        }
    }

    override fun replaceItems(newItems: List<Any>) {
        val command = ReplaceItemsCommand(newItems)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty().not()) {
            mViews.forEach { it.replaceItems(newItems) }
            mViewCommands.afterApply(command)
        }
    }

    override fun openPhoto(item: DraggablePhotoItem, items: List<DraggablePhotoItem>, header: String) {
        val command = OpenPhotoCommand(item, items, header)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty().not()) {
            mViews.forEach { it.openPhoto(item, items, header) }
            mViewCommands.afterApply(command)
        }
    }

    override fun updateItem(index: Int, item: DraggablePhotoItem, payLoad: String) {
        val command = UpdateItemCommand(index, item, payLoad)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty().not()) {
            mViews.forEach { it.updateItem(index, item, payLoad) }
            mViewCommands.afterApply(command)
        }
    }

    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty().not()) {
            mViews.forEach { it.fillAlert(ui) }
            mViewCommands.afterApply(command)
        }
    }

    override fun showMenu(items: List<EditPhotosMenuItem>) {
        val command = ShowMenuCommand(items)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty().not()) {
            mViews.forEach { it.showMenu(items) }
            mViewCommands.afterApply(command)
        }
    }

    override fun showEditMainPhotosSheet(photos: List<DraggablePhoto>) {
        val command = ShowEditMainPhotosSheetCommand(photos)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty().not()) {
            mViews.forEach { it.showEditMainPhotosSheet(photos) }
            mViewCommands.afterApply(command)
        }
    }

    override fun setEmptyUploadTitle(title: String) {
        val command = SetEmptyUploadTitleCommand(title)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty().not()) {
            mViews.forEach { it.setEmptyUploadTitle(title) }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * AddToEndSingleStrategy drops any earlier RenderCommand before adding this one, so a
     * reattaching view is rendered only with the newest state.
     */
    inner class RenderCommand(val state: EditPhotosPresenter.EditPhotosState) : ViewCommand<EditPhotosView>("render", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EditPhotosView) {
            view.render(state)
        }
    }

    /**
     * Only the latest count is replayed: after updateCount(3) and then updateCount(5), a new view
     * receives just 5.
     */
    inner class UpdateCountCommand(val count: Int) : ViewCommand<EditPhotosView>("updateCount", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EditPhotosView) {
            view.updateCount(count)
        }
    }

    /**
     * Shares the tag select_tag with StartSelectionCommand, and both use
     * AddToEndSingleStrategyByTag, so that strategy sees starting and cancelling selection under
     * one tag. Every other command here is tagged with its own method name.
     */
    inner class CancelSelectionCommand(val isShowBanner: Boolean) : ViewCommand<EditPhotosView>("select_tag", AddToEndSingleStrategyByTag::class.java) {
        override fun apply(view: EditPhotosView) {
            view.cancelSelection(isShowBanner)
        }
    }

    /**
     * Keep this tag equal to CancelSelectionCommand's; changing either string would put the two
     * under different tags for the tag-based strategy.
     */
    inner class StartSelectionCommand : ViewCommand<EditPhotosView>("select_tag", AddToEndSingleStrategyByTag::class.java) {
        override fun apply(view: EditPhotosView) {
            view.startSelection()
        }
    }

    /**
     * OneExecutionStateStrategy keeps the command queued until it is delivered once, then
     * afterApply removes it, so select-all is not repeated when a view reattaches.
     */
    inner class SelectAllCommand : ViewCommand<EditPhotosView>("selectAll", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditPhotosView) {
            view.selectAll()
        }
    }

    /**
     * Same one-shot rule as SelectAllCommand: a clear requested while no view is attached still
     * runs once on the next attach.
     */
    inner class ClearAllCommand : ViewCommand<EditPhotosView>("clearAll", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditPhotosView) {
            view.clearAll()
        }
    }

    /**
     * Only the latest list is kept for replay, so a reattached view gets the current items rather
     * than a sequence of replacements.
     */
    inner class ReplaceItemsCommand(val newItems: List<Any>) : ViewCommand<EditPhotosView>("replaceItems", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EditPhotosView) {
            view.replaceItems(newItems)
        }
    }

    /**
     * One-shot, so the photo viewer is not reopened on reattach. It carries the tapped item, the
     * whole list and the header text.
     */
    inner class OpenPhotoCommand(val item: DraggablePhotoItem, val items: List<DraggablePhotoItem>, val header: String) : ViewCommand<EditPhotosView>("openPhoto", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditPhotosView) {
            view.openPhoto(item, items, header)
        }
    }

    /**
     * Under AddToEndSingleStrategy only the most recent updateItem survives for replay. After
     * updates at index 2 and then index 4, a new view receives only the index-4 call, so earlier
     * per-item changes reach it only if the replaced list or rendered state already carries them.
     */
    inner class UpdateItemCommand(val index: Int, val item: DraggablePhotoItem, val payLoad: String) : ViewCommand<EditPhotosView>("updateItem", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EditPhotosView) {
            view.updateItem(index, item, payLoad)
        }
    }

    /**
     * Alert content is treated as state: the latest AlertUi replaces earlier ones and is replayed
     * to a reattaching view.
     */
    inner class FillAlertCommand(val ui: AlertUi) : ViewCommand<EditPhotosView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EditPhotosView) {
            view.fillAlert(ui)
        }
    }

    /**
     * Menus are one-shot: shown once on delivery, then removed from the queue so reattaching does
     * not pop them up again.
     */
    inner class ShowMenuCommand(val items: List<EditPhotosMenuItem>) : ViewCommand<EditPhotosView>("showMenu", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditPhotosView) {
            view.showMenu(items)
        }
    }

    /**
     * Same one-shot handling as the menu; the photos list is passed through as given.
     */
    inner class ShowEditMainPhotosSheetCommand(val photos: List<DraggablePhoto>) : ViewCommand<EditPhotosView>("showEditMainPhotosSheet", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditPhotosView) {
            view.showEditMainPhotosSheet(photos)
        }
    }

    /**
     * Stored like render, so the empty-state title survives view recreation, and only the newest
     * title is kept.
     */
    inner class SetEmptyUploadTitleCommand(val title: String) : ViewCommand<EditPhotosView>("setEmptyUploadTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EditPhotosView) {
            view.setEmptyUploadTitle(title)
        }
    }
}
