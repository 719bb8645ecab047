package com.core.models.data.bank

import com.google.gson.annotations.SerializedName

class BankResponse {
    @SerializedName("bank_id")
    private var id: String? = null

    @SerializedName("bank_name")
    var name: String? = null
        private set

    /**
     * An id that is absent or not numeric, such as "12a", becomes 0, and a missing name becomes an
     * empty string.
     */
    fun toDomain(): Bank {
        return Bank(
            id?.toLongOrNull() ?: 0,
            name ?: ""
        )
    }
}
