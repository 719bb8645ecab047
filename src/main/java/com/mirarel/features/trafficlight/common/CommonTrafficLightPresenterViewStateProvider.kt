/*
 * Supplies a new CommonTrafficLightView state object on each call, which records view commands for
 * the presenter.
 */
package com.mirarel.features.trafficlight.common

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `CommonTrafficLightPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView>? {
        return `CommonTrafficLightView$$State`()
    }
}
