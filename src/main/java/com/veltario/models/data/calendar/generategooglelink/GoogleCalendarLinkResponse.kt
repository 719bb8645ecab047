package com.veltario.models.data.calendar.generategooglelink

import com.core.stuffs.boolean_.orFalse
import com.google.gson.annotations.SerializedName

data class GoogleCalendarLinkResponse(
    @SerializedName("existToken")
    private var existToken: Boolean?,
    @SerializedName("url")
    private var link: String?
) {

    /**
     * existToken goes through orFalse to get the non-null Boolean the domain type requires, while
     * link passes through and may stay null.
     */
    fun toDomain(): GoogleCalendarLink = GoogleCalendarLink(
        existToken = existToken.orFalse(),
        link = link
    )
}
