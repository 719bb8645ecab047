/*
 * Declares the display calls a regional banner screen must handle: ticket data, a loader, an error
 * and alert content.
 */
package com.quararo.ticketsries.detailed.regionalbanner

import com.arellomobile.mvp.MvpView
import com.veltario.models.data.ticket.regionalRelation.RegionalTicketUi
import com.veltario.uikit.alert.AlertUi

interface RegionalBannerView : MvpView {

    fun showData(ticket: RegionalTicketUi)

    fun showLoader()

    fun showError(error: Throwable)

    fun fillAlert(ui: AlertUi)
}
