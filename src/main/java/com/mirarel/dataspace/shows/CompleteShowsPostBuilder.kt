/*
 * Builds the POST for the completeShows operation, which acts on many shows in one call. The
 * constructor captures the id list, the show type and the completion flag. invoke then writes the
 * "method" query entry and a JSON body that wraps a CompleteShowsRequest.
 */
package com.mirarel.dataspace.shows

import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService.MobileInternalBusiness
import com.veltario.models.data.shows.close.completeshows.CompleteShowsRequest
import com.veltario.models.mnemonic.shows.ShowType
import network.dsl.PostRequestFactory
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

internal class CompleteShowsPostBuilder(private val ids: List<Long>,
                                        private val type: ShowType,
                                        private val isCompleted: Boolean) : (PostRequestFactory) -> Unit {
    override fun invoke(factory: PostRequestFactory) {
        with(factory) {
            QueriesBuilders(this)
                    .to("method", MobileInternalBusiness.showsMethod.completeShows.operationId)
            // Only type.id is sent, not the ShowType itself. The ids pass through unchecked, so an
            // empty list still produces a request.
            jsonBody(
                    SpaceRequest.create(
                            MobileInternalBusiness,
                            MobileInternalBusiness.showsMethod.completeShows,
                            CompleteShowsRequest(ids, type.id, isCompleted)
                    )
            )
        }
    }
}
