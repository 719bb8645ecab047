/*
 * Implements the estate view as a recording proxy: each call wraps its arguments in a command,
 * hands it to the command queue, and forwards it to every attached view. Before dispatch,
 * beforeApply lets the command's strategy update the queue, and afterApply lets it tidy up
 * afterwards. AddToEndSingleStrategy commands replace the earlier command of the same kind and
 * stay queued, so a view that attaches later has the latest state replayed.
 * OneExecutionStateStrategy commands leave the queue once they have run. The inner command classes
 * carry the arguments and call the matching view method again when the queue replays them.
 */
package com.mirarel.features.estate

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.models.data.depositInfo.DepositInfoUi
import com.core.models.space.data.objects.`object`.feedbackshow.FeedbackShowUi
import com.core.models.space.data.objects.ui.ObjectUi
import com.veltario.coreandroid.map.OpenMapHelper
import com.veltario.uikit.alert.AlertUi

/**
 * Every override runs the same four steps in the same order. A new view method needs a forwarding
 * override and a command class whose strategy matches the annotation on the interface, so that
 * queued behaviour and replayed behaviour agree.
 */
class `EstateView$$State` : MvpViewState<EstateView>(), EstateView {

    override fun showProgress() {
        val command = ShowProgressCommand()
        // The command is queued before the view check, so a call made while no view is attached is
        // still recorded and is applied when one attaches.
        mViewCommands.beforeApply(command)

        // With no views the method stops here and afterApply is skipped, so a one-shot command
        // stays queued and runs once on the next attach instead of being lost.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showProgress()
        }

