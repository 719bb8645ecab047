package com.core.models.data.ticket.ries.lawyerdocuments

import com.google.gson.annotations.SerializedName

/**
 * Документы
 */
class LawyerTicketDocumentResponse {
    @SerializedName("advanced")
    private var advancedResponse: List<AdvancedResponse>? = null
    /**
     * The JSON "key" becomes the domain id, and it stays 0 when absent.
     */
    @SerializedName("key")
    private var key: Long = 0
    @SerializedName("name")
    private lateinit var name: String
    /**
     * A missing "advanced" array stays null in the domain model instead of becoming an empty list.
     */
    fun toDomain(): LawyerTicketDocument {
        return LawyerTicketDocument(
            id = key,
            name = name,
            advanced = advancedResponse?.map { it.toDomain() }
        )
    }
}
