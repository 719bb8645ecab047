/*
 * Hands Moxy a new generated view state for this presenter; that state records view commands and
 * replays them.
 */
package com.veltario.selectarea

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `SearchSelectAreaFilterPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SearchSelectAreaFilterView$$State`()
    }
}
