/*
 * Stands in for the dialog's view, so presenter calls land here first. Each call is wrapped in its
 * own command object that stores the arguments, and the shared run helper then handles it. That
 * helper gives the command to the queue before looking at attached views, applies it to each
 * attached view, and reports it afterwards. Every command passes AddToEndSingleStrategy, so a view
 * that attaches later receives the latest call of each kind.
 */
package com.mirarel.features.ads.forbiddenplatforms

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.veltario.coreandroid.recycler.screensconstructor.element.CheckCellElement
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.controls.ControlState

/**
 * Proxy view: each call is recorded under its strategy and forwarded to the attached views.
 * Every method has its own command class, since AddToEndSingleStrategy replaces by class.
 */
class `ForbiddenPlatformsView$$State` : MvpViewState<ForbiddenPlatformsView>(), ForbiddenPlatformsView {

    /**
     * beforeApply comes first so the command is queued even when no view is attached; the early
     * return then skips afterApply, and the queued command is replayed on the next attach.
     */
    private fun run(command: ViewCommand<ForbiddenPlatformsView>) {
        mViewCommands.beforeApply(command)
        // A null list and an empty list are treated the same.
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) command.apply(view)
        mViewCommands.afterApply(command)
    }

    override fun showLoader() = run(ShowLoaderCommand())
    /**
     * The command keeps the list reference, so a replay shows whatever that list holds at replay
     * time.
     */
    override fun showData(platforms: List<CheckCellElement>) = run(ShowDataCommand(platforms))
    override fun showEmptyView() = run(ShowEmptyViewCommand())
    /**
     * The Throwable is stored in the command, so the same error object is shown again on replay.
     */
    override fun showError(throwable: Throwable) = run(ShowErrorCommand(throwable))
    /**
     * The ControlState value is kept for replay, so a reattached view gets the last select-all
     * state the presenter set.
     */
    override fun changeSelectAllPlatformsState(state: ControlState) = run(ChangeSelectAllPlatformsStateCommand(state))
    override fun changeButtonEnabled(isEnabled: Boolean) = run(ChangeButtonEnabledCommand(isEnabled))
    override fun fillAlert(ui: AlertUi) = run(FillAlertCommand(ui))

    inner class ShowLoaderCommand : ViewCommand<ForbiddenPlatformsView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ForbiddenPlatformsView) = mvpView.showLoader()
    }

    /**
     * The tag string matches the method name; the strategy class is passed here directly rather
     * than read from the interface annotation.
     */
    inner class ShowDataCommand(val platforms: List<CheckCellElement>) : ViewCommand<ForbiddenPlatformsView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ForbiddenPlatformsView) = mvpView.showData(platforms)
    }

    inner class ShowEmptyViewCommand : ViewCommand<ForbiddenPlatformsView>("showEmptyView", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ForbiddenPlatformsView) = mvpView.showEmptyView()
    }

    inner class ShowErrorCommand(val throwable: Throwable) : ViewCommand<ForbiddenPlatformsView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ForbiddenPlatformsView) = mvpView.showError(throwable)
    }

    inner class ChangeSelectAllPlatformsStateCommand(val state: ControlState) : ViewCommand<ForbiddenPlatformsView>("changeSelectAllPlatformsState", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ForbiddenPlatformsView) = mvpView.changeSelectAllPlatformsState(state)
    }

    inner class ChangeButtonEnabledCommand(val isEnabled: Boolean) : ViewCommand<ForbiddenPlatformsView>("changeButtonEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ForbiddenPlatformsView) = mvpView.changeButtonEnabled(isEnabled)
    }

    inner class FillAlertCommand(val ui: AlertUi) : ViewCommand<ForbiddenPlatformsView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ForbiddenPlatformsView) = mvpView.fillAlert(ui)
    }
}
