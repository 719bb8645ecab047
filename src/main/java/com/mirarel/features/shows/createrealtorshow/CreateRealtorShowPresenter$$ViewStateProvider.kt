/*
 * Gives Moxy a new CreateRealtorShowView$$State, which queues the presenter's view commands and
 * replays them to attached views.
 */
package com.mirarel.features.shows.createrealtorshow

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `CreateRealtorShowPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `CreateRealtorShowView$$State`()
    }
}
