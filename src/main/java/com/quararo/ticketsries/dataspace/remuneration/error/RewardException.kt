/*
 * Defines a closed set of reward errors, each a singleton exception pairing a SpaceErrors code
 * with a string resource for display.
 */
package com.quararo.ticketsries.dataspace.remuneration.error

import com.veltario.models.data.errors.SpaceErrors
import com.quararo.ticketsries.R

/**
 * Built with no message or cause, so callers read code and messageRes instead.
 */
sealed class RewardException(
    val code: Int,
    val messageRes: Int
) : Exception() {

    object ObjectNotFound : RewardException(
        code = SpaceErrors.ObjectNotFoundException.code,
        messageRes = R.string.shared_create_object_on_ticket
    )

    object TicketStatusesError : RewardException(
        code = SpaceErrors.TicketStatusesMismatchErrorException.code,
        messageRes = R.string.reward_transfer_ticket_active_or_deposit
    )
}
