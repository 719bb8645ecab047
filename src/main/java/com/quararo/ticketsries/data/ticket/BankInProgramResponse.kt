/*
 * Bank details inside a program, filled by Gson from JSON, with value equality over all five
 * fields.
 */
package com.quararo.ticketsries.data.ticket

import com.google.gson.annotations.SerializedName

/**
 * Setters are private, so after Gson fills the object, other code can only read these fields.
 */
class BankInProgramResponse {

    @SerializedName("bank_image")
    var bankImage: String? = null
        private set

    @SerializedName("bank_name")
    var bankName: String? = null
        private set

    /**
     * Has no public getter: it is only read by equals, hashCode and toString.
     */
    @SerializedName("bank_image_uri")
    private var bankImageUri: String? = null

    @SerializedName("bank_image_round_uri")
    var bankImageRoundUri: String? = null
        private set

    @SerializedName("header_color")
    var headerColor: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BankInProgramResponse) return false

        if (bankImage != other.bankImage) return false
        if (bankName != other.bankName) return false
        if (bankImageUri != other.bankImageUri) return false
        if (bankImageRoundUri != other.bankImageRoundUri) return false
        if (headerColor != other.headerColor) return false

        return true
    }

    /**
     * Folds the same five fields that equals compares, in the same order, with multiplier 31.
     * Kotlin's Any?.hashCode() returns 0 for null, so the plain and ?: 0 forms both hash a null
     * field as 0. Equal objects therefore always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = bankImage.hashCode()
        result = 31 * result + bankName.hashCode()
        result = 31 * result + (bankImageUri?.hashCode() ?: 0)
        result = 31 * result + (bankImageRoundUri?.hashCode() ?: 0)
        result = 31 * result + headerColor.hashCode()
        return result
    }

    override fun toString(): String {
        return "BankInProgramResponse(bankImage=$bankImage, bankName=$bankName, bankImageUri=$bankImageUri, bankImageRoundUri=$bankImageRoundUri, headerColor=$headerColor)"
    }
}
