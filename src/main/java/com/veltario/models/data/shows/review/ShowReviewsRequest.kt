/*
 * Query parameters for loading one ticket's show reviews page by page, using limit and offset.
 */
package com.veltario.models.data.shows.review

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

class ShowReviewsRequest(
    @SerializedName("ticketId")
    private val ticketId: Long,
    @SerializedName("limit")
    private val limit: Int,
    @SerializedName("offset")
    private val offset: Int,
) : SpaceRequestParams()
