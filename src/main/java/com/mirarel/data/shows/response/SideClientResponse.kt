/*
 * Holds a client's id and fio, as Gson reads them from JSON.
 */
package com.mirarel.data.shows.response

import com.google.gson.annotations.SerializedName

data class SideClientResponse(
    @SerializedName("client_id")
    val clientId: String?,
    @SerializedName("fio")
    val fio:String?
)
