/*
 * Supplies Moxy's view state for EditPhotosPresenter: each call returns a new
 * EditPhotosView$$State.
 */
package com.mirarel.features.estate.photos

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `EditPhotosPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView>? {
        return `EditPhotosView$$State`()
    }

}
