/*
 * Request parameters that name one news item by its id, sent under the Gson key newsId.
 */
package com.veltario.models.data.news

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

class NewsSingleRequest(
    @SerializedName("newsId") private val newsId: Long
) : SpaceRequestParams() {

    /**
     * Only newsId is compared, so two requests with the same id are equal even if any fields
     * inherited from SpaceRequestParams differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewsSingleRequest) return false

        if (newsId != other.newsId) return false

        return true
    }

    override fun hashCode(): Int {
        return newsId.hashCode()
    }

    override fun toString(): String {
        return "NewsSingleRequest(newsId=$newsId)"
    }
}
