/*
 * Returns a new SelectorView$$State to the MVP library whenever a view state is requested.
 */
package com.fenritro.selector

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `SelectorPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `SelectorView$$State`()
}
