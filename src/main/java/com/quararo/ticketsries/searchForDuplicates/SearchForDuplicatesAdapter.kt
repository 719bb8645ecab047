package com.quararo.ticketsries.searchForDuplicates

import com.core.stuffs.android.recycler.EasyAdapter
import com.quararo.ticketsries.data.ticket.searchForDiplicates.DuplicatesTicketsUi

/**
 * The duplicate tickets found for a client: one row per duplicate ticket.
 */
class SearchForDuplicatesAdapter(listener: SearchForDuplicatesDelegate.Listener?) : EasyAdapter<DuplicatesTicketsUi>(
    SearchForDuplicatesDelegate(listener)
)
