/*
 * Contract the photographing tickets presenter drives: whole-list states, a separate paging footer
 * with its own progress and error, a date label, and a date picker given a selected and a minimum
 * date.
 */
package com.quararo.ticketsries.photographing.list

import com.arellomobile.mvp.MvpView
import com.quararo.ticketsries.data.photographing.PhotographingTicketPreviewUi
import java.util.Date

interface PhotographingTicketsView : MvpView {

    fun showTickets(tickets: List<PhotographingTicketPreviewUi>)

    fun showError(error: Throwable)

    fun showEmpty()

    fun showLoader()

    fun hideProgress()

    fun showDate(date: String)

    fun showPageProgress()

    fun showPageLoadingError(error: Throwable)

    fun hidePageProgress()

    fun hidePageLoadingError()

    fun showDatePicker(selectedDate: Date, minDate: Date)
}
