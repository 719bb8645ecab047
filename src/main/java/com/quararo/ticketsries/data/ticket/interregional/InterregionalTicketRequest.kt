/*
 * Request body that Gson writes with the keys need_city, staff_id and note; staff_id and note may
 * be null.
 */
package com.quararo.ticketsries.data.ticket.interregional

import com.google.gson.annotations.SerializedName

internal class InterregionalTicketRequest(

    @field:SerializedName("need_city")
    private val estateCityId: String,

    @field:SerializedName("staff_id")
    private val realtorId: String?,

    @field:SerializedName("note")
    private val comment: String?
)
