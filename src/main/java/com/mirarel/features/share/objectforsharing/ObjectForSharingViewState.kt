/*
 * Queues and forwards every call of ObjectForSharingView. Each override wraps its arguments in a
 * command, hands it to mViewCommands, then calls the same method on every attached view. The queue
 * lets a view that attaches later, such as after recreation, receive the commands it missed. All
 * six commands use AddToEndSingleStrategy, so only the latest call of each method is kept for
 * replay.
 */
package com.mirarel.features.share.objectforsharing

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.core.models.data.objects.`object`.ries.EstateObjectPreviewRies
import com.veltario.uikit.placeholder.PlaceholderUiData

class `ObjectForSharingView$$State` : MvpViewState<ObjectForSharingView>(), ObjectForSharingView {
    /**
     * Same pattern as the other overrides: beforeApply queues the command first, so it is kept
     * even when no view is attached to receive it now.
     */
    override fun showData(data: List<EstateObjectPreviewRies>) {
        val command = ShowDataCommand(data)
        mViewCommands.beforeApply(command)
        // With no views attached the method returns before afterApply, so the queued command is
        // only delivered when a view later attaches.
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showData(data)
        }
        // afterApply runs only after every current view got the call, letting the strategy update
        // the queue once delivery is done.
        mViewCommands.afterApply(command)
    }

    override fun showBanner(title: String) {
        val command = ShowBannerCommand(title)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showBanner(title)
        }
        mViewCommands.afterApply(command)
    }

    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showLoader()
        }
        mViewCommands.afterApply(command)
    }

    override fun showError(uiData: PlaceholderUiData) {
        val command = ShowErrorCommand(uiData)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showError(uiData)
        }
        mViewCommands.afterApply(command)
    }

    override fun showStartStub() {
        val command = ShowStartStubCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showStartStub()
        }
        mViewCommands.afterApply(command)
    }

    override fun showEmptyStub() {
        val command = ShowEmptyStubCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showEmptyStub()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Keeps the list it was built with, so replaying the command shows the same data that was last
     * sent.
     */
    inner class ShowDataCommand(val data: List<EstateObjectPreviewRies>) : ViewCommand<ObjectForSharingView>(
            "showData",
            AddToEndSingleStrategy::class.java
    ) {
        /**
         * Replays the stored call on one view, which is how a newly attached view catches up.
         */
        override fun apply(view: ObjectForSharingView) {
            view.showData(data)
        }
    }

    inner class ShowBannerCommand(val title: String) : ViewCommand<ObjectForSharingView>(
            "showBanner",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ObjectForSharingView) {
            view.showBanner(title)
        }
    }

    inner class ShowLoaderCommand : ViewCommand<ObjectForSharingView>(
            "showLoader",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ObjectForSharingView) {
            view.showLoader()
        }
    }

    /**
     * Holds the placeholder data so a replayed error looks the same as the original one.
     */
    inner class ShowErrorCommand(val uiData: PlaceholderUiData) : ViewCommand<ObjectForSharingView>(
            "showError",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ObjectForSharingView) {
            view.showError(uiData)
        }
    }

    inner class ShowStartStubCommand : ViewCommand<ObjectForSharingView>(
            "showStartStub",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ObjectForSharingView) {
            view.showStartStub()
        }
    }

    inner class ShowEmptyStubCommand : ViewCommand<ObjectForSharingView>(
            "showEmptyStub",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ObjectForSharingView) {
            view.showEmptyStub()
        }
    }
}
