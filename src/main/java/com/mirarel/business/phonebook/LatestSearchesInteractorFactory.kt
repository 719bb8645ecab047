/*
 * Toothpick factory that resolves LatestSearchesRepository from the given scope and wraps it in a
 * new LatestSearchesInteractor. getTargetScope returns that scope unchanged, and both annotation
 * flags are false, so no scoping or singleton is declared.
 */
package com.mirarel.business.phonebook

import com.mirarel.data.phonebook.LatestSearchesRepository
import toothpick.Factory
import toothpick.Scope

class `LatestSearchesInteractor$$Factory` : Factory<LatestSearchesInteractor> {
    override fun createInstance(scope: Scope): LatestSearchesInteractor {
        val instance = getTargetScope(scope).getInstance(LatestSearchesRepository::class.java)
        return LatestSearchesInteractor(instance)
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

}