        // For an AddToEndSingleStrategy command this step leaves the queue unchanged. For a
        // one-shot command it removes the command so that it is not replayed.
        mViewCommands.afterApply(command)
    }

    /**
     * Show and hide progress are separate command kinds, so both can sit in the queue. After the
     * calls show, hide, show, the queue holds hide then show, and a newly attached view ends with
     * progress visible.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.hideProgress()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The error is kept as state, so a view that attaches after the failure is shown the same
     * error again.
     */
    override fun showError(error: Throwable) {
        val command = ShowErrorCommand(error)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showError(error)
        }

        mViewCommands.afterApply(command)
    }

    override fun showEmptyView() {
        val command = ShowEmptyViewCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showEmptyView()
        }

        mViewCommands.afterApply(command)
    }

    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.fillAlert(ui)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * A second call replaces the queued ShowEstateCommand, so only the newest estate is replayed,
     * not every estate shown before it.
     */
    override fun showEstate(ui: ObjectUi) {
        val command = ShowEstateCommand(ui)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showEstate(ui)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Only the latest StoriesState is replayed: after Loading then Content, an attaching view
     * receives Content alone, not the Loading step.
     */
    override fun renderStories(state: StoriesState) {
        val command = RenderStoriesCommand(state)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.renderStories(state)
        }

        mViewCommands.afterApply(command)
    }

    override fun hideAnalytic() {
        val command = HideAnalyticCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.hideAnalytic()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The command keeps the list reference it is given, so a newly attached view shows whatever
     * that list holds at replay time.
     */
    override fun showFeedbackItemsByShows(items: List<FeedbackShowUi>) {
        val command = ShowFeedbackItemsByShowsCommand(items)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showFeedbackItemsByShows(items)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot: the text is copied by the views attached now, or by the next view to attach, and
     * never again on later attaches.
     */
    override fun copyToClipboard(text: String) {
        val command = CopyToClipboardCommand(text)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.copyToClipboard(text)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The nullable clientId passes unchanged into the command and the view; this class does not
     * check any of the four values.
     */
    override fun showDialogCallAction(message: String, fullName: String, ticketId: Long, clientId: Long?) {
        val command = ShowDialogCallActionCommand(message, fullName, ticketId, clientId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showDialogCallAction(message, fullName, ticketId, clientId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Deposit info is persistent state: the latest value is replayed to every view that attaches,
     * like the other AddToEndSingleStrategy methods.
     */
    override fun showDeposit(ui: DepositInfoUi) {
        val command = ShowDepositCommand(ui)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showDeposit(ui)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The helper object stays stored in the command until it is delivered, so a map opening
     * requested while no view is attached still happens once on attach.
     */
    override fun openMap(helper: OpenMapHelper) {
        val command = OpenMapCommand(helper)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.openMap(helper)
        }

        mViewCommands.afterApply(command)
    }

    override fun showMapSelector(isRosReestrLink: Boolean) {
        val command = ShowMapSelectorCommand(isRosReestrLink)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showMapSelector(isRosReestrLink)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Sharing is one-shot, so a view that attaches again does not reopen the share flow.
     */
    override fun goToShare(sharingText: String) {
        val command = GoToShareCommand(sharingText)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.goToShare(sharingText)
        }

        mViewCommands.afterApply(command)
    }

    override fun showSingleVideoPicker() {
        val command = ShowSingleVideoPickerCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showSingleVideoPicker()
        }

        mViewCommands.afterApply(command)
    }

    override fun showStoriesTip() {
        val command = ShowStoriesTipCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showStoriesTip()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot like the picker and tip above: a view that attaches after this has run is not sent
     * the command, so it keeps its scroll listener.
     */
    override fun disableScrollListener() {
        val command = DisableScrollListenerCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.disableScrollListener()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The string tag names the command, and the strategy class decides how the queue treats it;
     * the strategy must match the interface annotation.
     */
    inner class DisableScrollListenerCommand : ViewCommand<EstateView>("disableScrollListener", OneExecutionStateStrategy::class.java) {

        override fun apply(view: EstateView) {
            view.disableScrollListener()
        }
    }

    inner class ShowStoriesTipCommand : ViewCommand<EstateView>("showStoriesTip", OneExecutionStateStrategy::class.java) {

        override fun apply(view: EstateView) {
            view.showStoriesTip()
        }
    }

    inner class ShowSingleVideoPickerCommand : ViewCommand<EstateView>("showSingleVideoPicker", OneExecutionStateStrategy::class.java) {

        override fun apply(view: EstateView) {
            view.showSingleVideoPicker()
        }
    }

    /**
     * Stores the share text so the deferred apply passes the same value the presenter gave.
     */
    inner class GoToShareCommand(val sharingText: String) : ViewCommand<EstateView>("goToShare", OneExecutionStateStrategy::class.java) {

        override fun apply(view: EstateView) {
            view.goToShare(sharingText)
        }
    }

    inner class ShowMapSelectorCommand(val isRosReestrLink: Boolean) : ViewCommand<EstateView>("showMapSelector", OneExecutionStateStrategy::class.java) {

        override fun apply(view: EstateView) {
            view.showMapSelector(isRosReestrLink)
        }
    }

    inner class OpenMapCommand(val mapHelper: OpenMapHelper) : ViewCommand<EstateView>("openMap", OneExecutionStateStrategy::class.java) {

        override fun apply(view: EstateView) {
            view.openMap(mapHelper)
        }
    }

    inner class ShowDepositCommand(val depositInfo: DepositInfoUi) :
            ViewCommand<EstateView>("showDeposit", AddToEndSingleStrategy::class.java) {

        override fun apply(view: EstateView) {
            view.showDeposit(depositInfo)
        }
    }

    /**
     * Holds all four dialog values, so a call made with no view attached shows the same dialog
     * once, when a view attaches.
     */
    inner class ShowDialogCallActionCommand(
            val message: String,
            val fullName: String,
            val ticketId: Long,
            val clientId: Long?
    ) :
            ViewCommand<EstateView>("showDialogCallAction", OneExecutionStateStrategy::class.java) {

        override fun apply(view: EstateView) {
            view.showDialogCallAction(message, fullName, ticketId, clientId)
        }
    }

    inner class CopyToClipboardCommand(val text: String) :
            ViewCommand<EstateView>("copyToClipboard", OneExecutionStateStrategy::class.java) {

        override fun apply(view: EstateView) {
            view.copyToClipboard(text)
        }
    }

    inner class ShowFeedbackItemsByShowsCommand(val items: List<FeedbackShowUi>) :
            ViewCommand<EstateView>("showFeedbackItemsByShows", AddToEndSingleStrategy::class.java) {

        override fun apply(view: EstateView) {
            view.showFeedbackItemsByShows(items)
        }
    }

    /**
     * Carries no data; replaying it hides the analytics block again on each view that attaches.
     */
    inner class HideAnalyticCommand :
            ViewCommand<EstateView>("hideAnalytic", AddToEndSingleStrategy::class.java) {

        override fun apply(view: EstateView) {
            view.hideAnalytic()
        }
    }

    inner class RenderStoriesCommand(val state: StoriesState) :
            ViewCommand<EstateView>("renderStories", AddToEndSingleStrategy::class.java) {

        override fun apply(view: EstateView) {
            view.renderStories(state)
        }
    }

    /**
     * The ObjectUi stays referenced by the queue until a newer ShowEstateCommand replaces it.
     */
    inner class ShowEstateCommand(val estate: ObjectUi) :
            ViewCommand<EstateView>("showEstate", AddToEndSingleStrategy::class.java) {

        override fun apply(view: EstateView) {
            view.showEstate(estate)
        }
    }

    inner class FillAlertCommand(val ui: AlertUi) :
            ViewCommand<EstateView>("fillAlert", AddToEndSingleStrategy::class.java) {

        override fun apply(view: EstateView) {
            view.fillAlert(ui)
        }
    }

    inner class ShowEmptyViewCommand : ViewCommand<EstateView>("showEmptyView", AddToEndSingleStrategy::class.java) {

        override fun apply(view: EstateView) {
            view.showEmptyView()
        }
    }

    /**
     * Holds the Throwable itself, so the replayed error is the same instance the presenter passed.
     */
    inner class ShowErrorCommand(val error: Throwable) : ViewCommand<EstateView>("showError", AddToEndSingleStrategy::class.java) {

        override fun apply(view: EstateView) {
            view.showError(error)
        }
    }

    /**
     * This is its own class, distinct from ShowProgressCommand, so hiding does not remove a queued
     * show; the queue order decides the final state on replay.
     */
    inner class HideProgressCommand : ViewCommand<EstateView>("hideProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: EstateView) {
            view.hideProgress()
        }
    }

    /**
     * Carries no state of its own; each replay just calls showProgress again.
     */
    inner class ShowProgressCommand : ViewCommand<EstateView>("showProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: EstateView) {
            view.showProgress()
        }
    }
}
