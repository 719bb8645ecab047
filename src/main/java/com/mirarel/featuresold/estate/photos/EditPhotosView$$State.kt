/*
 * Buffers and forwards each EditPhotosView call that a presenter makes. Every override wraps its
 * arguments in a ViewCommand and hands it to mViewCommands.beforeApply, so the command's strategy
 * can store or replace it in the history. It then calls the same method on every attached view and
 * finally runs afterApply. When no view is attached, the method returns right after beforeApply,
 * so the stored command waits until a view attaches and its apply method replays it there. The
 * strategy class and tag passed to each command's super constructor decide which commands stay in
 * that history.
 */
package com.mirarel.featuresold.estate.photos

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.stuffs.moxy.AddToEndSingleStrategyByTag
import com.veltario.uikit.alert.AlertUi
import com.quararo.objects.estate.photos.EditPhotosMenuItem
import com.mirarel.featuresold.estate.delegates.DraggablePhotoItem

/**
 * Extends MvpViewState, which holds mViews (the attached views) and mViewCommands (the command
 * history), and implements EditPhotosView so the presenter can call it instead of a real view.
 */
open class `EditPhotosView$$State` : MvpViewState<EditPhotosView>(), EditPhotosView {

    /**
     * OneExecutionStateStrategy keeps the command only until it has run on a view. A menu
     * requested while no view is attached appears once on the next attach and is not shown again
     * after that.
     */
    override fun showMenu(items: List<EditPhotosMenuItem>) {
        val command = ShowMenuCommand(items)
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply, so the command stays in the history exactly as
        // beforeApply left it. Every method below exits early in the same way.
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            view.showMenu(items)
        }

