/*
 * Hands the MVP library a new ShowsAndCompilationsView$$State object as this presenter's view
 * state.
 */
package com.mirarel.features.showsandcompilations

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ShowsAndCompilationsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =
        `ShowsAndCompilationsView$$State`()

}
