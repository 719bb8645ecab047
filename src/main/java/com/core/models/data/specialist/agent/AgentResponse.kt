/*
 * Maps an agent JSON payload, read by Gson under the SerializedName keys, into Agent; unlike
 * AgencyResponse, the id arrives as a number while the city and agency ids arrive as strings.
 */
package com.core.models.data.specialist.agent

import com.core.models.mnemonics.specialist.AgentStatus
import com.core.stuffs.numbers.orZero
import com.google.gson.annotations.SerializedName

class AgentResponse {
    @SerializedName("id")
    private val id: Long? = null

    @SerializedName("name")
    private val name: String? = null

    @SerializedName("city_id")
    private val cityId: String? = null

    @SerializedName("phones")
    private val phones: List<String>? = null

    @SerializedName("email")
    private val email: String? = null

    @SerializedName("agency_id")
    private val agencyId: String? = null

    @SerializedName("agency_name")
    private val agencyName: String? = null

    @SerializedName("comment")
    private val comment: String? = null

    @SerializedName("status")
    private val status: String? = null

    /**
     * cityId goes through orZero on bad input, but agencyId stays null when missing or
     * non-numeric; phones becomes an empty list instead of null, and the regex strips every
     * newline and tab, so "Top\tRealty\n" becomes "TopRealty".
     */
    fun toDomain(): Agent {
        return Agent(
            id = id.orZero(),
            name = name.orEmpty(),
            cityId = cityId?.toLongOrNull().orZero(),
            cityName = null,
            phones = phones.orEmpty(),
            email = email,
            agencyId = agencyId?.toLongOrNull(),
            agencyName = agencyName?.replace("(\n)|(\t)".toRegex(), ""),
            comment = comment?.replace("(\n)|(\t)".toRegex(), ""),
            status = AgentStatus.get(status)
        )
    }
}
