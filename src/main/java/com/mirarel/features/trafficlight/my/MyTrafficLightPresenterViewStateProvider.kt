/*
 * Supplies the presenter's view state: each getViewState call returns a new
 * MyTrafficLightView$$State, which carries the presenter's viewState calls to the fragment.
 */
package com.mirarel.features.trafficlight.my

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `MyTrafficLightPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `MyTrafficLightView$$State`()
    }
}
