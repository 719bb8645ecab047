/*
 * Gives Moxy the view-state object for this presenter, so view commands go through the generated
 * state class.
 */
package com.mirarel.featuresold.shows.createshowselectnewcomplex

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `CreateShowSelectNewComplexPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `CreateShowSelectNewComplexView$$State`()
}
