/*
 * Gives the MVP library a fresh MediaPickerView$$State to record and replay MediaPickerPresenter's
 * view commands.
 */
package com.veltario.coreandroid.mediapicker

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `MediaPickerPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `MediaPickerView$$State`()
    }

}
