/*
 * Gives the presenter a new EstateEditingView$$State, which records render commands and replays
 * them to views.
 */
package com.mirarel.featuresold.estate.estateedit

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `EstateEditingPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `EstateEditingView$$State`()
    }
}
