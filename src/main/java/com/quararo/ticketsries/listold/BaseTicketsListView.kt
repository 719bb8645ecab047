/*
 * Declares what the ticket list screen must render: the whole list, its full-screen loader and
 * stubs, progress and errors for the next page, and the alert, status selector and application
 * banner. The presenter drives all of it through the Moxy view state in this package.
 */
package com.quararo.ticketsries.listold

import com.arellomobile.mvp.MvpView
import com.core.models.data.ticket.Status
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.banner.ApplicationBanner
import com.quararo.ticketsries.data.ticket.BaseTicketPreviewUi
import com.quararo.ticketsries.data.ticket.count.TicketsCount

interface BaseTicketsListView : MvpView {
    fun showData(data: List<BaseTicketPreviewUi>)
    fun fillAlert(ui: AlertUi)
    fun showErrorStub(error: Throwable)
    fun showLoader()
    fun showNoTicketsStub()
    fun showPageError(error: Throwable)
    fun showPageProgress()
    fun hidePageProgress()
    fun scrollToTop()
    /**
     * Takes the per-status ticket counts together with the status to mark as selected.
     */
    fun setStatusSelector(ticketsCount: TicketsCount.TicketTypeCount, selectedItem: Status)
    fun setApplicationBanner(banner: ApplicationBanner)
}
