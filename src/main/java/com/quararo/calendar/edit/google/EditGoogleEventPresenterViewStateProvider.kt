/*
 * Supplies a new BaseEditEventView$$State whenever the MVP library asks for this presenter's view
 * state.
 */
package com.quararo.calendar.edit.google

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.quararo.calendar.edit.`BaseEditEventView$$State`

class `EditGoogleEventPresenter$$ViewStateProvider` :
        ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `BaseEditEventView$$State`()

}
