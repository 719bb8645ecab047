/*
 * Gson model of a client, holding its id as a string, full name and phone list.
 */
package com.mirarel.data.shows.response

import com.google.gson.annotations.SerializedName

data class ClientResponse(
    @SerializedName("client_id")
    val id: String?,
    @SerializedName("fio")
    val fullName: String?,
    @SerializedName("phones")
    val phones: List<String>?
)
