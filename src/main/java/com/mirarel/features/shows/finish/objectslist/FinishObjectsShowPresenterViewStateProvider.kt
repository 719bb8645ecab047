/*
 * Gives the MVP library a new generated view state object each time getViewState is called for
 * this presenter.
 */
package com.mirarel.features.shows.finish.objectslist

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `FinishObjectsShowPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `FinishObjectsShowView$$State`()
    }
}
