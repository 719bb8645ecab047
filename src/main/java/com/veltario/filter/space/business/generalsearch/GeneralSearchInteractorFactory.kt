/*
 * Toothpick factory that builds GeneralSearchInteractor by resolving each of its ten constructor
 * dependencies from the scope it is asked to create the instance in. It reports no scope or
 * singleton annotation, so the interactor is created in the requesting scope rather than a fixed
 * one.
 */
package com.veltario.filter.space.business.generalsearch

import com.core.stuffs.resources.ResourceManager
import com.quararo.catalogs.space.CatalogsInteractor
import com.quararo.catalogs.space.addresscomponents.AddressComponentsInteractor
import com.quararo.catalogs.space.builder.BuilderInteractor
import com.quararo.catalogs.space.street.StreetInteractor
import com.quararo.objects.space.newcomplex.NewComplexCatalogInteractor
import com.quararo.objects.space.newcomplex.NewComplexInteractor
import com.quararo.parsecatalogs.currency.CurrenciesInteractor
import com.quararo.parsecatalogs.metro.MetroStationInteractor
import com.dratatix.KeyValueStorage
import toothpick.Factory
import toothpick.Scope

/**
 * Фабрика для интерактора общего поиска
 */
class `GeneralSearchInteractor$$Factory` : Factory<GeneralSearchInteractor> {

    /**
     * The incoming scope is returned unchanged, so dependencies are looked up from the caller's
     * scope and its parents.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Returning false means Toothpick is not told to keep one interactor per scope.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    /**
     * Returning false means no scope annotation binds this class, which is why getTargetScope can
     * pass the incoming scope through.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun createInstance(scope: Scope): GeneralSearchInteractor {
        val targetScope = getTargetScope(scope)
        // Named arguments tie each resolved instance to its parameter, so reordering the
        // constructor keeps the mapping correct. A new constructor parameter still needs its own
        // getInstance call here.
        return GeneralSearchInteractor(metroStationInteractor = targetScope.getInstance(MetroStationInteractor::class.java),
                builderInteractor = targetScope.getInstance(BuilderInteractor::class.java),
                newComplexInteractor = targetScope.getInstance(NewComplexInteractor::class.java),
                addressComponentsInteractor = targetScope.getInstance(AddressComponentsInteractor::class.java),
                streetInteractor = targetScope.getInstance(StreetInteractor::class.java),
                newComplexCatalogInteractor = targetScope.getInstance(NewComplexCatalogInteractor::class.java),
                catalogsInteractor = targetScope.getInstance(CatalogsInteractor::class.java),
                currenciesInteractor = targetScope.getInstance(CurrenciesInteractor::class.java),
                resourceManager = targetScope.getInstance(ResourceManager::class.java),
                keyValueStorage = targetScope.getInstance(KeyValueStorage::class.java))
    }
}
