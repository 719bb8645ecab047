package com.quararo.ticketsries.data.ticket.notify.fromChildTicket

import com.google.gson.annotations.SerializedName

internal class RecipientsForChildResponse {

    @SerializedName("auditor")
    private var auditor: Boolean = false

    @SerializedName("broker")
    private var broker: Boolean = false

    @SerializedName("lawyer")
    private var lawyer: Boolean = false

    /**
     * Keys missing from the response map to false.
     */
    fun toDomain() = RecipientsForChild(
        broker = broker,
        lawyer = lawyer,
        auditor = auditor
    )
}
