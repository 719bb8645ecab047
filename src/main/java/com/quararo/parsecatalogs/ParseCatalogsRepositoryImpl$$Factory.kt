/*
 * Toothpick factory for ParseCatalogsRepositoryImpl. It fetches the city and currency ObjectBox
 * boxes from the given scope by name and passes them to the constructor in that order. It declares
 * no scope and no singleton.
 */
package com.quararo.parsecatalogs

import com.core.models.data.city.CitySpaceEntity
import com.core.models.data.currency.CurrencySpaceEntity

import io.objectbox.Box

import toothpick.Factory
import toothpick.Scope

class `ParseCatalogsRepositoryImpl$$Factory` : Factory<ParseCatalogsRepositoryImpl> {

    /**
     * The suppression is needed because the typed Box casts below cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope?): ParseCatalogsRepositoryImpl {
        // The !! throws on a null scope. Because generics are erased, a box bound with another
        // element type passes the cast and fails only when it is used.
        val targetScope = getTargetScope(scope)!!
        // Boxes are bound under the qualifier annotation names
        return ParseCatalogsRepositoryImpl(
                targetScope.getInstance(Box::class.java, "com.core.models.di.CitySpaceBox") as Box<CitySpaceEntity>,
                targetScope.getInstance(Box::class.java, "com.core.models.di.CurrencySpaceBox") as Box<CurrencySpaceEntity>
        )
    }

    override fun hasScopeAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope?): Scope? {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
