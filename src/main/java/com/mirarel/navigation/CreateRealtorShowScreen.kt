/*
 * Dialog screen that opens CreateRealtorShowFragment for a ticket id, with no variant switch.
 */
package com.mirarel.navigation

import androidx.fragment.app.DialogFragment
import com.veltario.client.smartnavigation.DialogScreen
import com.mirarel.features.shows.createrealtorshow.CreateRealtorShowFragment

class CreateRealtorShowScreen(
    private val ticketId: Long
) : DialogScreen() {
    override fun create(): DialogFragment = CreateRealtorShowFragment.newInstance(ticketId)
}
