/*
 * Moxy view state that records each view call as a command and forwards it to the attached views.
 * Each method builds a command and passes it to mViewCommands.beforeApply. It then calls every
 * attached view and finishes with afterApply. When no view is attached, it returns after
 * beforeApply, so the command stays stored for replay. The tags name the commands for their
 * strategies.
 */
package com.veltario.objectsui.estatemap

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.quararo.map.view.YandexMapPoint

open class `EstateMapView$$State` : MvpViewState<EstateMapView>(), EstateMapView {

    companion object {
        private const val _TAG_showTitle = "showTitle"
        private const val _TAG_fitBounds = "fitBounds"

        private const val _TAG_showMarker = "showMarker"
    }

    /**
     * With AddToEndSingle, a new showTitle replaces the stored command that has the same tag.
     */
    inner class ShowTitleCommand(val title: String) : ViewCommand<EstateMapView>(_TAG_showTitle, AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateMapView) {
            view.showTitle(title)
        }
    }

    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        mViewCommands.beforeApply(command)

        // This early return skips afterApply, so the command waits until a view attaches.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showTitle(title)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * With OneExecution, the command is removed once it has been delivered, so it never replays
     * twice.
     */
    inner class FitBoundsCommand : ViewCommand<EstateMapView>(_TAG_fitBounds, OneExecutionStateStrategy::class.java) {
        override fun apply(view: EstateMapView) {
            view.fitBounds()
        }
    }

    override fun fitBounds() {
        val command = FitBoundsCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.fitBounds()
        }

        // For fitBounds, afterApply lets the strategy drop the command that was just delivered.
        mViewCommands.afterApply(command)
    }

    /**
     * Holds only the most recent marker, so a reattached view gets a single marker.
     */
    inner class ShowMarkerCommand(val marker: YandexMapPoint) : ViewCommand<EstateMapView>(_TAG_showMarker, AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateMapView) {
            view.showMarker(marker)
        }
    }

    override fun showMarker(marker: YandexMapPoint) {
        val command = ShowMarkerCommand(marker)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showMarker(marker)
        }

        mViewCommands.afterApply(command)
    }

}
