/*
 * Reads countries from an ObjectBox box and converts entities to domain Country objects, either by
 * id directly or by name through a query wrapped as a Single.
 */
package com.quararo.catalogs.country

import com.core.models.data.country.Country
import com.core.models.data.country.CountryEntity
import com.core.models.data.country.CountryEntity_
import com.core.models.di.CountryBox
import com.core.models.objectbox.RxQuery

import io.objectbox.Box
import io.reactivex.Single

class CountryRepositoryImpl(
    @CountryBox private val countryBox: Box<CountryEntity>
) : CountryRepository {

    override fun getFromCacheById(countryId: Long): Country? = countryBox.get(countryId)?.toDomain()

    /**
     * Unlike getFromCacheById, an id with no stored entity throws IllegalStateException through
     * error() instead of returning null.
     */
    override fun getCodeByCountryId(id: Long): String =
        countryBox.get(id)?.toDomain()?.countryCode ?: error("Failed to find a country with id: $id")

    /**
     * The filter checks each entity in memory, matching the name anywhere in the title and
     * ignoring case, so "ger" matches "Germany". Results are then sorted by title.
     */
    override fun findByName(name: String): Single<List<Country>> = RxQuery.single(
        countryBox
            .query()
            .filter { it.title.contains(name, true) }
            .order(CountryEntity_.title)
    )
        .map { it.map(CountryEntity::toDomain) }
}
