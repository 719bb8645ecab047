/*
 * Contract for the screen; the presenter sends each new State through render.
 */
package com.mirarel.features.estate.picker.home

import com.arellomobile.mvp.MvpView

interface LayoutPickerHomeView : MvpView {

    fun render(state: LayoutPickerHomePresenter.State)
}
