/*
 * Builds the JSON body of a POST request that records a visit to an object at the given
 * coordinates.
 */
package com.quararo.ticketsries.data.ticket

import com.core.models.data.coordinates.LatLng
import com.quararo.ticketsries.data.ticket.visit.FixVisitRequest
import network.dsl.PostRequestFactory
import network.dsl.jsonBody

internal class FixRealtorVisitBody(
    private val objectId: Long,
    private val latLng: LatLng,
    private val forceFix: Boolean
) : Function1<PostRequestFactory, Unit> {

    /**
     * Latitude and longitude are sent as text from Double.toString, so 55.75 becomes "55.75"; the
     * forceFix flag and the object id are passed through unchanged.
     */
    override fun invoke(factory: PostRequestFactory) = factory.jsonBody(
        FixVisitRequest(
            objectId,
            latLng.latitude.toString(),
            latLng.longitude.toString(),
            forceFix
        )
    )

}
