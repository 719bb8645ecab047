/*
 * Returns the label used for shows: SUSPENDED, SOLD and DELETED get their own resources, and every
 * other status keeps its regular stringRes.
 */
@file:JvmName("EstateStatusKt")

package com.core.models.mnemonics.estate

import com.core.models.R

fun EstateStatus.getStatusResForShows() : Int {
    return when(this) {
        EstateStatus.SUSPENDED -> R.string.estate_status_singular_suspended
        EstateStatus.SOLD -> R.string.shared_sold_out
        EstateStatus.DELETED -> R.string.shared_deleted
        else -> this.stringRes
    }
}
