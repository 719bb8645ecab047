/*
 * Sends each view call to every attached view and records it as a command in the view state, so a
 * view that attaches later gets it replayed. Each method calls beforeApply before checking for
 * views, so the command is stored even when no view is attached. afterApply runs only when views
 * were present. Loader, data and filter commands use AddToEndSingleStrategy, while the bottom
 * sheet command uses OneExecutionStateStrategy.
 */
package com.mirarel.features.cottagevillage.details

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.models.data.cottagevillage.SchemasCoordsCottageVillageUi

open class `CottageVillageQueueView$$State` : MvpViewState<CottageVillageQueueView>(),
    CottageVillageQueueView {

    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)

        // Returning here skips both the view loop and afterApply; the command stays queued for
        // replay when a view attaches.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showLoader()
        }

        mViewCommands.afterApply(command)
    }

    override fun showData(
        totalResults: Int,
        list: MutableList<SchemasCoordsCottageVillageUi>
    ) {
        // The command keeps the list reference rather than a copy, so changes made to that list
        // later show up on replay.
        val command = ShowDataCommand(totalResults, list)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showData(totalResults, list)
        }

        mViewCommands.afterApply(command)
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

    override fun showFilterBottomSheet(
        data: MutableList<String>,
        selectedData: String
    ) {
        // With OneExecutionStateStrategy the library drops this command once it has been applied,
        // so a reattached view does not reopen the sheet.
        val command =
            ShowFilterBottomSheetCommand(data, selectedData)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showFilterBottomSheet(data, selectedData)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Under AddToEndSingleStrategy a newer command with the same tag replaces the queued one,
     * keeping only the latest loader call.
     */
    inner class ShowLoaderCommand :
        ViewCommand<CottageVillageQueueView>("showLoader", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CottageVillageQueueView) {
            view.showLoader()
        }
    }

    inner class ShowDataCommand(
        val totalResults: Int,
        val list: MutableList<SchemasCoordsCottageVillageUi>
    ) : ViewCommand<CottageVillageQueueView>("showData", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CottageVillageQueueView) {
            view.showData(totalResults, list)
        }
    }

    inner class SetupFilterCommand :
        ViewCommand<CottageVillageQueueView>("setupFilter", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CottageVillageQueueView) {
            view.setupFilter()
        }
    }

    inner class ShowFilterBottomSheetCommand(
        val data: MutableList<String>,
        val selectedData: String
    ) :
        ViewCommand<CottageVillageQueueView>(
            "showFilterBottomSheet",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: CottageVillageQueueView) {
            view.showFilterBottomSheet(data, selectedData)
        }
    }
}
