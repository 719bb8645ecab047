/*
 * Records map view commands and relays each one to every attached view. Each method wraps its
 * argument in a command and passes it to mViewCommands before any view is touched. It then calls
 * the same method on each attached view and reports afterApply.
 */
package com.veltario.objectsui.cottagevillageold.map

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.quararo.map.view.MapConfiguration
import com.quararo.map.view.YandexMapPoint

class `CottageVillageMapView$$State` : MvpViewState<CottageVillageMapView>(), CottageVillageMapView {

    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        // beforeApply has to run before the empty check. Otherwise a command issued while no view
        // is attached would not be recorded for a view that attaches later.
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) {
            return
        }
        val views = mViews!!
        for (view in views) {
            view.showTitle(title)
        }
        // afterApply is reached only once every attached view has received the call. It is skipped
        // when no view is attached.
        mViewCommands.afterApply(command)
    }

    override fun showMarker(marker: YandexMapPoint) {
        val command = ShowMarkerCommand(marker)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) {
            return
        }
        val views = mViews!!
        for (view in views) {
            view.showMarker(marker)
        }
        mViewCommands.afterApply(command)
    }

    override fun initializeMap(configuration: MapConfiguration) {
        val command = InitializeMapCommand(configuration)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) {
            return
        }
        val views = mViews!!
        for (view in views) {
            view.initializeMap(configuration)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * All three commands use AddToEndSingleStrategy with a fixed tag, so a newer command of the
     * same kind takes the place of the earlier queued one.
     */
    inner class ShowTitleCommand(val title: String) :
        ViewCommand<CottageVillageMapView>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CottageVillageMapView) {
            view.showTitle(title)
        }
    }

    inner class ShowMarkerCommand(val marker: YandexMapPoint) :
        ViewCommand<CottageVillageMapView>("showMarker", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CottageVillageMapView) {
            view.showMarker(marker)
        }
    }

    inner class InitializeMapCommand(val configuration: MapConfiguration) :
        ViewCommand<CottageVillageMapView>("initializeMap", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CottageVillageMapView) {
            view.initializeMap(configuration)
        }
    }
}
