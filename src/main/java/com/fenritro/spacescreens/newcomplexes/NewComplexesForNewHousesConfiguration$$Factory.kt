/*
 * Builds a NewComplexesForNewHousesConfiguration for Toothpick by looking up the catalog
 * interactor and the params in the given scope and passing both to the constructor.
 */
package com.fenritro.spacescreens.newcomplexes

import com.quararo.objects.space.newcomplex.NewComplexCatalogInteractor
import toothpick.Factory
import toothpick.Scope

// Toothpick resolves factories by the "$$Factory" class name.
class `NewComplexesForNewHousesConfiguration$$Factory` : Factory<NewComplexesForNewHousesConfiguration> {
    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun hasScopeAnnotation() = false

    /**
     * The scope is returned unchanged, so both dependencies are looked up in the caller's scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Each call builds a new instance, and nothing is kept here between calls.
     */
    override fun createInstance(scope: Scope): NewComplexesForNewHousesConfiguration {
        val targetScope = getTargetScope(scope)
        val newComplexCatalogInteractor = targetScope.getInstance(NewComplexCatalogInteractor::class.java)
        val params = targetScope.getInstance(NewComplexesForNewHousesParams::class.java)
        return NewComplexesForNewHousesConfiguration(newComplexCatalogInteractor, params)
    }
}
