package com.core.models.data.country

import com.core.models.data.currency.Currency
import com.google.gson.annotations.SerializedName

class CountryResponse(
    @SerializedName("id")
    private val id: String,
    @SerializedName("name")
    private val name: String?,
    @SerializedName("currency")
    private val currencyId: String?,
    @SerializedName("language")
    private val language: String?,
    @SerializedName("phone_prefix")
    private val phonePrefix: String?,
    @SerializedName("currency_code")
    private val currencyCode: String?,
    @SerializedName("phone_mask")
    private val phoneMask: String?,
    @SerializedName("phone_default")
    private val phoneDefault: String?,
    @SerializedName("mnemonic")
    private val mnemonic: String?,
    @SerializedName("phone_mask_hidden")
    private val phoneMaskHidden: String?,
    @SerializedName("country_code")
    private val countryCode: String?,
) {

    /**
     * For example, with id "12", name "Russia", country_code "RU", currency "3" and a currency
     * whose id is 3 in the list, the result is Country(12, …, currency = that one). If currency is
     * "x" or has no match, currency is null but the country is still built. If id is "abc", or
     * name or countryCode is blank, the result is null. Cities are always empty.
     */
    fun toDomain(currencies: List<Currency>): Country? {
        // When the string does not parse, toLongOrNull gives null, which never equals a Long id,
        // so find returns null.
        val currency = currencyId?.let { currencyIdFromApi ->
            currencies.find { currencyIdFromApi.toLongOrNull() == it.id }
        }
        val id = id.toLongOrNull()
        // isNullOrBlank carries a contract, so after this check name and countryCode smart-cast to
        // non-null String for the constructor.
        return if (
            id != null && !name.isNullOrBlank() && !countryCode.isNullOrBlank()
        ) {
            Country(
                id = id,
                title = name,
                countryCode = countryCode,
                mnemonic = mnemonic,
                prefix = phonePrefix,
                cities = emptyList(),
                currency = currency,
            )
        } else null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CountryResponse) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (currencyId != other.currencyId) return false
        if (language != other.language) return false
        if (phonePrefix != other.phonePrefix) return false
        if (currencyCode != other.currencyCode) return false
        if (phoneMask != other.phoneMask) return false
        if (phoneDefault != other.phoneDefault) return false
        if (mnemonic != other.mnemonic) return false
        if (phoneMaskHidden != other.phoneMaskHidden) return false
        if (countryCode != other.countryCode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + currencyId.hashCode()
        result = 31 * result + language.hashCode()
        result = 31 * result + phonePrefix.hashCode()
        result = 31 * result + currencyCode.hashCode()
        result = 31 * result + phoneMask.hashCode()
        result = 31 * result + phoneDefault.hashCode()
        result = 31 * result + mnemonic.hashCode()
        result = 31 * result + phoneMaskHidden.hashCode()
        result = 31 * result + countryCode.hashCode()
        return result
    }

    override fun toString(): String {
        return "CountryResponse(id=$id, name=$name, currencyId=$currencyId, language=$language, phonePrefix=$phonePrefix, currencyCode=$currencyCode, phoneMask=$phoneMask, phoneDefault=$phoneDefault, mnemonic=$mnemonic, phoneMaskHidden=$phoneMaskHidden, countryCode=$countryCode)"
    }

}
