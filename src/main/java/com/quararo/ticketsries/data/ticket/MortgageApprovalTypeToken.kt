/*
 * An internal TypeToken subclass whose type argument is Single<List<MortgageApprovalResponse>>, so
 * it describes a list of responses.
 */
package com.quararo.ticketsries.data.ticket

import com.quararo.ticketsries.data.ticket.mortgageapproval.MortgageApprovalResponse

import io.reactivex.Single

import network.types.TypeToken

internal class MortgageApprovalTypeToken : TypeToken<Single<List<MortgageApprovalResponse>>>()
