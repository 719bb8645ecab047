/*
 * Keeps the country catalog in an ObjectBox cache filled from the Parse "Country" class, and
 * answers list, id and ISO-code lookups.
 */
package com.quararo.parsecatalogs.country

import com.core.models.data.country.CountrySpace
import com.core.models.data.country.CountrySpaceEntity
import com.core.models.data.country.DEFAULT_COUNTRY_SPACE
import com.core.models.data.exceptions.CatalogCacheIsEmptyException
import com.core.models.di.CountrySpaceBox
import com.core.models.objectbox.refresh
import com.core.models.objectbox.singleAll
import com.core.stuffs.numbers.isNotNullOrZero
import com.quararo.parsecatalogs.toCountrySpace
import com.quararo.parsecatalogs.toSingle
import com.parse.ParseObject
import com.parse.ParseQuery
import io.objectbox.Box
import io.reactivex.Single

class CountriesRepository(@CountrySpaceBox private val countryBox: Box<CountrySpaceEntity>) {

  /**
   * Fetches up to 10000 rows, drops rows that fail conversion or fail isNotNullOrZero on
   * idFromCatalog, then writes the result through putCountries before emitting it.
   */
  fun getCountriesFromNetwork(): Single<List<CountrySpace>> =
      ParseQuery.getQuery<ParseObject>("Country")
          .setLimit(10000)
          .findInBackground()
          .toSingle()
          .map { list -> list.mapNotNull { it.toCountrySpace() } }
          .map { list -> list.filter { it.idFromCatalog.isNotNullOrZero() } }
          .doOnSuccess(::putCountries)

  fun getCountriesFromCache(): Single<List<CountrySpace>> =
      countryBox.singleAll()
          .map { list -> list.mapNotNull { it.toDomain() } }
          .doOnSuccess {
            // Throwing here turns an empty cache into an error, so CountriesInteractor falls back
            // to the network.
            if (it.isEmpty()) throw CatalogCacheIsEmptyException("No parse countries in cache")
          }

  /**
   * Scans every cached row in order; returns null when no id matches.
   */
  fun getCountryByIdFromCatalog(id: Long): CountrySpace? =
      countryBox.all.find { it.idFromCatalog == id }?.toDomain()

  fun putCountries(countries: List<CountrySpace>) =
      countryBox.refresh(countries.map { it.toDb() })

  /**
   * Unlike the id lookup, a missing ISO code yields DEFAULT_COUNTRY_SPACE, never null.
   */
  fun getCountryByIsoCode(isoCode: String): CountrySpace =
      countryBox.all.find { it.countryIsoCode == isoCode }?.toDomain() ?: DEFAULT_COUNTRY_SPACE
}
