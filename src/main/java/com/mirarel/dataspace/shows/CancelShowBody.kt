/*
 * Fills a POST request that cancels a show. The "method" query names the cancelShow operation. The
 * JSON body wraps the show id, the show type's id, the cancel reason and the comment in a
 * SpaceRequest.
 */
package com.mirarel.dataspace.shows

import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.veltario.models.data.shows.close.cancelshow.CancelShowRequest
import com.veltario.models.mnemonic.shows.ShowType
import network.dsl.PostRequestFactory
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

internal class CancelShowBody(
        private val id: Long,
        private val type: ShowType,
        private val cancelReason: String,
        private val comment: String
) : (PostRequestFactory) -> Unit {

    override fun invoke(factory: PostRequestFactory) {
        val queriesBuilders = QueriesBuilders(factory)
        val internalBusiness = SpaceService.MobileInternalBusiness
        queriesBuilders.to("method", internalBusiness.showsMethod.cancelShow.operationId)

        factory.jsonBody(
                SpaceRequest.create(
                        internalBusiness,
                        internalBusiness.showsMethod.cancelShow,
                        CancelShowRequest(
                                id, type.id, cancelReason, comment
                        )
                )
        )
    }
}
