/*
 * Gives the slider presenter a fresh EstateEditPhotoSliderView$$State, which keeps view commands
 * and replays them to attached views.
 */
package com.mirarel.features.estate.photoviewer

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `EstateEditPhotoSliderPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `EstateEditPhotoSliderView$$State`()
    }
}
