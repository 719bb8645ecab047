/*
 * Hands the MVP framework a new EstateBottomSheetView$$State whenever it asks for this presenter's
 * view state.
 */
package com.mirarel.features.estate.bottomsheet

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `EstateBottomSheetPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `EstateBottomSheetView$$State`()
    }
}
