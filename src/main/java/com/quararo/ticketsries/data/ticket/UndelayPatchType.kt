/*
 * Internal type token fixing the result as a Single that emits one UndelayTicketResponse.
 */
package com.quararo.ticketsries.data.ticket

import com.quararo.ticketsries.data.ticket.undelay.UndelayTicketResponse
import io.reactivex.Single
import network.types.TypeToken

internal class UndelayPatchType : TypeToken<Single<UndelayTicketResponse>>()
