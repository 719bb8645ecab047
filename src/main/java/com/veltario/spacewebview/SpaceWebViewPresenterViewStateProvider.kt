/*
 * Supplies SpaceWebViewView$$State as the view state whose commands the presenter's viewState
 * calls go through.
 */
package com.veltario.spacewebview

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `SpaceWebViewPresenter$$ViewStateProvider` : ViewStateProvider() {
    public override fun getViewState(): MvpViewState<out MvpView> {
        return `SpaceWebViewView$$State`()
    }
}