        // afterApply runs only when at least one view received the call, which lets a
        // one-execution strategy drop the command once it has been delivered.
        mViewCommands.afterApply(command)
    }

    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            view.fillAlert(ui)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * With AddToEndSingleStrategy only the newest updateItem command is kept. For example, after
     * updateItem(2, a, p) and then updateItem(5, b, p) while detached, a view that attaches
     * replays only the update at index 5.
     */
    override fun updateItem(index: Int, item: DraggablePhotoItem, payLoad: String) {
        val command = UpdateItemCommand(index, item, payLoad)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            view.updateItem(index, item, payLoad)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Opening a photo is a one-execution command, so the viewer is not reopened when a view
     * attaches again after it has run.
     */
    override fun openPhoto(item: DraggablePhotoItem, items: List<DraggablePhotoItem>, header: String) {
        val command = OpenPhotoCommand(item, items, header)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            view.openPhoto(item, items, header)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Only the most recent list survives in the history, so a view that attaches gets the latest
     * items and not every earlier replacement.
     */
    override fun replaceItems(newItems: List<Any>) {
        val command = ReplaceItemsCommand(newItems)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            view.replaceItems(newItems)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * clearAll and selectAll are one-execution commands: each is delivered once and is not
     * replayed later.
     */
    override fun clearAll() {
        val command = ClearAllCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            view.clearAll()
        }

        mViewCommands.afterApply(command)
    }

    override fun selectAll() {
        val command = SelectAllCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            view.selectAll()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * startSelection and cancelSelection both use AddToEndSingleStrategyByTag with the tag
     * select_tag, so the strategy sees them under one key.
     */
    override fun startSelection() {
        val command = StartSelectionCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            view.startSelection()
        }

        mViewCommands.afterApply(command)
    }

    override fun cancelSelection() {
        val command = CancelSelectionCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            view.cancelSelection()
        }

        mViewCommands.afterApply(command)
    }

    override fun updateCount(count: Int) {
        val command = UpdateCountCommand(count)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            view.updateCount(count)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Each new render state replaces the previous render command, so a view that attaches receives
     * only the latest state.
     */
    override fun render(state: EditPhotosPresenter.EditPhotosState) {
        val command = RenderCommand(state)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            view.render(state)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The commands are inner classes of this state. Each one stores its arguments, and its apply
     * method repeats the original call on a given view, which is how replay to a newly attached
     * view works.
     */
    inner class ShowMenuCommand :
            ViewCommand<EditPhotosView> {
        val items: List<EditPhotosMenuItem>

        constructor(items: List<EditPhotosMenuItem>) : super("showMenu", OneExecutionStateStrategy::class.java) {
            this.items = items
        }

        override fun apply(mvpView: EditPhotosView) {
            mvpView.showMenu(items)
        }
    }

    inner class FillAlertCommand :
            ViewCommand<EditPhotosView> {
        val ui: AlertUi

        constructor(ui: AlertUi) : super("fillAlert", AddToEndSingleStrategy::class.java) {
            this.ui = ui
        }

        override fun apply(mvpView: EditPhotosView) {
            mvpView.fillAlert(ui)
        }
    }

    inner class UpdateItemCommand :
            ViewCommand<EditPhotosView> {
        val index: Int
        val item: DraggablePhotoItem
        val payLoad: String

        /**
         * The tag string given to super matches the method name, as it does for the other commands
         * that are not selection commands.
         */
        constructor(index: Int, item: DraggablePhotoItem, payLoad: String) : super("updateItem", AddToEndSingleStrategy::class.java) {
            this.index = index
            this.item = item
            this.payLoad = payLoad
        }

        override fun apply(mvpView: EditPhotosView) {
            mvpView.updateItem(index, item, payLoad)
        }
    }

    inner class OpenPhotoCommand :
            ViewCommand<EditPhotosView> {
        val item: DraggablePhotoItem
        val items: List<DraggablePhotoItem>
        val header: String

        constructor(
                item: DraggablePhotoItem,
                items: List<DraggablePhotoItem>,
                header: String
        ) : super("openPhoto", OneExecutionStateStrategy::class.java) {
            this.item = item
            this.items = items
            this.header = header
        }

        override fun apply(mvpView: EditPhotosView) {
            mvpView.openPhoto(item, items, header)
        }
    }

    inner class ReplaceItemsCommand :
            ViewCommand<EditPhotosView> {
        val newItems: List<Any>

        constructor(newItems: List<Any>) : super("replaceItems", AddToEndSingleStrategy::class.java) {
            this.newItems = newItems
        }

        override fun apply(mvpView: EditPhotosView) {
            mvpView.replaceItems(newItems)
        }
    }

    inner class ClearAllCommand :
            ViewCommand<EditPhotosView>("clearAll", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EditPhotosView) {
            mvpView.clearAll()
        }
    }

    inner class SelectAllCommand :
            ViewCommand<EditPhotosView>("selectAll", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EditPhotosView) {
            mvpView.selectAll()
        }
    }

    /**
     * Start and cancel pass the same tag, so a strategy keyed by tag treats them as a single slot
     * rather than two.
     */
    inner class StartSelectionCommand :
            ViewCommand<EditPhotosView>("select_tag", AddToEndSingleStrategyByTag::class.java) {
        override fun apply(mvpView: EditPhotosView) {
            mvpView.startSelection()
        }
    }

    inner class CancelSelectionCommand :
            ViewCommand<EditPhotosView>("select_tag", AddToEndSingleStrategyByTag::class.java) {
        override fun apply(mvpView: EditPhotosView) {
            mvpView.cancelSelection()
        }
    }

    inner class UpdateCountCommand :
            ViewCommand<EditPhotosView> {
        val count: Int

        constructor(count: Int) : super("updateCount", AddToEndSingleStrategy::class.java) {
            this.count = count
        }

        override fun apply(mvpView: EditPhotosView) {
            mvpView.updateCount(count)
        }
    }

    inner class RenderCommand :
            ViewCommand<EditPhotosView> {
        val state: EditPhotosPresenter.EditPhotosState

        constructor(state: EditPhotosPresenter.EditPhotosState) : super("render", AddToEndSingleStrategy::class.java) {
            this.state = state
        }

        override fun apply(mvpView: EditPhotosView) {
            mvpView.render(state)
        }
    }
}
