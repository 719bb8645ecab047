/*
 * Hands out a new GeneralSearchViewState for GeneralSearchPresenter on each call to getViewState.
 */
package com.mirarel.featuresold.searchfilter.generalsearch

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `GeneralSearchPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        
    return GeneralSearchViewState()
    }
}
