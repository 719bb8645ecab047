/*
 * Gson model of an office; city_id maps to the public cityId, while id and name stay private.
 */
package com.core.models.data.specialist

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class OfficeResponse(

        @SerializedName("city_id")
        val cityId: Long,
        @SerializedName("id")
        private val id: Long,
        @SerializedName("name")
        private val name: String? = null
)
