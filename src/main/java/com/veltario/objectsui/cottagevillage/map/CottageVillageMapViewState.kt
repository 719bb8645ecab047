/*
 * Buffers the map view commands and forwards them through Moxy's view state. Each override wraps
 * its arguments in a command and lets mViewCommands record it according to its strategy. It then
 * applies the call to every attached view and marks the command applied. With no view attached,
 * the command stays recorded and is replayed when a view attaches.
 */
package com.veltario.objectsui.cottagevillage.map

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.quararo.map.view.MapConfiguration
import com.quararo.map.view.YandexMapPoint

open class `CottageVillageMapView$$State` : MvpViewState<CottageVillageMapView>(), CottageVillageMapView {

    override fun showTitle(title: String) {
        val command =
            ShowTitleCommand(title)
        mViewCommands.beforeApply(command)
        // Because of the null and empty check, afterApply runs only when the call actually reached
        // at least one view.
        mViews?.takeIf { it.isNotEmpty() }?.run {
            forEach { it.showTitle(title) }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The name passed to the base class identifies this as the showTitle command. On replay, apply
     * repeats the call with the saved title.
     */
    inner class ShowTitleCommand(
        val title: String
    ) : ViewCommand<CottageVillageMapView>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CottageVillageMapView) {
            view.showTitle(title)
        }
    }

    override fun showMarkers(markers: List<YandexMapPoint>) {
        val command =
            ShowMarkersCommand(markers)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.run {
            forEach { it.showMarkers(markers) }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Keeps a reference to the marker list itself, so replay shows the same list that was given to
     * showMarkers.
     */
    inner class ShowMarkersCommand(
        val markers: List<YandexMapPoint>
    ) : ViewCommand<CottageVillageMapView>("showMarkers", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CottageVillageMapView) {
            view.showMarkers(markers)
        }
    }

    override fun initializeMap(configuration: MapConfiguration) {
        val command =
            InitializeMapCommand(
                configuration
            )
        // Recording happens before the attached-view check, so a configuration sent while the
        // presenter is being constructed is kept even if no view exists yet.
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.run {
            forEach { it.initializeMap(configuration) }
            mViewCommands.afterApply(command)
        }
    }

    inner class InitializeMapCommand(
        val configuration: MapConfiguration
    ) : ViewCommand<CottageVillageMapView>("initializeMap", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CottageVillageMapView) {
            view.initializeMap(configuration)
        }
    }

    override fun enableZoomedBehaviour() {
        val command =
            EnableZoomedBehaviourCommand()
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.run {
            forEach { it.enableZoomedBehaviour() }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Carries no arguments, so replay simply calls enableZoomedBehaviour again.
     */
    inner class EnableZoomedBehaviourCommand : ViewCommand<CottageVillageMapView>(
        "enableZoomedBehaviour",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CottageVillageMapView) {
            view.enableZoomedBehaviour()
        }
    }
}
