/*
 * Gives the MVP library a new AdInfoView$$State on every getViewState call, so each presenter has
 * its own view state.
 */
package com.mirarel.features.ads.addinfo

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `AdInfoPresenter$$ViewStateProvider` : ViewStateProvider() {
        override fun getViewState(): MvpViewState<out MvpView> {
                return `AdInfoView$$State`()
        }
}
