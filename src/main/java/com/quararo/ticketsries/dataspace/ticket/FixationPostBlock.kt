/*
 * Fills a POST request that sends the fixation held in FixationBuilderState for one ticket to the
 * MobileInternalBusiness service. invoke first adds the operation id of requestToFixation as the
 * "method" query parameter, then sets a JSON body built by SpaceRequest.create.
 */
package com.quararo.ticketsries.dataspace.ticket

import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.quararo.ticketsries.detailed.fixationbuilder.FixationBuilderState

import network.dsl.PostRequestFactory
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

internal class FixationPostBlock(
    private val state: FixationBuilderState,
    private val ticketId: Long
) : (PostRequestFactory) -> Unit {

    override fun invoke(factory: PostRequestFactory) {
        val service = SpaceService.MobileInternalBusiness
        // The query parameter and the method inside the wrapped body both come from
        // requestToFixation.
        QueriesBuilders(factory).to("method", service.integrations.requestToFixation.operationId)
        // The state is read only when invoke runs, so edits made after construction are included;
        // its request goes in as body, not params.
        factory.jsonBody(
            body = SpaceRequest.create(
                service = service,
                method = service.integrations.requestToFixation,
                body = state.toRequest(ticketId)
            )
        )
    }

}
