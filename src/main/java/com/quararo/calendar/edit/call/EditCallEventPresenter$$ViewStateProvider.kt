/*
 * Supplies the shared base edit view state for the call presenter, so its view commands go through
 * the BaseEditEventView state object.
 */
package com.quararo.calendar.edit.call

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.quararo.calendar.edit.`BaseEditEventView$$State`

class `EditCallEventPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `BaseEditEventView$$State`()
    }
}
