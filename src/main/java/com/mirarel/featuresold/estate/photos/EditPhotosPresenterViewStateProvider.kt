/*
 * Gives Moxy the EditPhotosView$$State view state, which records view commands and replays them.
 */
package com.mirarel.featuresold.estate.photos

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `EditPhotosPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `EditPhotosView$$State`()
}
