/*
 * Gives Moxy a new AdInfoView state object on each getViewState call.
 */
package com.mirarel.featuresold.ads.addinfo

import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `AdInfoPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<AdInfoView> = `AdInfoView$$State`()
}
