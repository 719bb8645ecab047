package com.core.models.data.ticket.ries.lawyerloaddocuments

import com.google.gson.annotations.SerializedName

class LawyerLoadDocumentLinkResponse {
    @SerializedName("link")
    private lateinit var link: String
    @SerializedName("type")
    private lateinit var type: String
    /**
     * Both lateinit fields must be set from the JSON before this is called.
     */
    fun toDomain(): LawyerLoadDocumentLink {
        return LawyerLoadDocumentLink(
            link = link,
            type = type
        )
    }
}
