/*
 * Gives the MVP library a LawyerMyQueueViewState, which the presenter's viewState calls go
 * through.
 */
package com.mirarel.features.lawyerqueue.my

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `LawyerMyQueuePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return LawyerMyQueueViewState()
    }
}
