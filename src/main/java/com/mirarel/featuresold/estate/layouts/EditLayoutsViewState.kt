/*
 * Mirrors every EditLayoutsView call into a Moxy command queue and forwards it to each attached
 * view, so a view that attaches later or is recreated still receives what it missed. Each method
 * builds a command holding its arguments, registers it with mViewCommands through beforeApply,
 * calls the same method on every view in mViews and then calls afterApply. The strategy on each
 * command decides what stays queued. updateCount and render keep only their latest value, the two
 * selection commands share one tag, and all the rest run once and are then dropped.
 */
package com.mirarel.featuresold.estate.layouts

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.stuffs.moxy.AddToEndSingleStrategyByTag
import com.veltario.uikit.alert.AlertUi
import com.quararo.objects.estate.layouts.EditLayoutsMenuItem
import com.mirarel.featuresold.estate.delegates.DraggablePhotoItem

/**
 * Records view commands and forwards them to the attached views; commands are
 * replayed according to their strategy when a view attaches again.
 */
class `EditLayoutsView$$State` : MvpViewState<EditLayoutsView>(), EditLayoutsView {
    /**
     * Registering the command before checking for views keeps it queued even when nothing is
     * attached. With the add-to-end-single strategy, calls of 3 and then 5 made while detached
     * leave only the 5 command, so a view that attaches afterwards shows count 5.
     */
    override fun updateCount(count: Int) {
        val command = UpdateCountCommand(count)
        mViewCommands.beforeApply(command)
        // With no attached view the method returns before afterApply, so the recorded command
        // stays queued for replay when a view attaches rather than being finalized now.
        if (mViews.isNullOrEmpty()) {
            return
        }
        for (view in mViews) {
            view.updateCount(count)
        }
        // afterApply runs only after every attached view has received the call, letting the
        // strategy act on the finished command; for this command the latest count stays queued for
        // replay.
        mViewCommands.afterApply(command)
    }

    /**
     * Holds the count so apply can repeat the exact call on a view that attaches later.
     */
    inner class UpdateCountCommand(val count: Int) :
        ViewCommand<EditLayoutsView>("updateCount", AddToEndSingleStrategy::class.java) {

        override fun apply(view: EditLayoutsView) {
            view.updateCount(count)
        }
    }

