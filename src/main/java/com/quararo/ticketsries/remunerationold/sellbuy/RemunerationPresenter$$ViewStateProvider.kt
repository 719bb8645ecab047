/*
 * Supplies a new RemunerationView$$State each time a view state is requested for the presenter.
 */
package com.quararo.ticketsries.remunerationold.sellbuy

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `RemunerationPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `RemunerationView$$State`()
    }
}
