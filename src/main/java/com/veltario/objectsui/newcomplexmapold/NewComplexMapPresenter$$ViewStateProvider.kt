/*
 * Gives Moxy a new NewComplexMapView$$State of this package, through which presenter commands are
 * queued and delivered.
 */
package com.veltario.objectsui.newcomplexmapold

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `NewComplexMapPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `NewComplexMapView$$State`()
}
