/*
 * Adds two helpers on Status: one wraps a possibly null status in a list, and the other builds
 * display text that appends the close outcome to CLOSED.
 */
@file:JvmName("StatusKt")

package com.core.models.data.ticket

import com.core.models.R
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.upCase

/**
 * Gives null, not an empty list, for a null status.
 */
fun Status?.toList() = if (this != null) listOf(this) else null

fun Status.getExtendedStatusForClosed(isSuccessfullyClosed: Boolean?, resourceManager: ResourceManager, isUppercase: Boolean = false): String =
    resourceManager.getString(stringRes).let { status ->
        if (isSuccessfullyClosed == null || this != Status.CLOSED) {
            status
        } else {
            // For CLOSED with a known outcome, true picks the success text and false the cancel
            // text. The result reads "label (suffix)", and isUppercase applies upCase to the
            // suffix only.
            val closedStatus = resourceManager.getString(
                if (isSuccessfullyClosed) R.string.tickets_success else R.string.shared_cancel
            )
            "$status (${if (isUppercase) closedStatus.upCase() else closedStatus})"
        }
    }
