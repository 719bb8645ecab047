/*
 * Supplies the view state that Moxy puts between the presenter and FeaturesListNewComplexView, as
 * an instance of the view's $$State class.
 */
package com.veltario.objectsui.featureslistold.newcomplex

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `FeaturesListNewComplexPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `FeaturesListNewComplexView$$State`()
}
