/*
 * Supplies the view state for SelectorPresenter, a new SelectorView$$State on each request.
 */
package com.fenritro.base

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

@Suppress("unused")
open class `SelectorPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SelectorView$$State`()
}
