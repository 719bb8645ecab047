/*
 * Supplies the Moxy view state for the presenter, creating a new CreateNewComplexShowView$$State
 * on each call.
 */
package com.mirarel.featuresold.shows.createnewhouseshow

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `CreateNewComplexShowPresenter$$ViewStateProvider` :
        ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `CreateNewComplexShowView$$State`()
}
