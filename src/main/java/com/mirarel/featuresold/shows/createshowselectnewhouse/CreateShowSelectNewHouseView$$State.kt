/*
 * Records each of the six view calls as a command before forwarding it to the attached views, so a
 * view that attaches later can be brought to the latest state. Every command uses
 * AddToEndSingleStrategy: a new command replaces any queued one of the same kind and goes to the
 * end. The replay order is therefore the order of the latest call of each kind. The data,
 * subtitle, alert and error commands hold their arguments exactly as they were passed.
 */
package com.mirarel.featuresold.shows.createshowselectnewhouse

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.veltario.uikit.alert.AlertUi

/**
 * Mirrors every CreateShowSelectNewHouseView call into a command queue, so calls made while no view is attached are kept
 * (by each command's strategy) and replayed when one attaches.
 */
class `CreateShowSelectNewHouseView$$State` : MvpViewState<CreateShowSelectNewHouseView>(), CreateShowSelectNewHouseView {

    /**
     * The command is queued before the early return, so data sent while no view is attached is
     * still shown on attach. afterApply is reached only when at least one view received the call.
     */
    override fun showData(data: List<Any>) {
        val command = ShowDataCommand(data)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.showData(data) }
        mViewCommands.afterApply(command)
    }

    inner class ShowDataCommand(val data: List<Any>) : ViewCommand<CreateShowSelectNewHouseView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateShowSelectNewHouseView) = view.showData(data)
    }

    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.showLoader() }
        mViewCommands.afterApply(command)
    }

    inner class ShowLoaderCommand() : ViewCommand<CreateShowSelectNewHouseView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateShowSelectNewHouseView) = view.showLoader()
    }

    /**
     * Loader, empty stub, data and error are four separate kinds, so none of them removes another
     * from the queue. Example: showData, then showEmptyStub, then showLoader replays all three in
     * that order, and the view ends on the loader.
     */
    override fun showEmptyStub() {
        val command = ShowEmptyStubCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.showEmptyStub() }
        mViewCommands.afterApply(command)
    }

    inner class ShowEmptyStubCommand() : ViewCommand<CreateShowSelectNewHouseView>("showEmptyStub", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateShowSelectNewHouseView) = view.showEmptyStub()
    }

    /**
     * The throwable itself is kept in the command, so a view attaching later is handed the same
     * error instance.
     */
    override fun showError(error: Throwable) {
        val command = ShowErrorCommand(error)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.showError(error) }
        mViewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val error: Throwable) : ViewCommand<CreateShowSelectNewHouseView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateShowSelectNewHouseView) = view.showError(error)
    }

    /**
     * Only the latest subtitle survives in the queue: setting "A" and then "B" replays only "B".
     */
    override fun setTopBarSubtitle(subtitle: String) {
        val command = SetTopBarSubtitleCommand(subtitle)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.setTopBarSubtitle(subtitle) }
        mViewCommands.afterApply(command)
    }

    inner class SetTopBarSubtitleCommand(val subtitle: String) : ViewCommand<CreateShowSelectNewHouseView>("setTopBarSubtitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateShowSelectNewHouseView) = view.setTopBarSubtitle(subtitle)
    }

    /**
     * A later alert replaces the queued one, so a reattached view is filled only with the last
     * alert.
     */
    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.fillAlert(ui) }
        mViewCommands.afterApply(command)
    }

    inner class FillAlertCommand(val ui: AlertUi) : ViewCommand<CreateShowSelectNewHouseView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateShowSelectNewHouseView) = view.fillAlert(ui)
    }
}
