/*
 * Builds a DocumentDataInteractor for Toothpick, taking its DocumentDataRepository from the same
 * scope the request came through.
 */
package com.quararo.documentscanner.storage

import toothpick.Factory
import toothpick.Scope

// Toothpick resolves factories by the "$$Factory" class name suffix.
class `DocumentDataInteractor$$Factory` : Factory<DocumentDataInteractor> {

    //region Public Methods

    override fun createInstance(scope: Scope): DocumentDataInteractor {
        return DocumentDataInteractor(
            documentDataRepository = getTargetScope(scope).getInstance(
                DocumentDataRepository::class.java
            )
        )
    }

    /**
     * With no scope annotation and no singleton flag, Toothpick caches nothing, so every lookup
     * creates a new interactor.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    //endregion
}
