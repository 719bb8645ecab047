/*
 * Routes every AdsListView call through a command queue, so the presenter can drive the screen
 * while no view is attached. Each override wraps its arguments in a ViewCommand, records it with
 * beforeApply, and forwards the call to every attached view. It then calls afterApply. The
 * strategy class given to each command decides what stays queued for a view that attaches later.
 * AddToEndSingleStrategy keeps the latest command of that class. OneExecutionStateStrategy removes
 * a command once it has been delivered.
 */
package com.mirarel.featuresold.ads.adslist

import androidx.annotation.StringRes
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.models.mnemonics.ads.AdsStatus
import com.veltario.objectsui.ads.ActionAdItem
import com.veltario.uikit.alert.AlertUi

/**
 * mViews and mViewCommands are inherited from MvpViewState, and every override here uses the same
 * record, forward, trim order.
 */
class `AdsListView$$State` : MvpViewState<AdsListView>(), AdsListView {

    override fun hideSelectAds() {
        val selectAdsClickCommand = HideSelectAdsCommand()

        // Recording happens before the view check, so the command is kept even when nothing is
        // attached.
        mViewCommands.beforeApply(selectAdsClickCommand)

        // With no views the method returns before afterApply. A OneExecution command therefore
        // stays queued and runs once on the next attach instead of being lost.
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.hideSelectAds()
        }

