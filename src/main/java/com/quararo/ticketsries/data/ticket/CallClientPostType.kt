/*
 * Type token fixing the result as a Single that emits one CallClientTicketResponse.
 */
package com.quararo.ticketsries.data.ticket

import com.quararo.ticketsries.data.ticket.call.CallClientTicketResponse
import io.reactivex.Single
import network.types.TypeToken

class CallClientPostType : TypeToken<Single<CallClientTicketResponse>>()
