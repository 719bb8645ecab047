/*
 * Converts a bank id and name read by Gson from a response into the domain Bank.
 */
package com.veltario.models.data.bank

import com.google.gson.annotations.SerializedName

data class BankResponse(

        @SerializedName("id")
        private var id: Long = 0,
        @SerializedName("name")
        private var name: String = ""

) {
    fun toDomain(): Bank {
        return Bank(id, name)
    }
}
