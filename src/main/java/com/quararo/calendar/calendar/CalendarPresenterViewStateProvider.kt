/*
 * Supplies Moxy with a new CalendarView$$State that keeps and replays commands for the calendar
 * view.
 */
package com.quararo.calendar.calendar

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `CalendarPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `CalendarView$$State`()
}
