package com.veltario.objectsui.cottagevillage.map

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

// Moxy locates this provider by its class name
open class `CottageVillageMapPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call returns a new state, so presenters never share recorded commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CottageVillageMapView$$State`()
    }
}
