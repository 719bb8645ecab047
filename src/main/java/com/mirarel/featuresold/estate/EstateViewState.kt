/*
 * Keeps the estate screen's view calls in a command queue and forwards each call to every view in
 * mViews. Each method builds a command, lets mViewCommands place it by its strategy through
 * beforeApply, calls the same method on the attached views, and calls afterApply only if a view
 * was attached. AddToEndSingleStrategy commands stay queued, so a view that attaches later is
 * brought up to date. OneExecutionStateStrategy commands are queued until one delivery and then
 * dropped. Under AddToEndSingleStrategy a repeated call replaces only the earlier command of the
 * same class.
 */
package com.mirarel.featuresold.estate

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.models.data.analytics.AnalyticsUi
import com.core.models.data.depositInfo.DepositInfoUi
import com.core.models.data.depositInfo.SuspendInfoUi
import com.veltario.coreandroid.map.OpenMapHelper
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.objectsui.statisticsgraph.StatisticView
import com.veltario.uikit.alert.AlertUi
import com.mirarel.data.estate.EstateUi

// Records each view call as a command so it can be replayed to views attached later.
class `EstateView$$State`: MvpViewState<EstateView>(), EstateView {
    /**
     * AddToEndSingleStrategy keeps at most one command of this class, placed where the latest call
     * put it. It is not removed after delivery, so it is replayed to each view that attaches
     * later.
     */
    inner class ShowProgressCommand: ViewCommand<EstateView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateView) {
            view.showProgress()
        }
    }

    /**
     * Calling showProgress, then hideProgress, then showProgress leaves the queue as
     * [HideProgressCommand, ShowProgressCommand]. A view attached afterwards replays hide and then
     * show, and ends with progress visible.
     */
    override fun showProgress() {
        var updaterCommand = ShowProgressCommand()
        // beforeApply runs before the loop, so the command is recorded even when no view is
        // attached and can reach a view that attaches later.
        mViewCommands.beforeApply(updaterCommand)
        // With no attached views nothing is delivered now and afterApply is skipped. For this
        // strategy that changes nothing, but it is what keeps one-shot commands queued for the
        // next view.
        if (mViews!= null && !mViews.isEmpty()) {
            for (txtView in mViews) {
                txtView.showProgress()
            }

            // afterApply follows the loop because a strategy may drop the command only once it has
            // reached the views. AddToEndSingleStrategy leaves it in place.
            mViewCommands.afterApply(updaterCommand)
        }
    }

    /**
     * Show and hide progress are separate command classes, so a hide does not remove a queued
     * show. Replay order alone decides which one wins, as traced in showProgress.
     */
    inner class HideProgressCommand: ViewCommand<EstateView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateView) {
            view.hideProgress()
        }
    }

    override fun hideProgress() {
        var updaterCommand = HideProgressCommand()
        mViewCommands.beforeApply(updaterCommand)
        if (mViews!= null && !mViews.isEmpty()) {
            for (txtView in mViews) {
                txtView.hideProgress()
            }

            mViewCommands.afterApply(updaterCommand)
        }
    }

    /**
     * The Throwable stays inside the queued command until the next showError call replaces it, so
     * the error is shown again to views that attach in the meantime.
     */
    inner class ShowErrorCommand(val error: Throwable): ViewCommand<EstateView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateView) {
            view.showError(error)
        }
    }

    /**
     * Nothing here clears a queued error. A later showEstate or hideProgress adds its own command
     * but leaves ShowErrorCommand in the queue, ahead of them in replay order.
     */
    override fun showError(error: Throwable) {
        var updaterCommand = ShowErrorCommand(error)
        mViewCommands.beforeApply(updaterCommand)
        if (mViews!= null && !mViews.isEmpty()) {
            for (txtView in mViews) {
                txtView.showError(error)
            }

            mViewCommands.afterApply(updaterCommand)
        }
    }

    inner class ShowEmptyViewCommand: ViewCommand<EstateView>("showEmptyView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateView) {
            view.showEmptyView()
        }
    }

    override fun showEmptyView() {
        var updaterCommand = ShowEmptyViewCommand()
        mViewCommands.beforeApply(updaterCommand)
        if (mViews!= null && !mViews.isEmpty()) {
            for (txtView in mViews) {
                txtView.showEmptyView()
            }

            mViewCommands.afterApply(updaterCommand)
        }
    }

    /**
     * Only the most recent AlertUi survives in the queue, because earlier fillAlert calls are
     * replaced rather than stacked.
     */
    inner class FillAlertCommand(val ui: AlertUi): ViewCommand<EstateView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateView) {
            view.fillAlert(ui)
        }
    }

    override fun fillAlert(ui: AlertUi) {
        var updaterCommand = FillAlertCommand(ui)
        mViewCommands.beforeApply(updaterCommand)
        if (mViews!= null && !mViews.isEmpty()) {
            for (txtView in mViews) {
                txtView.fillAlert(ui)
            }

            mViewCommands.afterApply(updaterCommand)
        }
    }

    inner class ShowEstateCommand(val estate: EstateUi): ViewCommand<EstateView>("showEstate", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateView) {
            view.showEstate(estate)
        }
    }

    /**
     * The parameter is named data here while the command stores it as estate; both refer to the
     * same EstateUi instance.
     */
    override fun showEstate(data: EstateUi) {
        var updaterCommand = ShowEstateCommand(data)
        mViewCommands.beforeApply(updaterCommand)
        if (mViews!= null && !mViews.isEmpty()) {
            for (txtView in mViews) {
                txtView.showEstate(data)
            }

            mViewCommands.afterApply(updaterCommand)
        }
    }

    inner class HideAnalyticCommand: ViewCommand<EstateView>("hideAnalytic", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateView) {
            view.hideAnalytic()
        }
    }

    /**
     * hideAnalytic and showAnalytic are separate classes, so both can sit in the queue. A view
     * attached later ends in whichever state was requested last.
     */
    override fun hideAnalytic() {
        var updaterCommand = HideAnalyticCommand()
        mViewCommands.beforeApply(updaterCommand)
        if (mViews!= null && !mViews.isEmpty()) {
            for (txtView in mViews) {
                txtView.hideAnalytic()
            }

            mViewCommands.afterApply(updaterCommand)
        }
    }

    inner class ShowAnalyticCommand(val analytics: AnalyticsUi): ViewCommand<EstateView>("showAnalytic", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateView) {
            view.showAnalytic(analytics)
        }
    }

    override fun showAnalytic(data: AnalyticsUi) {
        var updaterCommand = ShowAnalyticCommand(data)
        mViewCommands.beforeApply(updaterCommand)
        if (mViews!= null && !mViews.isEmpty()) {
            for (txtView in mViews) {
                txtView.showAnalytic(data)
            }

            mViewCommands.afterApply(updaterCommand)
        }
    }

    /**
     * The command holds the StatisticView passed as callback until another showErrorLoadAnalytic
     * call replaces it. That same instance is handed to each view that replays it.
     */
    inner class ShowErrorLoadAnalyticCommand(val callback: StatisticView): ViewCommand<EstateView>("showErrorLoadAnalytic", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateView) {
            view.showErrorLoadAnalytic(callback)
        }
    }

    override fun showErrorLoadAnalytic(callback: StatisticView) {
        var updaterCommand = ShowErrorLoadAnalyticCommand(callback)
        mViewCommands.beforeApply(updaterCommand)
        if (mViews!= null && !mViews.isEmpty()) {
            for (txtView in mViews) {
                txtView.showErrorLoadAnalytic(callback)
            }

            mViewCommands.afterApply(updaterCommand)
        }
    }

    /**
     * Each renderStories call replaces the previous one. If Loading is followed by Content, a view
     * that attaches later receives only Content and never sees the Loading step.
     */
    inner class RenderStoriesCommand(val state: StoriesState): ViewCommand<EstateView>("renderStories", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateView) {
            view.renderStories(state)
        }
    }

    override fun renderStories(state: StoriesState) {
        var updaterCommand = RenderStoriesCommand(state)
        mViewCommands.beforeApply(updaterCommand)
        if (mViews!= null && !mViews.isEmpty()) {
            for (txtView in mViews) {
                txtView.renderStories(state)
            }

            mViewCommands.afterApply(updaterCommand)
        }
    }

    /**
     * Key locations follow the same last-call-wins rule. An empty list is recorded like any other
     * and replaces an earlier non-empty one.
     */
    inner class SetKeysLocationsCommand(val locations: List<ScreenElement>): ViewCommand<EstateView>("setKeysLocations", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateView) {
            view.setKeysLocations(locations)
        }
    }

    override fun setKeysLocations(locations: List<ScreenElement>) {
        var updaterCommand = SetKeysLocationsCommand(locations)
        mViewCommands.beforeApply(updaterCommand)
        if (mViews!= null && !mViews.isEmpty()) {
            for (txtView in mViews) {
                txtView.setKeysLocations(locations)
            }

            mViewCommands.afterApply(updaterCommand)
        }
    }

    /**
     * OneExecutionStateStrategy appends the command in beforeApply and removes it in afterApply.
     * With a view attached, the picker opens once and is not replayed to a view that attaches
     * afterwards.
     */
    inner class ShowSingleVideoPickerCommand: ViewCommand<EstateView>("showSingleVideoPicker", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EstateView) {
            view.showSingleVideoPicker()
        }
    }

    /**
     * A call made while no view is attached waits in the queue and runs once on the next view that
     * attaches. Two such calls leave two queued commands, so the picker opens twice.
     */
    override fun showSingleVideoPicker() {
        var updaterCommand = ShowSingleVideoPickerCommand()
        mViewCommands.beforeApply(updaterCommand)
        if (mViews!= null && !mViews.isEmpty()) {
            for (txtView in mViews) {
                txtView.showSingleVideoPicker()
            }

            mViewCommands.afterApply(updaterCommand)
        }
    }

    /**
     * The text is held only until delivery, so a view attached afterwards does not copy it again.
     */
    inner class CopyToClipboardCommand(val text: String): ViewCommand<EstateView>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EstateView) {
            view.copyToClipboard(text)
        }
    }

    override fun copyToClipboard(text: String) {
        var updaterCommand = CopyToClipboardCommand(text)
        mViewCommands.beforeApply(updaterCommand)
        if (mViews!= null && !mViews.isEmpty()) {
            for (txtView in mViews) {
                txtView.copyToClipboard(text)
            }

            mViewCommands.afterApply(updaterCommand)
        }
    }

    /**
     * The dialog command carries message, the nullable fullName and estateId together, so the
     * dialog is built from exactly the values of that call.
     */
    inner class ShowDialogCallActionCommand(val message: String, val fullName: String?, val estateId: Long): ViewCommand<EstateView>("showDialogCallAction", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EstateView) {
            view.showDialogCallAction(message, fullName, estateId)
        }
    }

    override fun showDialogCallAction(message: String, fullName: String?, estateId: Long) {
        var updaterCommand = ShowDialogCallActionCommand(message, fullName, estateId)
        mViewCommands.beforeApply(updaterCommand)
        if (mViews!= null && !mViews.isEmpty()) {
            for (txtView in mViews) {
                txtView.showDialogCallAction(message, fullName, estateId)
            }

            mViewCommands.afterApply(updaterCommand)
        }
    }

    /**
     * Deposit info uses AddToEndSingleStrategy, unlike the one-shot actions around it, so it is
     * replayed to views attached later.
     */
    inner class ShowDepositCommand(val depositInfo: DepositInfoUi): ViewCommand<EstateView>("showDeposit", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateView) {
            view.showDeposit(depositInfo)
        }
    }

    override fun showDeposit(depositInfo: DepositInfoUi) {
        var updaterCommand = ShowDepositCommand(depositInfo)
        mViewCommands.beforeApply(updaterCommand)
        if (mViews!= null && !mViews.isEmpty()) {
            for (txtView in mViews) {
                txtView.showDeposit(depositInfo)
            }

            mViewCommands.afterApply(updaterCommand)
        }
    }

    /**
     * Only the newest SuspendInfoUi is kept. It is replayed on every reattach even if showEstate
     * is called afterwards, because showEstate does not remove it.
     */
    inner class SetSuspendedCommand(val suspendInfo: SuspendInfoUi): ViewCommand<EstateView>("setSuspended", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateView) {
            view.setSuspended(suspendInfo)
        }
    }

    override fun setSuspended(suspendInfo: SuspendInfoUi) {
        var updaterCommand = SetSuspendedCommand(suspendInfo)
        mViewCommands.beforeApply(updaterCommand)
        if (mViews!= null && !mViews.isEmpty()) {
            for (txtView in mViews) {
                txtView.setSuspended(suspendInfo)
            }

            mViewCommands.afterApply(updaterCommand)
        }
    }

    inner class ShowMapSelectorCommand(val isRosReestrLink: Boolean): ViewCommand<EstateView>("showMapSelector", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EstateView) {
            view.showMapSelector(isRosReestrLink)
        }
    }

    override fun showMapSelector(isRosReestrLink: Boolean) {
        var updaterCommand = ShowMapSelectorCommand(isRosReestrLink)
        mViewCommands.beforeApply(updaterCommand)
        if (mViews!= null && !mViews.isEmpty()) {
            for (txtView in mViews) {
                txtView.showMapSelector(isRosReestrLink)
            }

            mViewCommands.afterApply(updaterCommand)
        }
    }

    /**
     * Share, map and tip commands are one-shot like the picker. Each is queued while no view is
     * attached, delivered once, and then dropped in afterApply.
     */
    inner class GoToShareCommand(val sharingText: String): ViewCommand<EstateView>("goToShare", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EstateView) {
            view.goToShare(sharingText)
        }
    }

    override fun goToShare(sharingText: String) {
        var updaterCommand = GoToShareCommand(sharingText)
        mViewCommands.beforeApply(updaterCommand)
        if (mViews!= null && !mViews.isEmpty()) {
            for (txtView in mViews) {
                txtView.goToShare(sharingText)
            }

            mViewCommands.afterApply(updaterCommand)
        }
    }

    /**
     * The OpenMapHelper instance is held only while no view is attached to take it, or until
     * afterApply removes the command.
     */
    inner class OpenMapCommand(val mapHelper: OpenMapHelper): ViewCommand<EstateView>("openMap", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EstateView) {
            view.openMap(mapHelper)
        }
    }

    override fun openMap(mapHelper: OpenMapHelper) {
        var updaterCommand = OpenMapCommand(mapHelper)
        mViewCommands.beforeApply(updaterCommand)
        if (mViews!= null && !mViews.isEmpty()) {
            for (txtView in mViews) {
                txtView.openMap(mapHelper)
            }

            mViewCommands.afterApply(updaterCommand)
        }
    }

    /**
     * A tip requested while no view is attached is not lost; it is shown once on the next attach.
     */
    inner class ShowStoriesTipCommand: ViewCommand<EstateView>("showStoriesTip", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EstateView) {
            view.showStoriesTip()
        }
    }

    override fun showStoriesTip() {
        var updaterCommand = ShowStoriesTipCommand()
        mViewCommands.beforeApply(updaterCommand)
        if (mViews!= null && !mViews.isEmpty()) {
            for (txtView in mViews) {
                txtView.showStoriesTip()
            }

            mViewCommands.afterApply(updaterCommand)
        }
    }

    /**
     * Because this command is one-shot, it is not replayed to a view attached after delivery.
     */
    inner class DisableScrollListenerCommand: ViewCommand<EstateView>("disableScrollListener", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EstateView) {
            view.disableScrollListener()
        }
    }

    override fun disableScrollListener() {
        var updaterCommand = DisableScrollListenerCommand()
        mViewCommands.beforeApply(updaterCommand)
        if (mViews!= null && !mViews.isEmpty()) {
            for (txtView in mViews) {
                txtView.disableScrollListener()
            }

            // Removing the command here is what makes it one-shot. If no view was attached, this
            // line is skipped and the command stays queued.
            mViewCommands.afterApply(updaterCommand)
        }
    }
}
