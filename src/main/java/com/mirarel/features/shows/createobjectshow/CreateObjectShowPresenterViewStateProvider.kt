/*
 * Supplies Moxy with a new CreateObjectShowView$$State on each call, which serves as the
 * presenter's viewState.
 */
package com.mirarel.features.shows.createobjectshow

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `CreateObjectShowPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        val viewState = `CreateObjectShowView$$State`();
        return viewState;
    }

}
