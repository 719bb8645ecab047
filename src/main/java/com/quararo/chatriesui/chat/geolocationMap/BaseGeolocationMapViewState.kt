/*
 * Moxy view state for BaseGeolocationMapView. Each view method wraps its arguments in a command,
 * records it in mViewCommands and forwards the call to every attached view. The inner command
 * classes replay the same call on a view, so recorded commands can be applied again to views that
 * attach afterwards.
 */
package com.quararo.chatriesui.chat.geolocationMap

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.yandex.mapkit.geometry.Point

/**
 * Moxy's view state of the geolocation map: every command is AddToEndSingle (one class each), so
 * a view that attaches later gets the latest call of each.
 */
open class `BaseGeolocationMapView$$State` : MvpViewState<BaseGeolocationMapView>(), BaseGeolocationMapView {

    override fun showLocation(point: Point) = apply(ShowLocationCommand(point)) { it.showLocation(point) }

    override fun showDefaultLocation(point: Point) =
        apply(ShowDefaultLocationCommand(point)) { it.showDefaultLocation(point) }

    override fun showAddress(items: List<ScreenElement>) = apply(ShowAddressCommand(items)) { it.showAddress(items) }

    override fun retryWithLocationPosition() =
        apply(RetryWithLocationPositionCommand()) { it.retryWithLocationPosition() }

    /**
     * Loader and error use different command classes, so AddToEndSingle removes only earlier
     * commands of the same class. For example, showLoader, then showError, then showLoader leaves
     * the queue as error followed by loader, and a newly attached view gets both in that order.
     */
    override fun showLoader() = apply(ShowLoaderCommand()) { it.showLoader() }

    override fun showError() = apply(ShowErrorCommand()) { it.showError() }

    /**
     * beforeApply runs first, so the command is recorded even when no view is attached. The call
     * and afterApply run only when mViews holds at least one view; with mViews null or empty, the
     * recorded command is all that remains.
     */
    private fun apply(command: ViewCommand<BaseGeolocationMapView>, call: (BaseGeolocationMapView) -> Unit) {
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.apply {
            forEach(call)
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Each command keeps its arguments as fields, so a replay passes the same values that the
     * original call received. The strategy class passed with the tag decides how the queue keeps
     * the command.
     */
    inner class ShowLocationCommand(val point: Point) :
        ViewCommand<BaseGeolocationMapView>("showLocation", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BaseGeolocationMapView) = view.showLocation(point)
    }

    inner class ShowDefaultLocationCommand(val point: Point) :
        ViewCommand<BaseGeolocationMapView>("showDefaultLocation", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BaseGeolocationMapView) = view.showDefaultLocation(point)
    }

    inner class ShowAddressCommand(val items: List<ScreenElement>) :
        ViewCommand<BaseGeolocationMapView>("showAddress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BaseGeolocationMapView) = view.showAddress(items)
    }

    inner class RetryWithLocationPositionCommand :
        ViewCommand<BaseGeolocationMapView>("retryWithLocationPosition", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BaseGeolocationMapView) = view.retryWithLocationPosition()
    }

    inner class ShowLoaderCommand :
        ViewCommand<BaseGeolocationMapView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BaseGeolocationMapView) = view.showLoader()
    }

    inner class ShowErrorCommand :
        ViewCommand<BaseGeolocationMapView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BaseGeolocationMapView) = view.showError()
    }
}
