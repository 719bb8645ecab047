/*
 * Supplies the MVP library with the view state for DemandObjectsPresenter, reusing
 * BaseIssuanceView's state class for its view commands.
 */
package com.mirarel.features.demand.objects

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.mirarel.features.baseissuance.`BaseIssuanceView$$State`

class `DemandObjectsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `BaseIssuanceView$$State`()
}
