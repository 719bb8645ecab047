/*
 * Gives Moxy the view state for this presenter, a new `FeaturesListNewComplexView$$State` on each
 * call.
 */
package com.veltario.objectsui.featureslist.newcomplex

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `FeaturesListNewComplexPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `FeaturesListNewComplexView$$State`()
}
