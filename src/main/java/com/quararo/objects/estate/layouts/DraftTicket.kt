/*
 * Gson maps the "ticket_id" JSON field into id, which stays null when absent.
 */
package com.quararo.objects.estate.layouts

import com.google.gson.annotations.SerializedName

class DraftTicket {
    @SerializedName("ticket_id")
    val id: Long? = null
}
