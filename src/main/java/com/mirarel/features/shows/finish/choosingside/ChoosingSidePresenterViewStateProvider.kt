/*
 * Gives the Moxy framework a fresh ChoosingSideView$$State whenever the presenter asks for its
 * view state.
 */
package com.mirarel.features.shows.finish.choosingside

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ChoosingSidePresenter$$ViewStateProvider`: ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ChoosingSideView$$State`()
    }

}
