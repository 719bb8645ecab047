/*
 * Gives the MVP library a new view-state object for this presenter on each request.
 */
package com.mirarel.features.estate.picker.home

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `LayoutPickerHomePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `LayoutPickerHomeView$$State`()
    }
}
