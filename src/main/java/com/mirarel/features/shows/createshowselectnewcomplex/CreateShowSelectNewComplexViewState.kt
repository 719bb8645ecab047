/*
 * Stands between the presenter and the fragment. Each call is recorded as a command and then
 * forwarded to every attached view. Commands stay in Moxy's command queue, so they can be replayed
 * to a view that attaches later, such as the fragment after it is recreated. Every command uses
 * AddToEndSingleStrategy, so the queue holds at most one command per method name, the latest one,
 * placed at the end.
 */
package com.mirarel.features.shows.createshowselectnewcomplex

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.veltario.objectsuiries.newcomplex.NewComplexPreviewUi
import com.veltario.uikit.alert.AlertUi

class `CreateShowSelectNewComplexView$$State` : MvpViewState<CreateShowSelectNewComplexView>(), CreateShowSelectNewComplexView {
    override fun showData(list: List<NewComplexPreviewUi>) {
        val command = ShowDataCommand(list)
        mViewCommands.beforeApply(command)

        // With no view attached, the command stays queued for replay and afterApply is skipped.
        if (mViews.isNullOrEmpty()) return

        mViews.forEach { it.showData(list) }

        mViewCommands.afterApply(command)
    }

    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return

        mViews.forEach { it.showLoader() }

        mViewCommands.afterApply(command)
    }

    override fun showError(e: Throwable) {
        val command = ShowErrorCommand(e)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return

        mViews.forEach { it.showError(e) }

        mViewCommands.afterApply(command)
    }

    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return

        mViews.forEach { it.fillAlert(ui) }

        mViewCommands.afterApply(command)
    }

    override fun changeButtonEnabled(enabled: Boolean) {
        val command = ChangeButtonEnabledCommand(enabled)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return

        mViews.forEach { it.changeButtonEnabled(enabled) }

        mViewCommands.afterApply(command)
    }


    /**
     * Example: showLoader followed by showData leaves the queue as loader, data, so a replay ends
     * on the content. A later showLoader drops the old loader entry and adds it again last, so a
     * replay then ends on the loader.
     */
    inner class ShowDataCommand(
            val data: List<NewComplexPreviewUi>
    ) : ViewCommand<CreateShowSelectNewComplexView>("showData", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CreateShowSelectNewComplexView) {
            view.showData(data)
        }
    }

    inner class ShowLoaderCommand : ViewCommand<CreateShowSelectNewComplexView>("showLoader", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CreateShowSelectNewComplexView) {
            view.showLoader()
        }
    }

    inner class ShowErrorCommand(
            val error: Throwable
    ) : ViewCommand<CreateShowSelectNewComplexView>("showError", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CreateShowSelectNewComplexView) {
            view.showError(error)
        }
    }

    inner class FillAlertCommand(
            val ui: AlertUi
    ) : ViewCommand<CreateShowSelectNewComplexView>("fillAlert", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CreateShowSelectNewComplexView) {
            view.fillAlert(ui)
        }
    }

    /**
     * Only the latest enabled value stays queued, so a reattached view gets the button state that
     * was last sent.
     */
    inner class ChangeButtonEnabledCommand(
            val enabled: Boolean
    ) : ViewCommand<CreateShowSelectNewComplexView>("changeButtonEnabled", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CreateShowSelectNewComplexView) {
            view.changeButtonEnabled(enabled)
        }
    }


}
