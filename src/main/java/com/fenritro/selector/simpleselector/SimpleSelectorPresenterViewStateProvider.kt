/*
 * Gives Moxy a new SimpleSelectorView$$State whenever a view state is requested.
 */
package com.fenritro.selector.simpleselector

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `SimpleSelectorPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SimpleSelectorView$$State`()
    }
}
