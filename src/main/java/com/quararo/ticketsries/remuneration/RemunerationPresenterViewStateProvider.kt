/*
 * Gives Moxy the view state that RemunerationPresenter uses for its views.
 */
package com.quararo.ticketsries.remuneration

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `RemunerationPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call builds a new RemunerationView$$State; none is kept here.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `RemunerationView$$State`()
}
