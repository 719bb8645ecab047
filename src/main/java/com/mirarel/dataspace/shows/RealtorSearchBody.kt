/*
 * Fills a POST request for the searchUserInSelect operation. The operation id goes into the
 * "method" query parameter, and the JSON body is a SpaceRequest for the same service and method
 * that wraps the query in a RealtorRequest.
 */
package com.mirarel.dataspace.shows

import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.veltario.models.data.shows.realtor.RealtorRequest
import network.dsl.PostRequestFactory
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

internal class RealtorSearchBody(private val query: String) : (PostRequestFactory) -> Unit {
  override fun invoke(post: PostRequestFactory) {
    QueriesBuilders(post).run {
      to("method", SpaceService.MobileInternalBusiness.usersMethod.searchUserInSelect.operationId)
    }
    post.jsonBody(
      SpaceRequest.create(
        service = SpaceService.MobileInternalBusiness,
        method = SpaceService.MobileInternalBusiness.usersMethod.searchUserInSelect,
        params = RealtorRequest(query),
      ),
    )
  }
}
