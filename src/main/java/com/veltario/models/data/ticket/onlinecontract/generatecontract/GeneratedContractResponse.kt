package com.veltario.models.data.ticket.onlinecontract.generatecontract

import com.google.gson.annotations.SerializedName

class GeneratedContractResponse {

    @SerializedName("title")
    private var title: String? = null

    @SerializedName("content")
    private var content: String? = null

    @SerializedName("contract")
    private lateinit var contract: String

    /**
     * contract is lateinit, so this throws if the JSON lacked it.
     */
    fun toDomain(): GeneratedContract {
        return GeneratedContract(
            title = title,
            content = content,
            contract = contract
        )
    }
}
