/*
 * Type token fixing the result as a Single that emits one ResumeTicketResponse.
 */
package com.quararo.ticketsries.data.ticket

import com.quararo.ticketsries.data.ticket.resume.ResumeTicketResponse
import io.reactivex.Single
import network.types.TypeToken

class ResumeGetType : TypeToken<Single<ResumeTicketResponse>>()
