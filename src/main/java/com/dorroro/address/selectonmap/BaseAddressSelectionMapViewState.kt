/*
 * Holds the view state for BaseAddressSelectionMapView. Each interface call is wrapped in a
 * command object carrying its arguments and registered with mViewCommands under the strategy named
 * in its constructor. The call is then made directly on every attached view. A view attached later
 * receives the registered commands, so an AddToEndSingle command such as showAddress is
 * redelivered, while OneExecution commands are dropped once applied.
 */
package com.dorroro.address.selectonmap

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.uikit.alert.AlertUi
import com.yandex.mapkit.geometry.Point

internal class `BaseAddressSelectionMapView$$State` : MvpViewState<BaseAddressSelectionMapView>(),
        BaseAddressSelectionMapView {

    /**
     * Each command keeps the call's arguments so that apply can replay it on any view. The name
     * string and strategy class given to ViewCommand decide how mViewCommands stores it.
     */
    inner class ShowLocationCommand(val point: Point) :
            ViewCommand<BaseAddressSelectionMapView>("showLocation", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseAddressSelectionMapView) {
            view.showLocation(point)
        }
    }

    override fun showLocation(point: Point) {
        val command = ShowLocationCommand(point)
        // beforeApply runs first, even with no view attached, so the command is recorded for a
        // view that attaches later.
        mViewCommands.beforeApply(command)
        // With no views, afterApply is skipped, so it runs only once the call has actually reached
        // a view.
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            view.showLocation(point)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Replaces any earlier showAddress command in the saved state, so only the latest element list
     * is replayed.
     */
    inner class ShowAddressCommand(val items: List<ScreenElement>) :
            ViewCommand<BaseAddressSelectionMapView>("showAddress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BaseAddressSelectionMapView) {
            view.showAddress(items)
        }
    }

    override fun showAddress(items: List<ScreenElement>) {
        val command = ShowAddressCommand(items)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            view.showAddress(items)
        }
        mViewCommands.afterApply(command)
    }

    inner class RetryWithLocationPositionCommand :
            ViewCommand<BaseAddressSelectionMapView>("retryWithLocationPosition", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseAddressSelectionMapView) {
            view.retryWithLocationPosition()
        }
    }

    /**
     * Follows the same order as showLocation: record, check for views, deliver, then afterApply.
     * Each method below repeats this order with its own command.
     */
    override fun retryWithLocationPosition() {
        val command = RetryWithLocationPositionCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            view.retryWithLocationPosition()
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowLoaderCommand :
            ViewCommand<BaseAddressSelectionMapView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BaseAddressSelectionMapView) {
            view.showLoader()
        }
    }

    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            view.showLoader()
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowErrorCommand :
            ViewCommand<BaseAddressSelectionMapView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BaseAddressSelectionMapView) {
            view.showError()
        }
    }

    override fun showError() {
        val command = ShowErrorCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            view.showError()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Saved like the other AddToEndSingle commands, so hiding the alert stores a fillAlert with
     * AlertUi.Empty that replaces the previous one.
     */
    inner class FillAlertCommand(val ui: AlertUi) :
            ViewCommand<BaseAddressSelectionMapView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BaseAddressSelectionMapView) {
            view.fillAlert(ui)
        }
    }

    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            view.fillAlert(ui)
        }
        // For AddToEndSingle commands the latest call stays stored. For OneExecution commands this
        // is where the command is dropped.
        mViewCommands.afterApply(command)
    }

}
