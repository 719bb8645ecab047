/*
 * Supplies Moxy with a new `DialogView$$State` each time getViewState is called, serving as
 * DialogPresenter's view state.
 */
package com.veltario.coreandroid.dialogs.dialog

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `DialogPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `DialogView$$State`()
    }
}
