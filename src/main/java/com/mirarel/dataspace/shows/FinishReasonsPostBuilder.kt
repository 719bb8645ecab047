/*
 * Builds the POST that fetches finish reasons. It is sent as the getShowValuationExplains
 * operation, with a FinishReasonRequest that holds the show id and the type id.
 */
package com.mirarel.dataspace.shows

import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService.MobileInternalBusiness
import com.veltario.models.data.shows.close.finishshow.reason.FinishReasonRequest
import com.veltario.models.mnemonic.shows.ShowType
import network.dsl.PostRequestFactory
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

internal class FinishReasonsPostBuilder(private val showId: Long?,
                                        private val type: ShowType?) : (PostRequestFactory) -> Unit {
    override fun invoke(factory: PostRequestFactory) {
        with(factory) {
            QueriesBuilders(this)
                    .to("method", MobileInternalBusiness.showsMethod.getShowValuationExplains.operationId)
            // Both inputs are nullable and pass through unchecked. A null type becomes a null type
            // id through type?.id, and a null showId is passed on as null.
            jsonBody(
                    SpaceRequest.create(
                            MobileInternalBusiness,
                            MobileInternalBusiness.showsMethod.getShowValuationExplains,
                            params = FinishReasonRequest(showId, type?.id)
                    )
            )
        }
    }
}
