package com.core.models.data.ticket.ries.lawyerdocuments

import com.google.gson.annotations.SerializedName

class AdvancedResponse {
    @SerializedName("name")
    private lateinit var advancedName: String
    @SerializedName("docId")
    private var docId: Long = 0
    /**
     * Maps the JSON "name" to name and "docId" to docId, which stays 0 when absent.
     */
    fun toDomain(): AdvancedDocument {
        return AdvancedDocument(
            docId = docId,
            name = advancedName
        )
    }
}