    /**
     * Follows the same register, forward and finalize order as updateCount. Only the newest
     * RenderCommand is kept, so a reattaching view is restored with the latest EditLayoutsState
     * and not with every intermediate one.
     */
    override fun render(state: EditLayoutsPresenter.EditLayoutsState) {
        val command = RenderCommand(state)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) {
            return
        }
        for (view in mViews) {
            view.render(state)
        }
        mViewCommands.afterApply(command)
    }

    inner class RenderCommand(val state: EditLayoutsPresenter.EditLayoutsState) :
        ViewCommand<EditLayoutsView>("render", AddToEndSingleStrategy::class.java) {

        override fun apply(view: EditLayoutsView) {
            view.render(state)
        }
    }

    /**
     * For example, startSelection followed by cancelSelection while detached leaves only the
     * cancel command, so a view attaching afterwards does not enter selection mode.
     */
    override fun cancelSelection() {
        val command = CancelSelectionCommand()
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) {
            return
        }
        for (view in mViews) {
            view.cancelSelection()
        }
        mViewCommands.afterApply(command)
    }

    // Shares its tag with StartSelectionCommand so only the latest selection command is kept.
    inner class CancelSelectionCommand :
        ViewCommand<EditLayoutsView>("select_tag", AddToEndSingleStrategyByTag::class.java) {

        override fun apply(view: EditLayoutsView) {
            view.cancelSelection()
        }
    }

    /**
     * This replaces any queued cancelSelection under the shared tag, so the selection state is
     * what a reattaching view receives until cancelSelection is called.
     */
    override fun startSelection() {
        val command = StartSelectionCommand()
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) {
            return
        }
        for (view in mViews) {
            view.startSelection()
        }
        mViewCommands.afterApply(command)
    }

    inner class StartSelectionCommand :
        ViewCommand<EditLayoutsView>("select_tag", AddToEndSingleStrategyByTag::class.java) {

        override fun apply(view: EditLayoutsView) {
            view.startSelection()
        }
    }

    /**
     * The one-execution strategy applies this once to the views present now. If none is attached,
     * it stays queued until one attaches, runs there and is then removed, so it is never replayed
     * a second time.
     */
    override fun selectAll() {
        val command = SelectAllCommand()
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) {
            return
        }
        for (view in mViews) {
            view.selectAll()
        }
        mViewCommands.afterApply(command)
    }

    inner class SelectAllCommand :
        ViewCommand<EditLayoutsView>("selectAll", OneExecutionStateStrategy::class.java) {

        override fun apply(view: EditLayoutsView) {
            view.selectAll()
        }
    }

    /**
     * This also runs once. A clearAll queued while detached is not replaced by a later selectAll:
     * both stay queued and are delivered in call order.
     */
    override fun clearAll() {
        val command = ClearAllCommand()
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) {
            return
        }
        for (view in mViews) {
            view.clearAll()
        }
        mViewCommands.afterApply(command)
    }

    inner class ClearAllCommand :
        ViewCommand<EditLayoutsView>("clearAll", OneExecutionStateStrategy::class.java) {

        override fun apply(view: EditLayoutsView) {
            view.clearAll()
        }
    }

    /**
     * Delivered once, so a view recreated after the camera request has been handled does not start
     * it again on attach.
     */
    override fun onGetFromCamera() {
        val command = OnGetFromCameraCommand()
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) {
            return
        }
        for (view in mViews) {
            view.onGetFromCamera()
        }
        mViewCommands.afterApply(command)
    }

    inner class OnGetFromCameraCommand :
        ViewCommand<EditLayoutsView>("onGetFromCamera", OneExecutionStateStrategy::class.java) {

        override fun apply(view: EditLayoutsView) {
            view.onGetFromCamera()
        }
    }

    /**
     * Like the camera request, a gallery request is delivered on at most one attach and is not
     * replayed after it has run.
     */
    override fun onGetFromGallery() {
        val command = OnGetFromGalleryCommand()
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) {
            return
        }
        for (view in mViews) {
            view.onGetFromGallery()
        }
        mViewCommands.afterApply(command)
    }

    inner class OnGetFromGalleryCommand :
        ViewCommand<EditLayoutsView>("onGetFromGallery", OneExecutionStateStrategy::class.java) {

        override fun apply(view: EditLayoutsView) {
            view.onGetFromGallery()
        }
    }

    /**
     * The flag is captured in the command, so a queued dialog request shows the same options when
     * it is finally delivered. Once shown, it is not replayed on a later attach.
     */
    override fun showPickDialog(needShowPickFromBase: Boolean) {
        val command = ShowPickDialogCommand(needShowPickFromBase)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) {
            return
        }
        for (view in mViews) {
            view.showPickDialog(needShowPickFromBase)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowPickDialogCommand(val needShowPickFromBase: Boolean) :
        ViewCommand<EditLayoutsView>("showPickDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: EditLayoutsView) {
            view.showPickDialog(needShowPickFromBase)
        }
    }

    /**
     * ShowMenuCommand keeps the same list instance it was given, not a copy.
     */
    override fun showMenu(items: List<EditLayoutsMenuItem>) {
        val command = ShowMenuCommand(items)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) {
            return
        }
        for (view in mViews) {
            view.showMenu(items)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowMenuCommand(val items: List<EditLayoutsMenuItem>) :
        ViewCommand<EditLayoutsView>("showMenu", OneExecutionStateStrategy::class.java) {

        override fun apply(view: EditLayoutsView) {
            view.showMenu(items)
        }
    }

    /**
     * The AlertUi goes to every attached view as given. If no view is attached, it is delivered on
     * the next attach only.
     */
    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) {
            return
        }
        for (view in mViews) {
            view.fillAlert(ui)
        }
        mViewCommands.afterApply(command)
    }

    inner class FillAlertCommand(val ui: AlertUi) :
        ViewCommand<EditLayoutsView>("fillAlert", OneExecutionStateStrategy::class.java) {

        override fun apply(view: EditLayoutsView) {
            view.fillAlert(ui)
        }
    }

    /**
     * Although this swaps in a whole new list, it runs once and is not kept, so a recreated view
     * does not get this list replayed.
     */
    override fun replaceItems(newItems: List<Any>) {
        val command = ReplaceItemsCommand(newItems)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) {
            return
        }
        for (view in mViews) {
            view.replaceItems(newItems)
        }
        mViewCommands.afterApply(command)
    }

    inner class ReplaceItemsCommand(val newItems: List<Any>) :
        ViewCommand<EditLayoutsView>("replaceItems", OneExecutionStateStrategy::class.java) {

        override fun apply(view: EditLayoutsView) {
            view.replaceItems(newItems)
        }
    }

    /**
     * Queued one-execution commands keep their call order, so an update queued after a
     * replaceItems is applied after that replacement.
     */
    override fun updateItem(index: Int, item: DraggablePhotoItem, payLoad: String) {
        val command = UpdateItemCommand(index, item, payLoad)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) {
            return
        }
        for (view in mViews) {
            view.updateItem(index, item, payLoad)
        }
        mViewCommands.afterApply(command)
    }

    inner class UpdateItemCommand(val index: Int, val item: DraggablePhotoItem, val payLoad: String) :
        ViewCommand<EditLayoutsView>("updateItem", OneExecutionStateStrategy::class.java) {

        override fun apply(view: EditLayoutsView) {
            view.updateItem(index, item, payLoad)
        }
    }

    /**
     * Passes the chosen item together with the full list and a header. It runs once, so a
     * recreated view does not reopen the photo.
     */
    override fun openPhoto(item: DraggablePhotoItem, items: List<DraggablePhotoItem>, header: String) {
        val command = OpenPhotoCommand(item, items, header)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) {
            return
        }
        for (view in mViews) {
            view.openPhoto(item, items, header)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Stores all three arguments so a call made while detached can be delivered unchanged later.
     */
    inner class OpenPhotoCommand(val item: DraggablePhotoItem, val items: List<DraggablePhotoItem>, val header: String) :
        ViewCommand<EditLayoutsView>("openPhoto", OneExecutionStateStrategy::class.java) {

        override fun apply(view: EditLayoutsView) {
            view.openPhoto(item, items, header)
        }
    }
}
