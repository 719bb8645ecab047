/*
 * Wraps the list of subscription records found under the "params" key.
 */
package com.mirarel.dataspace.subscribe

import com.google.gson.annotations.SerializedName

internal data class SubscribeResponse(

    @SerializedName("params")
    val paramsList: List<SubscribeParamsResponse>
)