        // afterApply lets the strategy trim the queue after delivery. This is where one-shot
        // commands are dropped.
        mViewCommands.afterApply(selectAdsClickCommand)
    }

    /**
     * Example: calling show, then hide, then show leaves the queue as [hide, show], because the
     * second show replaces the first and moves to the end. A new view is first hidden and then
     * shown, which matches the last call.
     */
    override fun showSelectAds() {
        val selectAdsClickCommand = ShowSelectAdsCommand()

        mViewCommands.beforeApply(selectAdsClickCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showSelectAds()
        }

        mViewCommands.afterApply(selectAdsClickCommand)
    }

    override fun showActionsSheet(items: List<ActionAdItem>) {
        // The command holds the same items list that is passed to the attached views.
        val showFilterCommand = ShowActionsSheetCommand(items)

        mViewCommands.beforeApply(showFilterCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showActionsSheet(items)
        }

        mViewCommands.afterApply(showFilterCommand)
    }

    override fun setSelectedAdsText(text: String) {
        val setSelectedAdsTextCommand = SetSelectedAdsTextCommand(text)

        mViewCommands.beforeApply(setSelectedAdsTextCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.setSelectedAdsText(text)
        }

        mViewCommands.afterApply(setSelectedAdsTextCommand)
    }

    override fun showAdsSubmitSheet() {
        val command = ShowAdsSubmitSheetCommand()

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showAdsSubmitSheet()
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

    /**
     * ShowErrorCommand, ShowLoaderCommand, ShowDataCommand and ShowEmptyViewCommand are separate
     * classes, so each keeps its own latest entry, and replay runs them in queue order.
     */
    override fun showError(error: Throwable) {
        val command = ShowErrorCommand(error)

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showError(error)
        }

        mViewCommands.afterApply(command)
    }

    override fun showEmptyView(isAddAvailable: Boolean, selectedStatus: AdsStatus) {
        val command = ShowEmptyViewCommand(isAddAvailable, selectedStatus)

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showEmptyView(isAddAvailable, selectedStatus)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Example: showData, then showLoader, then showData leaves [loader, data]. A new view first
     * shows the loader and then the data.
     */
    override fun showData(data: AdsDataUi) {
        val command = ShowDataCommand(data)

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showData(data)
        }

        mViewCommands.afterApply(command)
    }

    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.fillAlert(ui)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Runs at most once. If no view is attached it waits for the next attach, and afterApply
     * removes it after delivery.
     */
    override fun showSelectAdvertsTip() {
        val showSelectAdvertsTipCommand = ShowSelectAdvertsTipCommand()

        mViewCommands.beforeApply(showSelectAdvertsTipCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showSelectAdvertsTip()
        }

        mViewCommands.afterApply(showSelectAdvertsTipCommand)
    }

    override fun updateFilter(textRes: Int) {
        val command = UpdateFilterCommand(textRes)

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.updateFilter(textRes)
        }

        mViewCommands.afterApply(command)
    }

    override fun showStatusSelectSheet(selectedStatus: AdsStatus) {
        val command = ShowStatusSelectSheetCommand(selectedStatus)

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showStatusSelectSheet(selectedStatus)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Same one-shot handling as the tip, so a snackbar is not shown again when a view re-attaches.
     */
    override fun showSnackbar(textRes: Int) {
        val command = ShowSnackbarCommand(textRes)

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showSnackbar(textRes)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Each command only captures the call's arguments, and apply repeats that call on a view that
     * attaches later.
     */
    inner class FillAlertCommand(val ui: AlertUi) : ViewCommand<AdsListView>("fillAlert", AddToEndSingleStrategy::class.java) {

        override fun apply(view: AdsListView) {
            view.fillAlert(ui)
        }
    }

    /**
     * The command uses OneExecutionStateStrategy, so a sheet that has been shown once is not
     * opened again on re-attach.
     */
    inner class ShowActionsSheetCommand(val items: List<ActionAdItem>) : ViewCommand<AdsListView>("showActionsSheet", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdsListView) {
            view.showActionsSheet(items)
        }
    }

    /**
     * The latest list data survives view re-creation, and a newer showData replaces the older
     * entry.
     */
    inner class ShowDataCommand(val data: AdsDataUi) : ViewCommand<AdsListView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdsListView) {
            view.showData(data)
        }
    }

    inner class ShowEmptyViewCommand(val isAddAvailable: Boolean, val selectedStatus: AdsStatus)
        : ViewCommand<AdsListView>("showEmptyView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdsListView) {
            view.showEmptyView(isAddAvailable, selectedStatus)
        }
    }

    inner class ShowErrorCommand(val error: Throwable) : ViewCommand<AdsListView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdsListView) {
            view.showError(error)
        }
    }

    inner class ShowLoaderCommand : ViewCommand<AdsListView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdsListView) {
            view.showLoader()
        }
    }


    inner class SetSelectedAdsTextCommand(val text: String) :
        ViewCommand<AdsListView>("setSelectedAdsText", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdsListView) {
            view.setSelectedAdsText(text)
        }
    }

    inner class ShowSelectAdvertsTipCommand : ViewCommand<AdsListView>("showSelectAdvertsTip", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdsListView) {
            view.showSelectAdvertsTip()
        }
    }

    /**
     * textRes is a string resource id, and only the newest one stays queued.
     */
    inner class UpdateFilterCommand(@param:StringRes val textRes: Int) : ViewCommand<AdsListView>("updateFilter", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdsListView) {
            view.updateFilter(textRes)
        }
    }

    /**
     * The selected status travels with the command, so a delayed sheet opens with the status from
     * the original call.
     */
    inner class ShowStatusSelectSheetCommand(val selectedStatus: AdsStatus) :
        ViewCommand<AdsListView>("showStatusSelectSheet", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdsListView) {
            view.showStatusSelectSheet(selectedStatus)
        }
    }

    /**
     * This command is one-shot, so the submit sheet is not re-shown after it has been delivered.
     */
    inner class ShowAdsSubmitSheetCommand : ViewCommand<AdsListView>("showAdsSubmitSheet", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdsListView) {
            view.showAdsSubmitSheet()
        }
    }

    inner class ShowSelectAdsCommand :
        ViewCommand<AdsListView>("showSelectAds", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdsListView) {
            view.showSelectAds()
        }
    }

    inner class HideSelectAdsCommand :
        ViewCommand<AdsListView>("hideSelectAds", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdsListView) {
            view.hideSelectAds()
        }
    }

    inner class ShowSnackbarCommand(val textRes: Int) :
        ViewCommand<AdsListView>("showSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdsListView) {
            view.showSnackbar(textRes)
        }
    }
}
