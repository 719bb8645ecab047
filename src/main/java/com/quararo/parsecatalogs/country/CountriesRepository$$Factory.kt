/*
 * Toothpick factory that builds a CountriesRepository from the Box named by the CountrySpaceBox
 * qualifier in the calling scope.
 */
package com.quararo.parsecatalogs.country

import io.objectbox.Box
import com.core.models.data.country.CountrySpaceEntity
import com.core.models.di.CountrySpaceBox
import toothpick.Factory
import toothpick.Scope

class `CountriesRepository$$Factory` : Factory<CountriesRepository> {

  override fun createInstance(scope: Scope): CountriesRepository =
      getTargetScope(scope).getInstance(Box::class.java, CountrySpaceBox::class.java.name)
          .let {
            // Looking up by the raw Box class erases the type argument, hence the unchecked cast.
            @Suppress("UNCHECKED_CAST")
            CountriesRepository(it as Box<CountrySpaceEntity>)
          }

  override fun getTargetScope(scope: Scope): Scope =
      scope

  override fun hasScopeAnnotation() =
      false

  override fun hasProvidesSingletonInScopeAnnotation() =
      false
}
