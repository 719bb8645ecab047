/*
 * Declares what a presenter can ask the ticket recommendations screen to do: switch between
 * loader, content and error states, show list data and an alert, open sheets, share, call a phone
 * or open links.
 */
package com.quararo.ticketsries.ticketrecommendations

import com.arellomobile.mvp.MvpView
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.models.data.contacts.ClientContactsItem
import com.veltario.uikit.alert.AlertUi

interface TicketRecommendationsView : MvpView {
    fun showLoader()
    fun showContent()
    fun showError(error: Throwable)
    fun setData(items: List<ScreenElement>)
    fun fillAlert(ui: AlertUi?)
    fun showSelectRecommendationsSheet(actions: List<ActionTicketRecommendationItem>)
    fun shareLink(link: String)
    fun openContactsSheet(items: List<ClientContactsItem>)
    fun onPhoneClick(phone: String)
    fun tryOpenLink(link: String)
}
