/*
 * Outer response body that nests the object's parameters under the JSON data key.
 */
package com.quararo.ticketsries.data.remuneration.rentobject

import com.google.gson.annotations.SerializedName

data class RentObjectResponse(

    @SerializedName("data")
    val objectParamsResponse: ObjectParamsResponse
)
