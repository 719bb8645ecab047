/*
 * Creates a fresh EstateView$$State whenever the MVP library asks for this presenter's view state.
 */
package com.mirarel.features.estate

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `EstatePresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `EstateView$$State`()
}
