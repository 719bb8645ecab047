/*
 * Gives Moxy the view state for EditMassEventPresenter. Each call returns a new
 * BaseEditEventView$$State, the state type of the base edit-event view.
 */
package com.quararo.calendar.editold.massevent

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.quararo.calendar.editold.`BaseEditEventView$$State`

open class `EditMassEventPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `BaseEditEventView$$State`()
    }
}
