/*
 * Gives the MVP library a new AdSettingsView$$State each time the presenter's view state is
 * requested.
 */
package com.mirarel.features.ads.adsettings

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.MvpViewState

open class `AdSettingsPresenter$$ViewStateProvider` : com.arellomobile.mvp.ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `AdSettingsView$$State`()
    }

}
