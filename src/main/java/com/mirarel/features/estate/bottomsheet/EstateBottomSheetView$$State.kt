/*
 * Sits between the presenter and its views. Each view method wraps its call in a command, records
 * it in the command queue, forwards it to every attached view, and then marks it applied. All
 * three commands use AddToEndSingleStrategy, so the queue keeps only the newest command of each
 * kind. A view that attaches later is replayed at most one loader, one error and one object call.
 */
package com.mirarel.features.estate.bottomsheet

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.veltario.objectsuiries.estate.EstatePreviewUi

open class `EstateBottomSheetView$$State` : MvpViewState<EstateBottomSheetView>(),
    EstateBottomSheetView {

    inner class ShowErrorCommand :
        ViewCommand<EstateBottomSheetView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateBottomSheetView) {
            view.showError()
        }

    }

    override fun showError() {
        val command = ShowErrorCommand()
        mViewCommands.beforeApply(command)
        // With no view attached, the method returns after beforeApply. The command stays queued
        // for replay, but afterApply is skipped.
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showError()
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowLoaderCommand :
        ViewCommand<EstateBottomSheetView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateBottomSheetView) {
            view.showLoader()
        }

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

    /**
     * Holds the preview model so the same object can be shown again when the command is replayed.
     */
    inner class ShowObjectCommand(
        val estatePreviewUi: EstatePreviewUi
    ) : ViewCommand<EstateBottomSheetView>("showObject", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateBottomSheetView) {
            view.showObject(estatePreviewUi)
        }
    }

    override fun showObject(ui: EstatePreviewUi) {
        val command = ShowObjectCommand(ui)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showObject(ui)
        }
        mViewCommands.afterApply(command)
    }
}
