/*
 * Request body that Gson serializes as one advanced_source string field.
 */
package com.quararo.ticketsries.data.ticket

import com.google.gson.annotations.SerializedName

class AdvancedSourcesRequest(
    @SerializedName("advanced_source") private val advancedSource: String
)
