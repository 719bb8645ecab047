/*
 * Request body that Gson serializes into a single client_id field holding the id as text.
 */
package com.quararo.ticketsries.data.ticket.searchForDiplicates

import com.google.gson.annotations.SerializedName

class SearchForDuplicatesRequest(

    @SerializedName(value = "client_id")
    private val clientId: String
)
