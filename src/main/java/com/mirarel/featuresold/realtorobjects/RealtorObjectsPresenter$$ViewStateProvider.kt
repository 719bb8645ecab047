/*
 * Supplies the BaseIssuanceView view-state class for RealtorObjectsPresenter, so the presenter's
 * viewState calls go through that shared state.
 */
package com.mirarel.featuresold.realtorobjects

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.mirarel.featuresold.baseissuance.`BaseIssuanceView$$State`

open class `RealtorObjectsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `BaseIssuanceView$$State`()

}
