/*
 * Converts a Gson-parsed payload with nested promts and status objects into the domain Pik.
 * Missing prompt texts become empty strings, and the status date is parsed with a date-time
 * pattern.
 */
package com.quararo.ticketsries.data.ticket.pik

import com.core.stuffs.date.convertBySDF
import com.core.stuffs.string.empty
import com.google.gson.annotations.SerializedName

class PikResponse {

    @SerializedName(value = "promts")
    private lateinit var promts: PromtsResponse

    @SerializedName(value = "status")
    private lateinit var status: StatusResponse

    fun toDomain(): Pik {
        return Pik(
            label = promts.label ?: String.empty(),
            date = promts.date ?: String.empty(),
            futureDate = promts.futureDate ?: String.empty(),
            creationDate = status.date.convertBySDF("yyyy-MM-dd HH:mm:ss")
        )
    }
}
