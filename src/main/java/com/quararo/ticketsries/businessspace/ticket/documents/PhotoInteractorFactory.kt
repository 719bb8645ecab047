/*
 * Tells Toothpick how to build a PhotoInteractor: createInstance pulls PhotoRepository from the
 * target scope, which is the scope passed in.
 */
package com.quararo.ticketsries.businessspace.ticket.documents

import com.quararo.ticketsries.dataspace.ticket.documents.PhotoRepository

import toothpick.Factory
import toothpick.Scope

// Toothpick resolves factories reflectively by the "$$Factory" suffix
class `PhotoInteractor$$Factory`: Factory<PhotoInteractor> {

    override fun createInstance(scope: Scope): PhotoInteractor {
        return PhotoInteractor(getTargetScope(scope).getInstance(PhotoRepository::class.java))
    }

    /**
     * Returning false for both flags marks the class as unscoped, so Toothpick calls
     * createInstance again for each injection instead of reusing one PhotoInteractor.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}
