/*
 * Gson body for creating a show, with every id sent as a string. Type, caption, source and event
 * name default to fixed literals, so callers usually pass only the object or new-house ids, the
 * date fields, other agencies, user and ticket.
 */
package com.mirarel.data.shows

import com.google.gson.annotations.SerializedName

class CreateShowRequest(
    @SerializedName("type")
    private val type: String? = "5",
    @SerializedName("caption")
    private val caption: String? = "Создано с моб. приложения",
    @SerializedName("source")
    private val source: String? = "Realtor",
    @SerializedName("event_name")
    private val eventName: String? = "Просмотр объекта",
    @SerializedName("object_id")
    private val objectsIds: List<String>? = null,
    @SerializedName("newhouses_id")
    private val newhousesIds: List<String>? = null,
    @SerializedName("showing_date_note")
    private val showingDateNote: String? = null,
    @SerializedName("showing_date")
    private val showing_date: String? = null,
    @SerializedName("other_agencies")
    private val otherAgencies: List<CreateShowOtherAgencyRequest>? = null,
    @SerializedName("user_id")
    private val userId: String? = null,
    @SerializedName("ticket_id")
    private val ticketId: String? = null
)
