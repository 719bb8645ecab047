/*
 * Gson model of a city whose id defaults to 0L and whose name may be null.
 */
package com.core.models.data.estate

import com.google.gson.annotations.SerializedName

class ObjectCity(
        @SerializedName("id") val id: Long = 0L,
        @SerializedName("name") val name: String? = null
)
