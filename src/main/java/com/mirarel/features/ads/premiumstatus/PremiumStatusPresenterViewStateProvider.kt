/*
 * Supplies Moxy with a new PremiumStatusView$$State instance as the view state for
 * PremiumStatusPresenter.
 */
package com.mirarel.features.ads.premiumstatus

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `PremiumStatusPresenter$$ViewStateProvider` :
        ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> =
            `PremiumStatusView$$State`()
}
