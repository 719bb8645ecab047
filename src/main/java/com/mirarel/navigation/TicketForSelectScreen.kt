/*
 * Opens the ticket picker dialog used when creating a realtor show. The constructor order differs
 * from the fragment's parameter order, so named arguments keep the three Long values from being
 * swapped.
 */
package com.mirarel.navigation

import androidx.fragment.app.DialogFragment

import com.veltario.client.smartnavigation.DialogScreen
import com.mirarel.features.shows.createrealtorshow.ticketsforselect.TicketForSelectFragment

class TicketForSelectScreen(
    private val selectedTicketId: Long,
    private val ticketType: Long,
    private val realtorId: Long,
) : DialogScreen() {

    override fun create(): DialogFragment {
        return TicketForSelectFragment.newInstance(
            ticketType = ticketType,
            selectedTicketId = selectedTicketId,
            realtorId = realtorId
        )
    }
}
