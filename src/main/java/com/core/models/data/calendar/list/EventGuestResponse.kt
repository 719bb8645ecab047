package com.core.models.data.calendar.list

import com.core.models.data.calendar.detailedevent.EventGuest
import com.google.gson.annotations.SerializedName

class EventGuestResponse {

    @SerializedName("email")
    private var email: String? = null

    @SerializedName("fio")
    private var fio: String? = null

    @SerializedName("id")
    private var id: Long? = null

    @SerializedName("photoUrl")
    private var photoUrl: String? = null

    /**
     * Only email gets a default here: a missing or null email becomes an empty string, while id,
     * fio and photoUrl stay nullable.
     */
    fun toDomain(): EventGuest {
        return EventGuest(
            id = id,
            fio = fio,
            email = email.orEmpty(),
            photoUrl = photoUrl
        )
    }
}
