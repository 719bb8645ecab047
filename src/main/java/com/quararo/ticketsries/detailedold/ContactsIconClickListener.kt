package com.quararo.ticketsries.detailedold

import android.view.View
import com.quararo.ticketsries.data.ticket.TicketUi

/**
 * The contacts icon of the client card: opens the client's contacts, or reports that there are none.
 */
internal class ContactsIconClickListener(
    private val fragment: DetailedTicketFragment,
    private val client: TicketUi.ClientUi,
    private val clientHasContacts: Boolean
) {
  val onClickListener = View.OnClickListener { fragment.presenter.openContacts(client, clientHasContacts) }
}
