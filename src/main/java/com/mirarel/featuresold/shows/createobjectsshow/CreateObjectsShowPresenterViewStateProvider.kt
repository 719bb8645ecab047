/*
 * Supplies Moxy with a fresh CreateObjectsShowView$$State whenever a view state for this presenter
 * is requested.
 */
package com.mirarel.featuresold.shows.createobjectsshow

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `CreateObjectsShowPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =
        `CreateObjectsShowView$$State`()
}
