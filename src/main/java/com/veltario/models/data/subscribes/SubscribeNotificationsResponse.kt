/*
 * Gson-parsed subscribe reply; subscribeId stays null when the key is absent.
 */
package com.veltario.models.data.subscribes

import com.google.gson.annotations.SerializedName

data class SubscribeNotificationsResponse(

    @SerializedName("subscribeId")
    val subscribeId: Long? = null
)
