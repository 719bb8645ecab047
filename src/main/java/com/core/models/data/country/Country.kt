package com.core.models.data.country

import com.core.models.data.city.City
import com.core.models.data.currency.Currency

class Country(
    val id: Long,
    val title: String,
    val countryCode: String,
    val mnemonic: String?,
    val prefix: String?,
    private val cities: List<City>,
    val currency: Currency?,
) {

    /**
     * Only the scalar fields are copied. The new entity's currency and cities relations start
     * empty, so this round trip drops both unless they are attached to the entity afterwards.
     */
    fun toDb() = CountryEntity(
        id = id,
        title = title,
        countryCode = countryCode,
        mnemonic = mnemonic,
        prefix = prefix,
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Country) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (countryCode != other.countryCode) return false
        if (mnemonic != other.mnemonic) return false
        if (prefix != other.prefix) return false
        // Unlike CountryEntity, equality here also compares the cities list element by element and
        // the currency, so two countries that differ only in their cities are not equal.
        if (cities != other.cities) return false
        if (currency != other.currency) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + countryCode.hashCode()
        result = 31 * result + mnemonic.hashCode()
        result = 31 * result + prefix.hashCode()
        result = 31 * result + cities.hashCode()
        result = 31 * result + currency.hashCode()
        return result
    }

    override fun toString(): String {
        return "Country(id=$id, title=$title, countryCode=$countryCode, mnemonic=$mnemonic, prefix=$prefix, cities=$cities, currency=$currency)"
    }

}
