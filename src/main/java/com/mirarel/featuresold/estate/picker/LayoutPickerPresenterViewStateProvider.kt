/*
 * Supplies the Moxy view state for LayoutPickerPresenter, a new LayoutPickerView$$State on each
 * getViewState call.
 */
package com.mirarel.featuresold.estate.picker

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `LayoutPickerPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `LayoutPickerView$$State`()
}
