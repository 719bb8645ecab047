package com.core.models.data.country

import com.core.models.data.city.CityEntity
import com.core.models.data.currency.CurrencyEntity
import com.core.stuffs.string.empty

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.relation.ToMany
import io.objectbox.relation.ToOne

@Entity
class CountryEntity(
    var id: Long = 0,
    val title: String = String.empty(),
    val countryCode: String = String.empty(),
    val mnemonic: String? = null,
    val prefix: String? = null,
) {
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null


    // Relations are initialized by the ObjectBox plugin
    @JvmField
    var currency: ToOne<CurrencyEntity> = ToOne(this, CountryEntity_.currency)

    @JvmField
    var cities: ToMany<CityEntity> = ToMany(this, CountryEntity_.cities)

    /**
     * Reading cities and currency.target goes through the relations, so the result depends on what
     * is linked in the store. With no currency linked, target is null and Country.currency is
     * null.
     */
    fun toDomain(): Country {
        val city = cities.map { it.toDomain() }
        return Country(
            id = id,
            title = title,
            countryCode = countryCode,
            mnemonic = mnemonic,
            prefix = prefix,
            cities = city,
            currency = currency.target?.toDomain(),
        )
    }

    /**
     * Relations are left out on purpose so that comparison does not touch the store. Two entities
     * with equal scalars but different cities are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CountryEntity) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (countryCode != other.countryCode) return false
        if (mnemonic != other.mnemonic) return false
        if (prefix != other.prefix) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + countryCode.hashCode()
        result = 31 * result + mnemonic.hashCode()
        result = 31 * result + prefix.hashCode()
        return result
    }

    override fun toString(): String {
        return "CountryEntity(id=$id, title=$title, countryCode=$countryCode, mnemonic=$mnemonic, prefix=$prefix)"
    }
}
