/*
 * Fills a POST request that adds a realtor to an agency. It sets the "method" query to the
 * add-realtor operation id. It then writes a JSON body in which SpaceRequest wraps the agency id,
 * full name and phone for the MobileInternalBusiness service.
 */
package com.mirarel.dataspace.shows

import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.veltario.models.data.shows.add.alienrealtor.AddAlienRealtorRequest
import network.dsl.PostRequestFactory
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

internal class AddRealtorBody(
    private val agencyId: Long,
    private val fullName: String,
    private val phone: String
) : (PostRequestFactory) -> Unit {

    override fun invoke(factory: PostRequestFactory) {
        val queriesBuilders = QueriesBuilders(factory)
        val internalBusiness = SpaceService.MobileInternalBusiness
        // The query and the body's SpaceRequest name the same addRealtor operation, so a change to
        // one must be made to the other.
        queriesBuilders.to("method", internalBusiness.showsMethod.addRealtor.operationId)

        factory.jsonBody(
            SpaceRequest.create(
                internalBusiness,
                internalBusiness.showsMethod.addRealtor,
                AddAlienRealtorRequest(agencyId, fullName, phone)
            )
        )
    }
}
