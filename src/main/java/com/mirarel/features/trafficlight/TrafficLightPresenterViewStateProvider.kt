/*
 * Gives Moxy the generated view state for TrafficLightView, creating a new instance on every
 * getViewState call.
 */
package com.mirarel.features.trafficlight

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `TrafficLightPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `TrafficLightView$$State`()
    }
}
