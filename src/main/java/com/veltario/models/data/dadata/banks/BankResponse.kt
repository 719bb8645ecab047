package com.veltario.models.data.dadata.banks

import com.google.gson.annotations.SerializedName

data class BankResponse(
    @SerializedName("id")
    private var id: Long?,
    @SerializedName("name")
    private var name: String,
    @SerializedName("bik")
    private var bik: String?,
    @SerializedName("correspondentAccount")
    private var correspondentAccount: String?,
    @SerializedName("registrationNumber")
    private var registrationNumber: String?,
    @SerializedName("mfo")
    private var mfo: String?
) {
    /**
     * Arguments are positional, so they must follow Bank's parameter order. bik,
     * correspondentAccount, registrationNumber and mfo are all String?, so a swap would not be
     * caught by the type checker.
     */
    fun toDomain() = Bank(id, name, bik, correspondentAccount, registrationNumber, mfo)
}
