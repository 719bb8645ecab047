/*
 * Toothpick factory for CountryRepositoryImpl. It resolves the Box bound under the CountryBox
 * class name from the given scope and passes it to a new repository.
 */
package com.quararo.catalogs.country

import com.core.models.data.country.CountryEntity
import com.core.models.di.CountryBox

import io.objectbox.Box

import toothpick.Factory
import toothpick.Scope

class `CountryRepositoryImpl$$Factory` : Factory<CountryRepositoryImpl> {
    override fun createInstance(scope: Scope): CountryRepositoryImpl {
        // The lookup takes the raw Box class plus the qualifier name, so the generic type is
        // restored only by the unchecked cast.
        val countryBox = getTargetScope(scope).getInstance(
            Box::class.java,
            CountryBox::class.java.name
        ) as Box<CountryEntity>
        return CountryRepositoryImpl(countryBox)
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
