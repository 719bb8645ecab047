/*
 * Supplies the presenter's view state: each call returns a new EstateMapView$$State that queues
 * and relays view commands.
 */
package com.veltario.objectsui.estatemapold

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `EstateMapPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> =
        `EstateMapView$$State`()
}
