/*
 * Dialog screen that opens CreateObjectShowFragment.
 */
package com.mirarel.navigation

import androidx.fragment.app.DialogFragment
import com.veltario.client.smartnavigation.DialogScreen
import com.mirarel.features.shows.createobjectshow.CreateObjectShowFragment

class CreateObjectShowScreen(
    private val ticketId: Long,
    private val showTicketId: Long,
    private val ticketTypeRes: Int
) :
    DialogScreen() {

    /**
     * ticketId, showTicketId and the Int ticketTypeRes are forwarded in the same order they are
     * declared.
     */
    override fun create(): DialogFragment =
        CreateObjectShowFragment.newInstance(ticketId, showTicketId, ticketTypeRes)
}
