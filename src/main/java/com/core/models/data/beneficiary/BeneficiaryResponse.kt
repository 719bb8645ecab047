package com.core.models.data.beneficiary

import com.google.gson.annotations.SerializedName

internal class BeneficiaryResponse {
    @SerializedName("id")
    private var id: Long? = null
    @SerializedName("name")
    private var name: String? = null

    /**
     * Returns null if either id or name is missing, so callers can drop incomplete entries.
     */
    fun toDomain(): Beneficiary? {
        return if (id != null && name != null) {
            Beneficiary(
                id!!,
                name!!
            )
        } else {
            null
        }
    }
}
