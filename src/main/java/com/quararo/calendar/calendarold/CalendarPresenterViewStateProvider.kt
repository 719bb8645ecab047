/*
 * Returns a new `CalendarView$$State` on every getViewState call, as the view state for
 * CalendarView.
 */
package com.quararo.calendar.calendarold

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `CalendarPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `CalendarView$$State`()
}
