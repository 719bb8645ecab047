/*
 * Acts as the view the presenter talks to. Each call is wrapped in a command and recorded with
 * mViewCommands.beforeApply, then forwarded to every attached view and finished with afterApply.
 * Recorded commands are replayed when a view attaches later. showData, showLoader and setupFilter
 * use AddToEndSingleStrategy, which keeps only the newest command of each kind.
 * showFilterBottomSheet uses OneExecutionStateStrategy, so the sheet is shown once and not again
 * after re-attach.
 */
package com.mirarel.featuresold.cottagevillage.details

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.models.data.cottagevillage.SchemasCoordsCottageVillageUi

class `CottageVillageQueueView$$State` : MvpViewState<CottageVillageQueueView>(), CottageVillageQueueView {

    /**
     * Holds the arguments so the call can be replayed on a view that attaches later.
     */
    class ShowDataCommand(val arg0: Int, val arg1: List<SchemasCoordsCottageVillageUi>?) :
        ViewCommand<CottageVillageQueueView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: CottageVillageQueueView) {
            viewState.showData(arg0,arg1)
        }
    }
    override fun showData(arg0: Int, arg1: List<SchemasCoordsCottageVillageUi>?) {
        val command = ShowDataCommand(arg0,arg1)
        mViewCommands.beforeApply(command)

        // With no view attached, the method returns before afterApply, so the command stays
        // recorded for replay. For the one-execution sheet command, it runs once when a view
        // attaches.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showData(arg0,arg1)
        }

        mViewCommands.afterApply(command)
    }

    class ShowLoaderCommand : ViewCommand<CottageVillageQueueView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: CottageVillageQueueView) {
            viewState.showLoader()
        }
    }
    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showLoader()
        }

        mViewCommands.afterApply(command)
    }

    class SetupFilterCommand : ViewCommand<CottageVillageQueueView>("setupFilter", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: CottageVillageQueueView) {
            viewState.setupFilter()
        }
    }
    override fun setupFilter() {
        val command = SetupFilterCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setupFilter()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy removes this command in afterApply once it has been delivered, so
     * it is not shown again on re-attach.
     */
    class ShowFilterBottomSheetCommand(val arg0: List<String>, val arg1: String) :
            ViewCommand<CottageVillageQueueView>("showFilterBottomSheet", OneExecutionStateStrategy::class.java) {
        override fun apply(viewState: CottageVillageQueueView) {
            viewState.showFilterBottomSheet(arg0,arg1)
        }
    }
    override fun showFilterBottomSheet(arg0: List<String>, arg1: String) {
        val command = ShowFilterBottomSheetCommand(arg0,arg1)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showFilterBottomSheet(arg0,arg1)
        }

        mViewCommands.afterApply(command)
    }
}
