package com.core.models.data.ticket.ries.lawyerloaddocuments

import com.core.stuffs.string.fromAPItoBoolean
import com.google.gson.annotations.SerializedName

class LawyerTicketLoadDocumentResponse {
    /**
     * The domain name comes from "commod_name", not from "name_doc".
     */
    @SerializedName("commod_name")
    private lateinit var commodName: String
    @SerializedName("commod_template_id")
    private var commodTemplateId: String? = null
    @SerializedName("contract_id")
    private var contractId: String? = null
    @SerializedName("id")
    private var id: Long = 0
    @SerializedName("is_allowed_send_to_realtor")
    private var isAllowedSendRealtor: String? = null
    @SerializedName("name_doc")
    private var nameDoc: String? = null
    @SerializedName("state")
    private lateinit var state: String
    @SerializedName("token")
    private lateinit var token: String

    /**
     * state, token and commodName must be set from the JSON first, and an unknown state becomes
     * NOT_SIGNED. A missing flag is passed on as an empty string.
     */
    fun toDomain(): LawyerTicketLoadDocument {
        return LawyerTicketLoadDocument(
            id = id,
            token = token,
            name = commodName,
            state = LawyerStatus.get(state),
            isAllowedSendRealtor = isAllowedSendRealtor.orEmpty().fromAPItoBoolean()
        )
    }
}
