/*
 * Supplies a new FinishShowByObjectViewState each time the MVP framework asks for this presenter's
 * view state.
 */
package com.mirarel.featuresold.shows.finish.`object`

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `FinishShowByObjectPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return FinishShowByObjectViewState()
    }
}
