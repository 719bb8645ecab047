/*
 * Holds the office id, optional search text and limit/offset paging for an agencies query, passed
 * as request parameters under the Gson names shown.
 */
package com.veltario.models.data.agencies

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

data class AgenciesForLawyerTicketRequest(

        @SerializedName("officeId")
        private val officeId: Long,
        @SerializedName("search")
        private val search: String?,
        @SerializedName("limit")
        private val limit: Int,
        @SerializedName("offset")
        private val offset: Int

) : SpaceRequestParams()
