/*
 * Sits between NewComplexMapPresenter and its views. Each NewComplexMapView method wraps its
 * arguments in a command and passes it to mViewCommands.beforeApply. It then forwards the call to
 * every attached view and calls afterApply. Every command uses AddToEndSingleStrategy, so the
 * stored queue holds only the latest call of each command name. That queue is what views attaching
 * later receive.
 */
package com.veltario.objectsui.newcomplexmap

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.quararo.map.view.MapConfiguration
import com.quararo.map.view.YandexMapPoint
import com.veltario.models.data.newcomplex.generalplans.NewComplexGeneralPlans
import com.yandex.mapkit.geometry.Point

class `NewComplexMapView$$State` : MvpViewState<NewComplexMapView>(), NewComplexMapView {

    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        mViewCommands.beforeApply(command)
        // With no attached view, the method returns right after beforeApply. The command stays
        // stored for replay, but afterApply is not called.
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.showTitle(title)
        mViewCommands.afterApply(command)
    }

    inner class ShowTitleCommand(val title: String) :
        ViewCommand<NewComplexMapView>("showTitle", AddToEndSingleStrategy::class.java) {
        /**
         * Runs on replay, repeating the call with the arguments captured when the command was
         * created.
         */
        override fun apply(view: NewComplexMapView) = view.showTitle(title)
    }

    override fun initializeMap(config: MapConfiguration) {
        val command = InitializeMapCommand(config)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.initializeMap(config)
        mViewCommands.afterApply(command)
    }

    inner class InitializeMapCommand(val config: MapConfiguration) :
        ViewCommand<NewComplexMapView>("initializeMap", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NewComplexMapView) = view.initializeMap(config)
    }

    override fun showMarkers(markers: List<YandexMapPoint>) {
        val command = ShowMarkersCommand(markers)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.showMarkers(markers)
        mViewCommands.afterApply(command)
    }

    inner class ShowMarkersCommand(val markers: List<YandexMapPoint>) :
        ViewCommand<NewComplexMapView>("showMarkers", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NewComplexMapView) = view.showMarkers(markers)
    }

    /**
     * fitBounds and showMarkers are separate commands, and the presenter sends showMarkers first.
     * On replay, the one of the two called last runs last.
     */
    override fun fitBounds() {
        val command = FitBoundsCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.fitBounds()
        mViewCommands.afterApply(command)
    }

    inner class FitBoundsCommand() :
        ViewCommand<NewComplexMapView>("fitBounds", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NewComplexMapView) = view.fitBounds()
    }

    override fun showNewHouse(newHouse: NewComplexGeneralPlans, centerPoint: Point) {
        val command = ShowNewHouseCommand(newHouse, centerPoint)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.showNewHouse(newHouse, centerPoint)
        mViewCommands.afterApply(command)
    }

    /**
     * A later showNewHouse replaces the earlier stored one. hideSelection has a different command
     * name, though, so both can be stored and replayed in the order of their latest calls.
     */
    inner class ShowNewHouseCommand(val newHouse: NewComplexGeneralPlans, val centerPoint: Point) :
        ViewCommand<NewComplexMapView>("showNewHouse", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NewComplexMapView) = view.showNewHouse(newHouse, centerPoint)
    }

    override fun hideSelection() {
        val command = HideSelectionCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.hideSelection()
        mViewCommands.afterApply(command)
    }

    inner class HideSelectionCommand() :
        ViewCommand<NewComplexMapView>("hideSelection", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NewComplexMapView) = view.hideSelection()
    }
}
