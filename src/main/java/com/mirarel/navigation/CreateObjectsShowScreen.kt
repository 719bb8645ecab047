/*
 * Dialog screen for creating a show over objects on a ticket.
 */
package com.mirarel.navigation

import androidx.fragment.app.DialogFragment
import com.core.models.data.navigationspace.NavigationType
import com.veltario.client.smartnavigation.DialogScreen
import com.mirarel.features.shows.createobjectsshow.CreateObjectsShowFragment

class CreateObjectsShowScreen(
    private val ticketId: Long,
    private val isSingleEstate: Boolean = false
) : DialogScreen() {

    /**
     * Both branches get the same ticketId and isSingleEstate, which defaults to false. Only the
     * package of the fragment class changes with NavigationType.isSpaceCity().
     */
    override fun create(): DialogFragment =
        if (NavigationType.isSpaceCity())
            CreateObjectsShowFragment.newInstance(ticketId, isSingleEstate)
        else
            com.mirarel.featuresold.shows.createobjectsshow.CreateObjectsShowFragment.newInstance(ticketId, isSingleEstate)
}
