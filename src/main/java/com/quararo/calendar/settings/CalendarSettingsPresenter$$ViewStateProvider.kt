/*
 * Supplies the view state for CalendarSettingsPresenter: a new CalendarSettingsView$$State on each
 * call.
 */
package com.quararo.calendar.settings

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `CalendarSettingsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `CalendarSettingsView$$State`()
    }
}
