/*
 * Declares the screen contract for a list of estate object previews with loader, error, banner and
 * stub states, plus a state holder that sits between the presenter and the real views. Each call
 * on the holder wraps its arguments in a command, records it through mViewCommands, then forwards
 * the call to every attached view. Because the recorded commands are kept, a view that attaches
 * later can be brought to the same state by replaying them. All six methods follow this
 * record-then-forward order.
 */
package com.mirarel.featuresold.share.objectforsharing

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.core.models.data.objects.`object`.ries.EstateObjectPreviewRies
import com.veltario.uikit.placeholder.PlaceholderUiData

/**
 * Each method here has a matching command class in the state holder below, so every call can be
 * replayed.
 */
interface ObjectForSharingView : MvpView {

    fun showData(data: List<EstateObjectPreviewRies>)

    fun showBanner(title: String)

    fun showLoader()

    fun showError(uiData: PlaceholderUiData)

    fun showStartStub()

    fun showEmptyStub()
}

/**
 * Acts as the view for the presenter while keeping replayable commands; mViews and mViewCommands
 * are inherited from MvpViewState.
 */
class `ObjectForSharingView$$State` : MvpViewState<ObjectForSharingView>(), ObjectForSharingView {

    /** Show data in list */
    inner class ShowDataCommand(val data: List<EstateObjectPreviewRies>) :
        ViewCommand<ObjectForSharingView>(
            "showData",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ObjectForSharingView) {
            view.showData(data)
        }
    }

    override fun showData(list: List<EstateObjectPreviewRies>) {
        val command = ShowDataCommand(list)
        // Recording comes before the empty-views check, so the call is kept even when no view is
        // attached; with AddToEndSingleStrategy a newer showData replaces an earlier one instead
        // of stacking.
        mViewCommands.beforeApply(command)

        // With no attached view nothing is shown now and afterApply is skipped; the recorded
        // command is applied once a view attaches.
        if (mViews == null || mViews.isEmpty()) return

        // Every attached view receives the same list instance directly, not through command.apply.
        mViews.forEach { view -> view.showData(list) }
        mViewCommands.afterApply(command)
    }

    // =============================================================================================================

    /** Show banner */
    inner class ShowBannerCommand(val title: String) :
        ViewCommand<ObjectForSharingView>("showBanner", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ObjectForSharingView) {
            view.showBanner(title)
        }
    }

    override fun showBanner(title: String) {
        val command = ShowBannerCommand(title)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { view -> view.showBanner(title) }
        mViewCommands.afterApply(command)
    }

    // =============================================================================================================

    /** Show loading indicator*/
    inner class ShowLoaderCommand :
        ViewCommand<ObjectForSharingView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ObjectForSharingView) {
            view.showLoader()
        }
    }

    override fun showLoader() {
        val command = ShowLoaderCommand()
        // Loader, error, start stub and empty stub each use their own command class, so recording
        // one does not drop the others; on replay the one applied last is what the view shows.
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { view -> view.showLoader() }
        mViewCommands.afterApply(command)
    }

    // =============================================================================================================

    /** Show error */
    inner class ShowErrorCommand(val uiData: PlaceholderUiData) :
        ViewCommand<ObjectForSharingView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ObjectForSharingView) {
            view.showError(uiData)
        }
    }

    override fun showError(uiData: PlaceholderUiData) {
        val command = ShowErrorCommand(uiData)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { view -> view.showError(uiData) }
        mViewCommands.afterApply(command)
    }

    // =============================================================================================================

    /** Show start stub */
    inner class ShowStartStubCommand :
        ViewCommand<ObjectForSharingView>("showStartStub", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ObjectForSharingView) {
            view.showStartStub()
        }
    }

    override fun showStartStub() {
        val command = ShowStartStubCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { view -> view.showStartStub() }
        mViewCommands.afterApply(command)
    }

    // =============================================================================================================

    /** Show empty stub */
    inner class ShowEmptyStubCommand :
        ViewCommand<ObjectForSharingView>("showEmptyStub", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ObjectForSharingView) {
            view.showEmptyStub()
        }
    }

    override fun showEmptyStub() {
        val command = ShowEmptyStubCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { view -> view.showEmptyStub() }
        mViewCommands.afterApply(command)
    }

    // =============================================================================================================
}
