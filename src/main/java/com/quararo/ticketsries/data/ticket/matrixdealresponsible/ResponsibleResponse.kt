/*
 * Holder of a responsible id that Gson fills and getId reads; the id is null when the key is
 * absent.
 */
package com.quararo.ticketsries.data.ticket.matrixdealresponsible

import com.google.gson.annotations.SerializedName

internal class ResponsibleResponse {

    @SerializedName("id")
    private var id: String? = null

    fun getId(): String? = id
}
