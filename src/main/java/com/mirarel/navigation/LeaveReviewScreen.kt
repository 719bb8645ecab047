/*
 * Opens the leave-review dialog, forwarding ticketId then objectId to
 * LeaveReviewFragment.newInstance; both are Long, so the type system does not check their order.
 */
package com.mirarel.navigation

import androidx.fragment.app.DialogFragment

import com.veltario.client.smartnavigation.DialogScreen
import com.mirarel.features.estate.leavereview.LeaveReviewFragment

class LeaveReviewScreen(
    private val ticketId: Long,
    private val objectId: Long
) : DialogScreen() {

    override fun create(): DialogFragment = LeaveReviewFragment.newInstance(ticketId, objectId)
}
