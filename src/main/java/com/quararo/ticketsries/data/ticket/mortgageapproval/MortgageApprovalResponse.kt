/*
 * Reply that Gson fills with a link string; getLink returns null when the key is absent.
 */
package com.quararo.ticketsries.data.ticket.mortgageapproval

import com.google.gson.annotations.SerializedName

internal class MortgageApprovalResponse {

    @SerializedName("link")
    private var link: String? = null

    fun getLink(): String? = link
}
