/*
 * Gives Moxy a new EstateMapView$$State as the view state of EstateMapPresenter.
 */
package com.veltario.objectsui.estatemap

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `EstateMapPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `EstateMapView$$State`()
}
