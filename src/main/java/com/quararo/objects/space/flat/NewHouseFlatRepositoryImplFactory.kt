/*
 * Toothpick factory that builds NewHouseFlatRepositoryImpl from the scope it is given, fetching
 * Http and Box by their qualifier names and the currency repository by type.
 */
package com.quararo.objects.space.flat

import com.veltario.models.data.newcomplex.flat.NewHouseFlatsEntity
import com.quararo.parsecatalogs.catalogs.ParseCurrenciesCatalogRepository
import io.objectbox.Box
import network.Http
import toothpick.Factory
import toothpick.Scope

class `NewHouseFlatRepositoryImpl$$Factory` : Factory<NewHouseFlatRepositoryImpl> {

    /**
     * Box is looked up by its raw class, so the cast to Box<NewHouseFlatsEntity> is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): NewHouseFlatRepositoryImpl {
        val targetScope = getTargetScope(scope)
        return NewHouseFlatRepositoryImpl(
            spaceHttp = targetScope.getInstance(Http::class.java, "com.core.models.data.common.SpaceHttp"),
            newHouseFlatBox = targetScope.getInstance(Box::class.java, "com.veltario.models.di.FlatsListBox") as Box<NewHouseFlatsEntity>,
            currenciesCatalogRepository = targetScope.getInstance(ParseCurrenciesCatalogRepository::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * No scope or singleton annotation is reported, so Toothpick does not keep the repository as a
     * singleton.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
