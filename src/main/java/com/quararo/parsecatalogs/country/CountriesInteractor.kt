package com.quararo.parsecatalogs.country

import com.core.models.data.country.CountrySpace
import io.reactivex.Single

class CountriesInteractor(private val countriesRepository: CountriesRepository) {

  // Falls back to the network when the cache can't be read or is empty
  fun getCountries(): Single<List<CountrySpace>> =
      countriesRepository.getCountriesFromCache()
          .onErrorResumeNext {
            // Any cache failure lands here, including an empty cache. A successful network load is
            // also written back to the cache.
            countriesRepository.getCountriesFromNetwork()
          }

  fun getCountryByIdFromCatalog(id: Long): CountrySpace? = countriesRepository.getCountryByIdFromCatalog(id)

  /**
   * Never null: the repository substitutes DEFAULT_COUNTRY_SPACE for unknown ISO codes.
   */
  fun getCountryByIsoCode(isoCode: String): CountrySpace = countriesRepository.getCountryByIsoCode(isoCode)

}
