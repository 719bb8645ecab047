/*
 * Dialog screen for creating a show in a new complex, using one of two fragment variants.
 */
package com.mirarel.navigation

import androidx.fragment.app.DialogFragment
import com.core.models.data.navigationspace.NavigationType
import com.veltario.client.smartnavigation.DialogScreen
import com.mirarel.features.shows.createnewhouseshow.CreateNewComplexShowFragment

class CreateNewComplexShowScreen(
    private val ticketId: Long,
    private val isFromTicket: Boolean = false
) : DialogScreen() {
    /**
     * The fragment in the features package receives only ticketId. isFromTicket, which defaults to
     * false, is forwarded only to the featuresold fragment.
     */
    override fun create(): DialogFragment =
        if (NavigationType.isSpaceCity())
            CreateNewComplexShowFragment.newInstance(ticketId)
        else
            com.mirarel.featuresold.shows.createnewhouseshow.CreateNewComplexShowFragment.newInstance(ticketId, isFromTicket)
}
