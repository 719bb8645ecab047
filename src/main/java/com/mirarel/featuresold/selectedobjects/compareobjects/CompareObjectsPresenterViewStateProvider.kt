/*
 * Supplies Moxy with the view state for CompareObjectsPresenter; each getViewState call returns a
 * new CompareObjectsView$$State instance.
 */
package com.mirarel.featuresold.selectedobjects.compareobjects

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `CompareObjectsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `CompareObjectsView$$State`()
}
