/*
 * Builds a GeneralSearchInteractor for the Toothpick dependency-injection library. createInstance
 * asks the scope it is given for each of the eleven collaborators and passes them to the
 * constructor in parameter order. The three overrides report that the class carries no scope
 * annotations, so the scope passed in is the only one used.
 */
package com.veltario.filter.business.generalsearch

import com.core.stuffs.resources.ResourceManager
import com.quararo.catalogs.builder.BuilderInteractor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.catalogs.district.DistrictInteractor
import com.quararo.catalogs.metro.MetroStationInteractor
import com.quararo.catalogs.street.StreetInteractorImpl
import com.quararo.catalogs.tract.TractInteractorImpl
import com.quararo.objects.create.definitionobject.DefinitionObjectInteractor
import com.quararo.objects.newcomplex.NewComplexInteractor
import com.quararo.objects.newhouseinnewcomplex.NewHouseInNewComplexInteractor
import com.dratatix.KeyValueStorage

import toothpick.Factory
import toothpick.Scope

class `GeneralSearchInteractor$$Factory` : Factory<GeneralSearchInteractor> {
    override fun createInstance(scope: Scope): GeneralSearchInteractor {
        // The target scope is the scope passed in, so every dependency below is looked up in the
        // caller's scope, which must be able to supply all eleven types.
        val targetScope = getTargetScope(scope)
        // Each lookup must succeed before construction; if any type is missing from the scope,
        // createInstance fails and no interactor is built.
        val districtInteractor = targetScope.getInstance(DistrictInteractor::class.java)
        val tractInteractorImpl = targetScope.getInstance(TractInteractorImpl::class.java)
        val metroStationInteractor = targetScope.getInstance(MetroStationInteractor::class.java)
        val streetInteractor = targetScope.getInstance(StreetInteractorImpl::class.java)
        val builderInteractor = targetScope.getInstance(BuilderInteractor::class.java)
        val newComplexInteractor = targetScope.getInstance(NewComplexInteractor::class.java)
        val newHouseInNewComplexInteractor = targetScope.getInstance(NewHouseInNewComplexInteractor::class.java)
        val definitionObjectInteractor = targetScope.getInstance(DefinitionObjectInteractor::class.java)
        val currencyInteractor = targetScope.getInstance(CurrencyInteractor::class.java)
        val resourceManager = targetScope.getInstance(ResourceManager::class.java)
        val keyValueStorage = targetScope.getInstance(KeyValueStorage::class.java)
        // Arguments follow the constructor's parameter order. The two catalog types
        // (TractInteractorImpl and StreetInteractorImpl) are requested as concrete classes rather
        // than interfaces, so the scope must be able to supply those exact classes.
        return GeneralSearchInteractor(
            districtInteractor,
            tractInteractorImpl,
            metroStationInteractor,
            streetInteractor,
            builderInteractor,
            newComplexInteractor,
            newHouseInNewComplexInteractor,
            definitionObjectInteractor,
            currencyInteractor,
            resourceManager,
            keyValueStorage
        )
    }

    /**
     * Returning false tells Toothpick the class has no scope annotation, so no particular scope is
     * required to hold it.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    /**
     * Returning false means the instance is not kept as a singleton in a scope, so each request
     * builds a new one.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(rootScope: Scope): Scope {
        return rootScope
    }
}
