/*
 * Stands between the presenter and its views. Each of the three view calls is wrapped in a command
 * and recorded with beforeApply. The call is then forwarded to every attached view and closed with
 * afterApply. With no view attached the method returns after recording, so the command stays in
 * mViewCommands and its apply method replays it when a view attaches. AddToEndSingleStrategy keeps
 * only the latest command of each kind.
 */
package com.mirarel.features.similarobjects.createobject

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.veltario.objectsuiries.similarobject.SimilarObjectPreviewUi
import com.veltario.uikit.placeholder.PlaceholderUiData

class `ObjectDoublesView$$State` : MvpViewState<ObjectDoublesView>(), ObjectDoublesView {

    override fun showData(items: List<SimilarObjectPreviewUi>) {
        val currentCommand = ShowDataCommand(items)
        mViewCommands.beforeApply(currentCommand)

        // Returning here skips afterApply, but beforeApply has already stored the command for
        // later replay.
        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { view -> view.showData(items) }
        mViewCommands.afterApply(currentCommand)
    }

    override fun showLoader() {
        val currentCommand = ShowLoaderCommand()
        mViewCommands.beforeApply(currentCommand)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { view -> view.showLoader() }
        mViewCommands.afterApply(currentCommand)
    }

    override fun fillPlaceholder(uiData: PlaceholderUiData) {
        val currentCommand = FillPlaceholderCommand(uiData)
        mViewCommands.beforeApply(currentCommand)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { view -> view.fillPlaceholder(uiData) }
        mViewCommands.afterApply(currentCommand)
    }

    /**
     * Holds the list so the latest items can be redrawn on a view that attaches later.
     */
    inner class ShowDataCommand(val items: List<SimilarObjectPreviewUi>) :
        ViewCommand<ObjectDoublesView>("showData", AddToEndSingleStrategy::class.java) {

        override fun apply(viewCallback: ObjectDoublesView) {
            viewCallback.showData(items)
        }
    }

    inner class ShowLoaderCommand :
        ViewCommand<ObjectDoublesView>("showLoader", AddToEndSingleStrategy::class.java) {

        override fun apply(viewCallback: ObjectDoublesView) {
            viewCallback.showLoader()
        }
    }

    /**
     * Keeps the placeholder data so a reattached view shows the same placeholder.
     */
    inner class FillPlaceholderCommand(val uiData: PlaceholderUiData) :
        ViewCommand<ObjectDoublesView>("fillPlaceholder", AddToEndSingleStrategy::class.java) {

        override fun apply(viewCallback: ObjectDoublesView) {
            viewCallback.fillPlaceholder(uiData)
        }
    }
}
