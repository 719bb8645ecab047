/*
 * Fills a PostRequestFactory for the getShowCancelReasons operation. It adds a "method" query
 * entry that holds the operationId, then a JSON body from SpaceRequest.create with no params.
 */
package com.mirarel.dataspace.shows

import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService.MobileInternalBusiness
import network.dsl.PostRequestFactory
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

internal object CancelReasonsPostBuilder : (PostRequestFactory) -> Unit {
    override fun invoke(factory: PostRequestFactory) {
        with(factory) {
            QueriesBuilders(this)
                    .to("method", MobileInternalBusiness.showsMethod.getShowCancelReasons.operationId)
            // The query entry and the body must name the same showsMethod entry, or the two parts
            // would point at different operations.
            jsonBody(
                    SpaceRequest.create(MobileInternalBusiness, MobileInternalBusiness.showsMethod.getShowCancelReasons)
            )
        }
    }
}
