/*
 * Request parameters for fetching districts: Gson writes the city under searchCityId and the
 * sticking dates as a list under stickingDate.
 */
package com.veltario.models.data.internaltickets.stickersandbanners.sticker.district

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

data class StickingDistrictRequest(

        @SerializedName("searchCityId")
        private val cityId:Long,

        @SerializedName("stickingDate")
        private val stickingDate:List<String>
):SpaceRequestParams()
