/*
 * Supplies Moxy with a new UploadEstateItemView$$State, through which the presenter's viewState
 * calls reach the view.
 */
package com.mirarel.features.estate.upload

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `UploadEstateItemPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `UploadEstateItemView$$State`()
    }
}
