/*
 * Screen contract: a single render call carries the presenter's whole state.
 */
package com.mirarel.featuresold.estate.picker.home

import com.arellomobile.mvp.MvpView

interface LayoutPickerHomeView : MvpView {

    fun render(state: LayoutPickerHomePresenter.State)
}
