/*
 * Subclass that keeps the generic type Single of ReportResponse readable at runtime.
 */
package com.quararo.ticketsries.data.ticket

import com.quararo.ticketsries.data.ticketrecommendations.report.ReportResponse
import io.reactivex.Single
import network.types.TypeToken

internal class ReportTypeToken : TypeToken<Single<ReportResponse>>()
