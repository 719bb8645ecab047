/*
 * Toothpick factory that builds a CottageVillageRepositoryImpl from the given scope. It resolves
 * the Http bound under the SpaceHttp qualifier name and the currencies catalog repository.
 */
package com.quararo.objects.space.cottagevillage

import com.quararo.parsecatalogs.catalogs.ParseCurrenciesCatalogRepository
import network.Http
import toothpick.Factory
import toothpick.Scope

class `CottageVillageRepositoryImpl$$Factory` : Factory<CottageVillageRepositoryImpl> {

    public override fun createInstance(scope: Scope): CottageVillageRepositoryImpl {
        val targetScope = getTargetScope(scope)
        // The qualifier string must match the SpaceHttp annotation's full name, or a different
        // binding is looked up.
        val param1 = targetScope.getInstance(Http::class.java, "com.core.models.data.common.SpaceHttp")
        val param2 = targetScope.getInstance(ParseCurrenciesCatalogRepository::class.java)
        return CottageVillageRepositoryImpl(param1, param2)
    }

    /**
     * Both flags are false, so createInstance builds a new repository on each call.
     */
    public override fun hasScopeAnnotation(): Boolean {
        return false
    }

    public override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    public override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
