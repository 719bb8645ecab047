/*
 * Moxy calls this to create the presenter's view state. The mass-event screen reuses the base edit
 * view's state class.
 */
package com.quararo.calendar.edit.massevent

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.quararo.calendar.edit.`BaseEditEventView$$State`

class `EditMassEventPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `BaseEditEventView$$State`()

}
