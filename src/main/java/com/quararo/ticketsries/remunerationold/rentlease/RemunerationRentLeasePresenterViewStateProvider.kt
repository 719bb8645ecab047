package com.quararo.ticketsries.remunerationold.rentlease

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

// Moxy resolves view state providers by the "$$ViewStateProvider" class name suffix.
class `RemunerationRentLeasePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView?> {
        return `RemunerationRentLeaseView$$State`()
    }
}
