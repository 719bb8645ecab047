/*
 * Dialog screen for creating an agency show on a ticket.
 */
package com.mirarel.navigation

import androidx.fragment.app.DialogFragment
import com.core.models.data.navigationspace.NavigationType
import com.veltario.client.smartnavigation.DialogScreen
import com.mirarel.features.shows.createagencyshow.CreateAgencyShowFragment

/**
 * The constructor collects the arguments for both fragment variants. Only some of them reach each
 * variant.
 */
class CreateAgencyShowScreen(

    private val ticketId: Long,
    private val isFromObject: Boolean = false,
    private val isFromTicket: Boolean = false,
    private val addressId: Long = 0

) : DialogScreen() {

    /**
     * With the check true, the fragment gets ticketId, isFromObject and addressId, which defaults
     * to 0, and isFromTicket is ignored. Otherwise it gets ticketId and isFromTicket, and
     * isFromObject and addressId are dropped.
     */
    override fun create(): DialogFragment =
        if (NavigationType.isSpaceCity())
            CreateAgencyShowFragment.newInstance(ticketId, isFromObject, addressId)
        else
            com.mirarel.featuresold.shows.createagencyshow.CreateAgencyShowFragment.newInstance(ticketId, isFromTicket)
}
