/*
 * Builds the POST for getGroupedShowsCount. It holds the "method" query entry plus a JSON body
 * whose params are a ShowsCountRequest made from the ShowCountType id.
 */
package com.mirarel.dataspace.shows

import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService.MobileInternalBusiness
import com.veltario.models.data.shows.count.ShowsCountRequest
import com.veltario.models.mnemonic.shows.ShowCountType
import network.dsl.PostRequestFactory
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

internal class GroupedShowsCountPostBuilder(private val type: ShowCountType) : (PostRequestFactory) -> Unit {
    override fun invoke(factory: PostRequestFactory) {
        with(factory) {
            QueriesBuilders(this)
                    .to("method", MobileInternalBusiness.showsMethod.getGroupedShowsCount.operationId)
            // The reply type is a list of ShowsCountResponse, as set by
            // GroupedShowsCountTypeToken. It can be mapped element by element through
            // GroupedShowsCountMapList with ShowsCountResponseToDomain.
            jsonBody(
                    SpaceRequest.create(
                            MobileInternalBusiness,
                            MobileInternalBusiness.showsMethod.getGroupedShowsCount,
                            params = ShowsCountRequest(type.id)
                    )
            )
        }
    }
}
