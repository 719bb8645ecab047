/*
 * Subclass that keeps the generic type Single of FixVisitResponse readable at runtime.
 */
package com.quararo.ticketsries.data.ticket

import com.quararo.ticketsries.data.ticket.visit.FixVisitResponse
import io.reactivex.Single
import network.types.TypeToken

internal class FixVisitTypeToken : TypeToken<Single<FixVisitResponse>>()
