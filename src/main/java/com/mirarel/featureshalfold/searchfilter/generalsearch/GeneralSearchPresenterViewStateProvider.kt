/*
 * Supplies the GeneralSearchView$$State view state that the Moxy MVP library uses for this
 * presenter's view.
 */
package com.mirarel.featureshalfold.searchfilter.generalsearch

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `GeneralSearchPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `GeneralSearchView$$State`()
}
