package com.core.models.data.onlinecontract

import com.google.gson.annotations.SerializedName

class OnlineContractTemplateResponse {

    @SerializedName("id")
    private var id: Int = 0

    @SerializedName("subtype_contract")
    private lateinit var title: String

    @SerializedName("template_id")
    private var templateId: Int = 0

    /**
     * Positional arguments follow OnlineContractTemplate's order: id, templateId, title.
     */
    fun toDomain() = OnlineContractTemplate(id, templateId, title)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnlineContractTemplateResponse) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (templateId != other.templateId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + title.hashCode()
        result = 31 * result + templateId
        return result
    }

    override fun toString(): String {
        return "OnlineContractTemplateResponse(id=$id, title=$title, templateId=$templateId)"
    }


}
