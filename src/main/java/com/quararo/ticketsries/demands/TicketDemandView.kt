/*
 * Contract for the ticket-demand screen: a presenter drives it to show screen elements with a
 * switch state, a loader, errors, an alert and a count-based bottom button.
 */
package com.quararo.ticketsries.demands

import com.arellomobile.mvp.MvpView
import com.core.models.data.common.Count
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.uikit.alert.AlertUi

interface TicketDemandView : MvpView {
    fun showData(parameters: List<ScreenElement>, isChecked: Boolean)
    fun showError(error: Throwable)
    fun showLoader()
    fun fillAlert(ui: AlertUi)
    fun setBottomButtonText(count: Count)
    fun setSwitcherChecked(isChecked: Boolean)
}
