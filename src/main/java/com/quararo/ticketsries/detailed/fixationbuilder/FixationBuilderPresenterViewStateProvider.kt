/*
 * Provides a fresh FixationBuilderView$$State as the view state that holds commands for
 * FixationBuilderPresenter's view.
 */
package com.quararo.ticketsries.detailed.fixationbuilder

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `FixationBuilderPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `FixationBuilderView$$State`()
    }
}
