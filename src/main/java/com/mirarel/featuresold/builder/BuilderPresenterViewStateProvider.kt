/*
 * Supplies BuilderPresenter's view state, cast to the generic MvpViewState type that
 * ViewStateProvider returns.
 */
package com.mirarel.featuresold.builder

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `BuilderPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<MvpView> =
        `BuilderView$$State`() as MvpViewState<MvpView>
}
