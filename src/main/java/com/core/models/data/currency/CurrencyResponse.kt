package com.core.models.data.currency

import com.google.gson.annotations.SerializedName

class CurrencyResponse(
    private var name: String?,
    private var value: String?,
    @SerializedName("nat_name") private var nationalName: String?,
    private var nominal: Float?,
    private var id: Int?,
    @SerializedName("char_code") private var stringCode: String?,
    @SerializedName("num_code") private var numberCode: Int?,
    private var symbol: String?,
    @SerializedName("place_value") private var digitValue: Float?,
) {
    fun toDomain(): Currency? {
        // A comma decimal separator is accepted, so "12,5" becomes "12.5" and parses to 12.5f,
        // while unparseable or absent text gives null.
        val valueNumber = value?.replace(',', '.')?.toFloatOrNull()
        val name = this.name
        val id = this.id
        val nominal = this.nominal
        val numberCode = this.numberCode
        val digitValue = this.digitValue
        val stringCode = this.stringCode

        // nationalName and symbol may stay null, but a blank name also rejects the record.
        return if (name == null || name.isBlank() || id == null || nominal == null || numberCode == null || digitValue == null || stringCode == null || valueNumber == null) {
            null
        } else {
            Currency(
                id = id.toLong(),
                numberCode = numberCode,
                stringCode = stringCode,
                name = name,
                nationalName = nationalName,
                nominal = nominal,
                digitValue = digitValue,
                symbol = symbol,
                value = valueNumber
            )
        }
    }
}
