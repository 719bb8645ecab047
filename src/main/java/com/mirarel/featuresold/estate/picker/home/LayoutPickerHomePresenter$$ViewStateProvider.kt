/*
 * Gives Moxy a new LayoutPickerHomeView$$State that records render commands for this presenter's
 * views.
 */
package com.mirarel.featuresold.estate.picker.home

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `LayoutPickerHomePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `LayoutPickerHomeView$$State`()
}
