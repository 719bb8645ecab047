/*
 * Gives the MVP framework a new CottageVillageLandView$$State each time the presenter's view state
 * is requested.
 */
package com.veltario.objectsui.cottagevillage.lands

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `CottageVillageLandPresenter$$ViewStateProvider`: ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `CottageVillageLandView$$State`()
    }

}
