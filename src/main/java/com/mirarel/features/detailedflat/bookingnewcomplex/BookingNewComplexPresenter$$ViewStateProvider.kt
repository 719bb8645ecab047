/*
 * Gives the presenter a fresh BookingNewComplexView$$State each call, which the library uses as
 * its viewState.
 */
package com.mirarel.features.detailedflat.bookingnewcomplex

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `BookingNewComplexPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `BookingNewComplexView$$State`()
}
