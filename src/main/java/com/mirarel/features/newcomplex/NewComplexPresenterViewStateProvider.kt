/*
 * Gives Moxy a new NewComplexView$$State whenever the presenter's view state is requested.
 */
package com.mirarel.features.newcomplex

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `NewComplexPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `NewComplexView$$State`()
}
