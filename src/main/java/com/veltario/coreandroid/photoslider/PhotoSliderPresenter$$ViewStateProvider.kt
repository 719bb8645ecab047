/*
 * Supplies Moxy with a new PhotoSliderView$$State each time a view state is requested for
 * PhotoSliderPresenter.
 */
package com.veltario.coreandroid.photoslider

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `PhotoSliderPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `PhotoSliderView$$State`()
    }
}
