/*
 * Keeps the create-show complex screen replayable. Each of the five view methods wraps its
 * arguments in a command, offers it to the command queue, and then forwards the call to every
 * attached view. All five commands use AddToEndSingleStrategy, so the queue keeps one command of
 * each kind, the latest one, moved to the end. A view that attaches later gets them in that order.
 * Commands hold their arguments as given, so a replay passes the same list, alert or throwable
 * again.
 */
package com.mirarel.featuresold.shows.createshowselectnewcomplex

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.veltario.objectsuiries.newcomplex.NewComplexPreviewUi
import com.veltario.uikit.alert.AlertUi

/**
 * Mirrors every CreateShowSelectNewComplexView call into a command queue, so calls made while no view is attached are kept
 * (by each command's strategy) and replayed when one attaches.
 */
class `CreateShowSelectNewComplexView$$State` : MvpViewState<CreateShowSelectNewComplexView>(), CreateShowSelectNewComplexView {

    /**
     * beforeApply runs before the attached-view check. The data is therefore queued even when no
     * view is attached and the method returns early.
     */
    override fun showData(data: List<NewComplexPreviewUi>) {
        val command = ShowDataCommand(data)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.showData(data) }
        // Reached only after at least one view got the call. A call made with no view attached
        // stops at the return above and never gets here.
        mViewCommands.afterApply(command)
    }

    inner class ShowDataCommand(val data: List<NewComplexPreviewUi>) : ViewCommand<CreateShowSelectNewComplexView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateShowSelectNewComplexView) = view.showData(data)
    }

    /**
     * Example: showLoader, then showData, then showLoader again leaves the queue as showData
     * followed by showLoader. A newly attached view therefore ends on the loader.
     */
    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.showLoader() }
        mViewCommands.afterApply(command)
    }

    inner class ShowLoaderCommand() : ViewCommand<CreateShowSelectNewComplexView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateShowSelectNewComplexView) = view.showLoader()
    }

    /**
     * Errors and data are separate kinds of command, so neither removes the other. After showData
     * then showError, both stay queued, and a replay draws the data and then the error.
     */
    override fun showError(error: Throwable) {
        val command = ShowErrorCommand(error)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.showError(error) }
        mViewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val error: Throwable) : ViewCommand<CreateShowSelectNewComplexView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateShowSelectNewComplexView) = view.showError(error)
    }

    /**
     * A later fillAlert replaces the queued alert, so a reattached view sees only the last alert
     * that was sent.
     */
    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.fillAlert(ui) }
        mViewCommands.afterApply(command)
    }

    inner class FillAlertCommand(val ui: AlertUi) : ViewCommand<CreateShowSelectNewComplexView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateShowSelectNewComplexView) = view.fillAlert(ui)
    }

    /**
     * Repeated toggles collapse to the last value. Calling it with false and then true replays
     * only true.
     */
    override fun changeButtonEnabled(enabled: Boolean) {
        val command = ChangeButtonEnabledCommand(enabled)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.changeButtonEnabled(enabled) }
        mViewCommands.afterApply(command)
    }

    inner class ChangeButtonEnabledCommand(val enabled: Boolean) : ViewCommand<CreateShowSelectNewComplexView>("changeButtonEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateShowSelectNewComplexView) = view.changeButtonEnabled(enabled)
    }
}
