/*
 * Supplies Moxy with the view state for this presenter, a new BaseEditEventView$$State on each
 * call.
 */
package com.quararo.calendar.edit.meeting

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.quararo.calendar.edit.`BaseEditEventView$$State`

class `EditMeetingEventPresenter$$ViewStateProvider` : ViewStateProvider() {

  override fun getViewState(): MvpViewState<out MvpView> {
    return `BaseEditEventView$$State`()
  }
}
