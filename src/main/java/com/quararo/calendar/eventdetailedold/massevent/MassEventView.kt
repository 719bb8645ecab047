/*
 * Declares the two view commands: render a whole screen state, and show or clear an alert.
 */
package com.quararo.calendar.eventdetailedold.massevent

import com.arellomobile.mvp.MvpView
import com.veltario.uikit.alert.AlertUi

interface MassEventView : MvpView {
    fun render(state: MassEventState)

    fun fillAlert(ui: AlertUi)
}
