/*
 * Fills a POST request that completes quick shows. The "method" query names the completeQuickShows
 * operation. The JSON body carries the object ids, the valuation and its explanation, the ready
 * flag, the formatted show date and the comment. Placeholder ticket and realtor ids are mapped to
 * null.
 */
package com.mirarel.dataspace.shows

import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.core.stuffs.date.convertBySDF
import com.veltario.models.data.shows.close.finishshow.FinishQuickShowRequest
import java.util.Date
import network.dsl.PostRequestFactory
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

internal class CompleteQuickShowsBody(
    private val agencyRealtorId: Long,
    private val ticketId: Long,
    private val showDate: Date,
    private val objectIds: List<Long>,
    private val valuation: Boolean,
    private val valuationExplain: String,
    private val isReady: Boolean,
    private val comment: String
) : (PostRequestFactory) -> Unit {

    override fun invoke(factory: PostRequestFactory) {
        val queriesBuilders = QueriesBuilders(factory)
        val internalBusiness = SpaceService.MobileInternalBusiness
        queriesBuilders.to("method", internalBusiness.showsMethod.completeQuickShows.operationId)

        factory.jsonBody(
            SpaceRequest.create(
                internalBusiness,
                internalBusiness.showsMethod.completeQuickShows,
                // an agency realtor id of -1 and a ticket id of 0 are sent as absent
                FinishQuickShowRequest(
                    agencyRealtorId != -1L,
                    objectIds,
                    if (ticketId == 0L) null else ticketId,
                    if (agencyRealtorId == -1L) null else agencyRealtorId,
                    valuation,
                    valuationExplain,
                    isReady,
                    showDate.convertBySDF(
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", ShowsRepository.TIME_ZONE
                    ),
                    comment
                )
            )
        )
    }
}
