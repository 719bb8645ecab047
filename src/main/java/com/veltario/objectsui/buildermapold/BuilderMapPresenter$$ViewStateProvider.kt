/*
 * Supplies Moxy with a new BuilderMapView$$State from this package each time it is asked.
 */
package com.veltario.objectsui.buildermapold

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `BuilderMapPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `BuilderMapView$$State`()
}
