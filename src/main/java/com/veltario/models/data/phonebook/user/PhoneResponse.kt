/*
 * Holds one phone entry parsed from JSON: a numeric type code with its string value, plus a shared
 * list of codes.
 */
package com.veltario.models.data.phonebook.user

import com.google.gson.annotations.SerializedName

data class PhoneResponse (
    @SerializedName("type") val type: Int,
    @SerializedName("value") val value: String
) {
    companion object {
        val PERSONAL_PHONE_TYPES = listOf(20, 21)
    }
}
