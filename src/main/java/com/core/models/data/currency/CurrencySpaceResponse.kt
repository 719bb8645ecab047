package com.core.models.data.currency

import com.google.gson.annotations.SerializedName

data class CurrencySpaceResponse(
    @SerializedName("spaceId") private var id: CurrencyId,
    @SerializedName("code") private var numberCode: Int,
    @SerializedName("abbreviation") private var stringCode: String,
    @SerializedName("title") private var name: String,
    @SerializedName("symbol") private var symbol: String,
    @SerializedName("mult") private var digitValue: Float,
) {
    fun toDomain() = CurrencySpace(
        id = id,
        numberCode = numberCode,
        stringCode = stringCode,
        name = name,
        symbol = symbol,
        digitValue = digitValue,
    )
}
