/*
 * Creates a LawyerQueueInteractor for Toothpick by fetching a LawyerQueueRepository from the given
 * scope and handing it to the constructor.
 */
package com.mirarel.business.lawyerqueue

import toothpick.Factory
import toothpick.Scope

class `LawyerQueueInteractor$$Factory` : Factory<LawyerQueueInteractor> {
    override fun createInstance(scope: Scope): LawyerQueueInteractor {
        val lawyerQueueRepository = getTargetScope(scope).getInstance(
            com.mirarel.data.lawyerqueue.LawyerQueueRepository::class.java
        )
        return com.mirarel.business.lawyerqueue.LawyerQueueInteractor(
            lawyerQueueRepository
        )
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Both flags return false, so Toothpick builds a new interactor on each request instead of
     * caching one.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
