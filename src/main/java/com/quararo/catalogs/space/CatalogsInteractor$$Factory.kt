/*
 * Builds CatalogsInteractor instances for the Toothpick injector by fetching CatalogsRepository
 * from the given scope and passing it to the constructor.
 */
package com.quararo.catalogs.space

import toothpick.Factory
import toothpick.Scope

// Toothpick resolves factories by the "<Class>$$Factory" name.
class `CatalogsInteractor$$Factory` : Factory<CatalogsInteractor> {

    /**
     * Returns the scope unchanged, so the repository is looked up where injection was requested.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun createInstance(scope: Scope): CatalogsInteractor {
        val repository = getTargetScope(scope).getInstance(CatalogsRepository::class.java)
        return CatalogsInteractor(repository)
    }

    /**
     * createInstance builds a new interactor on every call.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

}
