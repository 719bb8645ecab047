/*
 * Older Moxy view state for the builder map, behaving like the newer one but typed on the core
 * NewComplexesInBuilder. Each method records a command and, if any views are attached, calls every
 * one of them; otherwise the command only waits to be replayed.
 */
package com.veltario.objectsui.buildermapold

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.core.models.data.newcomplex.builder.NewComplexesInBuilder
import com.quararo.map.view.MapConfiguration
import com.quararo.map.view.YandexMapPoint
import com.yandex.mapkit.geometry.Point

class `BuilderMapView$$State` : MvpViewState<BuilderMapView>(), BuilderMapView {

    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        // beforeApply runs AddToEndSingleStrategy: an older command of the same class is dropped
        // and this one is appended.
        mViewCommands.beforeApply(command)
        // With no views, this returns before afterApply, leaving the queued command for the next
        // attach.
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.showTitle(title)
        mViewCommands.afterApply(command)
    }

    inner class ShowTitleCommand(val title: String) :
        ViewCommand<BuilderMapView>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BuilderMapView) = view.showTitle(title)
    }

    override fun initializeMap(mapConfiguration: MapConfiguration) {
        val command = InitializeMapCommand(mapConfiguration)
        // Only the latest map configuration survives for replay.
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.initializeMap(mapConfiguration)
        mViewCommands.afterApply(command)
    }

    inner class InitializeMapCommand(val mapConfiguration: MapConfiguration) :
        ViewCommand<BuilderMapView>("initializeMap", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BuilderMapView) = view.initializeMap(mapConfiguration)
    }

    override fun showMarkers(points: List<YandexMapPoint>) {
        val command = ShowMarkersCommand(points)
        // Only the latest marker list survives, so a list built from saved points replaces an
        // earlier one.
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.showMarkers(points)
        mViewCommands.afterApply(command)
    }

    inner class ShowMarkersCommand(val points: List<YandexMapPoint>) :
        ViewCommand<BuilderMapView>("showMarkers", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BuilderMapView) = view.showMarkers(points)
    }

    override fun fitBounds() {
        val command = FitBoundsCommand()
        // FitBoundsCommand carries no data, so repeated calls leave a single entry that moves to
        // the end each time.
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.fitBounds()
        mViewCommands.afterApply(command)
    }

    inner class FitBoundsCommand() :
        ViewCommand<BuilderMapView>("fitBounds", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BuilderMapView) = view.fitBounds()
    }

    override fun showNewComplex(newComplex: NewComplexesInBuilder, centerPoint: Point) {
        // Selection and hideSelection are kept as two entries, and replay runs them in the order
        // of their last calls, so select then hide ends hidden.
        val command = ShowNewComplexCommand(newComplex, centerPoint)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.showNewComplex(newComplex, centerPoint)
        mViewCommands.afterApply(command)
    }

    inner class ShowNewComplexCommand(val newComplex: NewComplexesInBuilder, val centerPoint: Point) :
        ViewCommand<BuilderMapView>("showNewComplex", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BuilderMapView) = view.showNewComplex(newComplex, centerPoint)
    }

    override fun hideSelection() {
        // Hiding again moves the single HideSelectionCommand to the end, after any earlier
        // selection.
        val command = HideSelectionCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.hideSelection()
        mViewCommands.afterApply(command)
    }

    inner class HideSelectionCommand() :
        ViewCommand<BuilderMapView>("hideSelection", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BuilderMapView) = view.hideSelection()
    }
}
