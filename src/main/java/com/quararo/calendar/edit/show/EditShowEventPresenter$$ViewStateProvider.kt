/*
 * Gives this presenter the shared BaseEditEventView state, which Moxy uses to replay view commands
 * to reattached views.
 */
package com.quararo.calendar.edit.show

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.quararo.calendar.edit.`BaseEditEventView$$State`

class `EditShowEventPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `BaseEditEventView$$State`()
    }
}
