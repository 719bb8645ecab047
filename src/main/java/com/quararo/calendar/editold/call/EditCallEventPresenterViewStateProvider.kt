/*
 * Supplies Moxy with the shared BaseEditEventView view state for the call presenter, creating a
 * new one on each request.
 */
package com.quararo.calendar.editold.call

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.quararo.calendar.editold.`BaseEditEventView$$State`

class `EditCallEventPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `BaseEditEventView$$State`()
}
