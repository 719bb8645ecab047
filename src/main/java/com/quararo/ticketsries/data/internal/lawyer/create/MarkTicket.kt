/*
 * Gson request body sending a nullable cost string under val_cost.
 */
package com.quararo.ticketsries.data.internal.lawyer.create

import com.google.gson.annotations.SerializedName

class MarkTicket(
    @SerializedName("val_cost") private val valCost: String?
)
