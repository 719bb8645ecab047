/*
 * Sets the JSON body of a POST request to a report request that holds only the ticket id.
 */
package com.quararo.ticketsries.data.ticket

import com.quararo.ticketsries.data.ticketrecommendations.report.ReportRequest
import network.dsl.PostRequestFactory
import network.dsl.jsonBody

internal class GenerateReportBody(
    private val ticketId: Long
) : Function1<PostRequestFactory, Unit> {

    /**
     * The explicit Unit return type matches the Function1 contract whatever jsonBody returns.
     */
    override fun invoke(factory: PostRequestFactory): Unit = factory.jsonBody(
        ReportRequest(ticketId)
    )

}
