/*
 * Gives the realtor objects presenter the base issuance view state, creating a fresh one on each
 * call.
 */
package com.mirarel.features.realtorobjects

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.mirarel.features.baseissuance.`BaseIssuanceView$$State`

class `RealtorObjectsPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `BaseIssuanceView$$State`()
}
