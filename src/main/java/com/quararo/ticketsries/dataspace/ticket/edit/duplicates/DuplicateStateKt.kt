/*
 * Returns true for NotFound, Await, or Exist with not-my-client selected; Error yields false.
 */
@file:JvmName("DuplicateStateKt")

package com.quararo.ticketsries.dataspace.ticket.edit.duplicates

internal fun DuplicateState.isNeedFillName(): Boolean {
    return if (this is DuplicateState.Exist) {
        isClientNotFoundSelected()
    } else {
        this in listOf(DuplicateState.NotFound, DuplicateState.Await)
    }
}
