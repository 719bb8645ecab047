/*
 * Gives the MVP library a new UploadEstateItemView state object on each getViewState call, which
 * the presenter then uses as its viewState.
 */
package com.mirarel.featuresold.estate.upload

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `UploadEstateItemPresenter$$ViewStateProvider`: ViewStateProvider(
) {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `UploadEstateItemView$$State`()
    }
}
