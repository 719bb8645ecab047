/*
 * Gives the MVP library the view state for EditShowEventPresenter: a new BaseEditEventView$$State
 * on each call.
 */
package com.quararo.calendar.editold.show

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.quararo.calendar.editold.`BaseEditEventView$$State`

class `EditShowEventPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView>? {
        return `BaseEditEventView$$State`()
    }
}
