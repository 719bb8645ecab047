/*
 * Screen contract the presenter drives: loader, duplicate ticket list, empty and error states, and
 * alerts described by AlertUi.
 */
package com.quararo.ticketsries.searchForDuplicates

import com.arellomobile.mvp.MvpView
import com.veltario.uikit.alert.AlertUi
import com.quararo.ticketsries.data.ticket.searchForDiplicates.DuplicatesTicketsUi

interface SearchForDuplicatesView : MvpView {

    fun showData(list: List<DuplicatesTicketsUi>)

    fun showError(error: Throwable)

    fun showLoader()

    fun showEmpty()

    fun fillAlert(ui: AlertUi)
}
