/*
 * Sits between the presenter and the attached AdsListView instances, turning each call into a
 * command object that Moxy's view state queues and replays. Each override builds its command, lets
 * the command's strategy update the queue, forwards the call to every attached view, and then lets
 * the strategy react. Screen states such as loader, data, error and filter use
 * AddToEndSingleStrategy so a newly attached view is restored to them. Sheets, the tip, scrolling
 * and snackbars use OneExecutionStateStrategy so each is shown once.
 */
package com.mirarel.features.ads.adslist

import androidx.annotation.StringRes
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.models.mnemonic.ads.AdsStatus
import com.veltario.objectsui.ads.ActionAdItem
import com.veltario.uikit.alert.AlertUi

/**
 * Implements AdsListView itself, so the presenter calls this object as if it were the screen; the
 * base class holds the attached views in mViews and the queue in mViewCommands.
 */
class `AdsListView$$State` : MvpViewState<AdsListView>(), AdsListView {
    override fun showSelectAds() {
        val command = ShowSelectAdsCommand()
        // beforeApply runs first so the command enters the queue even when no view is attached;
        // with AddToEndSingleStrategy an earlier queued ShowSelectAdsCommand is removed and this
        // one is placed at the end.
        mViewCommands.beforeApply(command)

        // With no view attached the call stops here and afterApply is skipped, so the queued
        // command is what a later attaching view receives when its state is restored.
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showSelectAds()
        }

        // afterApply lets the strategy act after delivery; AddToEndSingleStrategy leaves the
        // command queued for later restores.
        mViewCommands.afterApply(command)
    }

    /**
     * Show and hide are separate command classes, so both can sit in the queue and the one called
     * last comes later on replay. Example: show, hide, show leaves the queue ending Hide then
     * Show, so a restored view ends in selection mode.
     */
    override fun hideSelectAds() {
        val command = HideSelectAdsCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.hideSelectAds()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot: after the sheet reaches the attached views, afterApply drops the command, so
     * recreating the view does not reopen the sheet; if no view is attached it stays queued until
     * one attaches.
     */
    override fun showActionsSheet(items: List<ActionAdItem>) {
        val command = ShowActionsSheetCommand(items)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showActionsSheet(items)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Only the latest text is kept queued, since each new SetSelectedAdsTextCommand replaces the
     * previous one.
     */
    override fun setSelectedAdsText(text: String) {
        val command = SetSelectedAdsTextCommand(text)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.setSelectedAdsText(text)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Loader, error, empty view and data are four command classes, so each keeps its latest call
     * queued and replay runs them in call order. Example: showLoader then showData queues Loader,
     * Data, so a restored view ends on the data.
     */
    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showLoader()
        }

        mViewCommands.afterApply(command)
    }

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

    override fun showData(data: AdsDataUi, withSelection: Boolean) {
        val command = ShowDataCommand(data, withSelection)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showData(data, withSelection)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Scrolling is one-shot, so once delivered it is not repeated for a view attached later.
     */
    override fun scrollToTop() {
        val command = ScrollToTopCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.scrollToTop()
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

    override fun showSelectAdvertsTip() {
        val command = ShowSelectAdvertsTipCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showSelectAdvertsTip()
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

    override fun showAdsSubmitSheet() {
        val command = ShowAdsSubmitSheetCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showAdsSubmitSheet()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The filter label is part of the screen state and is restored from the latest queued resource
     * id.
     */
    override fun updateFilter(@StringRes textRes: Int) {
        val command = UpdateFilterCommand(textRes)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.updateFilter(textRes)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * A snackbar is one-shot; one requested while no view is attached waits in the queue and shows
     * on the next attach.
     */
    override fun showSnackbar(@StringRes textRes: Int) {
        val command = ShowSnackbarCommand(textRes)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showSnackbar(textRes)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * apply is used when the queue is replayed onto a newly attached view, calling the same
     * AdsListView method with the stored arguments; the tag string goes to the base class, while
     * AddToEndSingleStrategy matches earlier commands by class.
     */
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

    inner class ShowActionsSheetCommand(val items: List<ActionAdItem>) : ViewCommand<AdsListView>(
        "showActionsSheet", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AdsListView) {
            view.showActionsSheet(items)
        }
    }

    inner class SetSelectedAdsTextCommand(val text: String) : ViewCommand<AdsListView>(
        "setSelectedAdsText", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: AdsListView) {
            view.setSelectedAdsText(text)
        }
    }

    inner class ShowLoaderCommand :
        ViewCommand<AdsListView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdsListView) {
            view.showLoader()
        }
    }

    inner class ShowErrorCommand(val error: Throwable) :
        ViewCommand<AdsListView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdsListView) {
            view.showError(error)
        }
    }

    /**
     * Both arguments are stored so a restored empty view shows the same add option and status.
     */
    inner class ShowEmptyViewCommand(val isAddAvailable: Boolean, val selectedStatus: AdsStatus) :
        ViewCommand<AdsListView>("showEmptyView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdsListView) {
            view.showEmptyView(isAddAvailable, selectedStatus)
        }
    }

    inner class ShowDataCommand(val data: AdsDataUi, val withSelection: Boolean) :
        ViewCommand<AdsListView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdsListView) {
            view.showData(data, withSelection)
        }
    }

    inner class ScrollToTopCommand :
        ViewCommand<AdsListView>("scrollToTop", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdsListView) {
            view.scrollToTop()
        }
    }

    inner class FillAlertCommand(val ui: AlertUi) :
        ViewCommand<AdsListView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdsListView) {
            view.fillAlert(ui)
        }
    }

    inner class ShowSelectAdvertsTipCommand : ViewCommand<AdsListView>(
        "showSelectAdvertsTip", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AdsListView) {
            view.showSelectAdvertsTip()
        }
    }

    inner class ShowStatusSelectSheetCommand(val selectedStatus: AdsStatus) :
        ViewCommand<AdsListView>(
            "showStatusSelectSheet", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: AdsListView) {
            view.showStatusSelectSheet(selectedStatus)
        }
    }

    inner class ShowAdsSubmitSheetCommand : ViewCommand<AdsListView>(
        "showAdsSubmitSheet", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AdsListView) {
            view.showAdsSubmitSheet()
        }
    }

    inner class UpdateFilterCommand(val textRes: Int) :
        ViewCommand<AdsListView>("updateFilter", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdsListView) {
            view.updateFilter(textRes)
        }
    }

    inner class ShowSnackbarCommand(val textRes: Int) :
        ViewCommand<AdsListView>("showSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdsListView) {
            view.showSnackbar(textRes)
        }
    }
}
