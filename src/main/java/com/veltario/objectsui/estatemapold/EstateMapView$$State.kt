/*
 * Sits between the presenter and any attached EstateMapView instances. Each interface method wraps
 * its arguments in a command, records it in the command queue, delivers it to every attached view,
 * then lets the queue apply the command's strategy. Views attaching later receive the recorded
 * commands, so title and marker survive recreation while fitBounds is delivered once.
 */
package com.veltario.objectsui.estatemapold

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.quararo.map.view.YandexMapPoint

/** ViewState компоненты [EstateMapView]. */
class `EstateMapView$$State` : MvpViewState<EstateMapView>(), EstateMapView {

    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title = title)
        mViewCommands.beforeApply(command)

        // With no view attached the method returns before afterApply, leaving the command recorded
        // for the next view that attaches.
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showTitle(title)
        }

        mViewCommands.afterApply(command)
    }

    override fun showMarker(marker: YandexMapPoint, radius: Float?) {
        val command = ShowMarkerCommand(marker = marker, radius = radius)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showMarker(marker, radius)
        }

        mViewCommands.afterApply(command)
    }

    override fun fitBounds() {
        val command = FitBoundsCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.fitBounds()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Under add-to-end-single a newer title command replaces the recorded one, so only the latest
     * title is replayed.
     */
    inner class ShowTitleCommand(val title: String) : ViewCommand<EstateMapView>(
        "showTitle",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: EstateMapView) {
            view.showTitle(title)
        }
    }

    inner class ShowMarkerCommand(
        val marker: YandexMapPoint,
        val radius: Float?,
    ) : ViewCommand<EstateMapView>(
        "showMarker",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: EstateMapView) {
            view.showMarker(marker, radius)
        }
    }

    /**
     * Under one-execution the command is dropped once delivered, so a view attaching afterwards
     * does not receive it again.
     */
    inner class FitBoundsCommand : ViewCommand<EstateMapView>(
        "fitBounds",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: EstateMapView) {
            view.fitBounds()
        }
    }
}
