/*
 * Supplies Moxy with a new DetailedFlatView state object each time this presenter's view state is
 * requested.
 */
package com.mirarel.features.detailedflat

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `DetailedFlatPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `DetailedFlatView$$State`()
    }
}
