/*
 * Gives Moxy the view state for CreateMassEventPresenter: a new BaseCreateEventView$$State on each
 * call, shared with the other create-event presenters.
 */
package com.quararo.calendar.createold.massevent

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.quararo.calendar.createold.`BaseCreateEventView$$State`

open class `CreateMassEventPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `BaseCreateEventView$$State`()
}
