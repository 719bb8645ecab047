/*
 * Moxy view state that stands between the presenter and the attached AdPublicationDateView
 * instances. Each view method wraps its arguments in a command, records it in mViewCommands, then
 * sends the call to every attached view. Because commands are queued before views are checked,
 * calls made while no view is attached are kept and replayed when one attaches.
 */
package com.mirarel.features.ads.addinfo.date

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderUiData

open class `AdPublicationDateView$$State`
    : MvpViewState<AdPublicationDateView>(), AdPublicationDateView {

    // Each command replays one view call, so the queue can apply it to a view attached later.
    inner class ShowLoaderCommand : ViewCommand<AdPublicationDateView>(
        "showLoader", AddToEndSingleStrategy::class.java) {

        override fun apply(view: AdPublicationDateView) {
            view.showLoader()
        }
    }

    override fun showLoader() {
        val command = ShowLoaderCommand()
        // Recording happens first, so that the command survives even when the early return below
        // fires.
        mViewCommands.beforeApply(command)

        // With no views attached, the method stops here, and afterApply is skipped for that
        // command.
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showLoader()
        }

        // Runs only after at least one view has received the call.
        mViewCommands.afterApply(command)
    }

    inner class ShowContentCommand : ViewCommand<AdPublicationDateView>(
        "showContent", AddToEndSingleStrategy::class.java) {

        override fun apply(view: AdPublicationDateView) {
            view.showContent()
        }
    }

    override fun showContent() {
        val command = ShowContentCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showContent()
        }

        mViewCommands.afterApply(command)
    }

    // The state object is held in the command, so a replayed updateState receives the same
    // instance.
    inner class UpdateStateCommand(@JvmField val state: AdPublicationDateState) : ViewCommand<AdPublicationDateView>(
        "updateState", AddToEndSingleStrategy::class.java) {

        override fun apply(view: AdPublicationDateView) {
            view.updateState(state)
        }
    }

    override fun updateState(state: AdPublicationDateState) {
        val command = UpdateStateCommand(state)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.updateState(state)
        }

        mViewCommands.afterApply(command)
    }

    inner class FillPlaceholderCommand(@JvmField val ui: PlaceholderUiData) : ViewCommand<AdPublicationDateView>(
        "fillPlaceholder", AddToEndSingleStrategy::class.java) {

        override fun apply(view: AdPublicationDateView) {
            view.fillPlaceholder(ui)
        }
    }

    override fun fillPlaceholder(data: PlaceholderUiData) {
        val command = FillPlaceholderCommand(data)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.fillPlaceholder(data)
        }

        mViewCommands.afterApply(command)
    }

    inner class FillAlertCommand(@JvmField val ui: AlertUi) : ViewCommand<AdPublicationDateView>(
        "fillAlert", AddToEndSingleStrategy::class.java) {

        override fun apply(view: AdPublicationDateView) {
            view.fillAlert(ui)
        }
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
}
