/*
 * Gives Moxy the call presenter's view state, which is a new BaseCreateEventView state on each
 * call.
 */
package com.quararo.calendar.createold.call

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.quararo.calendar.createold.`BaseCreateEventView$$State`

class `CreateCallEventPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `BaseCreateEventView$$State`()
    }
}
