/*
 * Opens similar objects as a dialog for a ticket and an address id, with no branching on
 * navigation type.
 */
package com.mirarel.navigation

import androidx.fragment.app.DialogFragment

import com.veltario.client.smartnavigation.DialogScreen
import com.mirarel.features.similarobjects.shows.SimilarObjectsFragment

class SimilarObjectsScreen(private val ticketId: Long, private val addressId: Long) :
    DialogScreen() {

    override fun create(): DialogFragment {
        return SimilarObjectsFragment.newInstance(
            ticketId = ticketId,
            addressId = addressId
        )
    }
}
