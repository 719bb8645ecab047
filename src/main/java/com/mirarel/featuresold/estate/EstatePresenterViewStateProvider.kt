/*
 * Gives Moxy a new EstateView state object on every getViewState call, so no view state is shared
 * between presenters.
 */
package com.mirarel.featuresold.estate

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `EstatePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `EstateView$$State`()
    }
}
