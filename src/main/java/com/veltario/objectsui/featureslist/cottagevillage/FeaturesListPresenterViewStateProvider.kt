/*
 * Supplies the MVP library with a new FeaturesListView$$State that sits between the presenter and
 * its views.
 */
package com.veltario.objectsui.featureslist.cottagevillage

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `FeaturesListPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> =
        `FeaturesListView$$State`()
}
