/*
 * Gives Moxy the view state for GeneralSearchPresenter, creating a new GeneralSearchView$$State on
 * each call.
 */
package com.mirarel.features.searchfilter.generalsearch

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `GeneralSearchPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `GeneralSearchView$$State`()
}
