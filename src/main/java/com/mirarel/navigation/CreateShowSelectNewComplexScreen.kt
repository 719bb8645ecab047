/*
 * Dialog screen for picking a new complex while creating a show.
 */
package com.mirarel.navigation

import androidx.fragment.app.DialogFragment
import com.core.models.data.navigationspace.NavigationType
import com.veltario.client.smartnavigation.DialogScreen
import com.mirarel.features.shows.createshowselectnewcomplex.CreateShowSelectNewComplexFragment

class CreateShowSelectNewComplexScreen(
    private val ticketId: Long
) : DialogScreen() {
    /**
     * The choice is made on each create() call. Both the features and the featuresold fragment are
     * given only ticketId, so only the package differs.
     */
    override fun create(): DialogFragment =
        if (NavigationType.isSpaceCity())
            CreateShowSelectNewComplexFragment.newInstance(ticketId)
        else
            com.mirarel.featuresold.shows.createshowselectnewcomplex.CreateShowSelectNewComplexFragment.newInstance(ticketId)
}
