/*
 * Supplies the Moxy view state for LocationPresenter, a new LocationView$$State on each
 * getViewState call.
 */
package com.veltario.location

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `LocationPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `LocationView$$State`()
    }
}
