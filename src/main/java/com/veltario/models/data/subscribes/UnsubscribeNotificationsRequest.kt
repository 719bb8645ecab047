/*
 * Names the search history entry to unsubscribe from, extending SpaceRequestParams rather than
 * SpaceRequestBody.
 */
package com.veltario.models.data.subscribes

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

data class UnsubscribeNotificationsRequest(

    @SerializedName("searchHistoryId")
    private val searchHistoryId: Long
) : SpaceRequestParams()
