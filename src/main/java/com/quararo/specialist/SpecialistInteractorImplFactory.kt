/*
 * A Toothpick factory that builds SpecialistInteractorImpl by resolving SpecialistRepository from
 * the given scope, which it uses unchanged as the target scope, and it reports neither a scope nor
 * a singleton annotation.
 */
package com.quararo.specialist

import toothpick.Factory
import toothpick.Scope

class `SpecialistInteractorImpl$$Factory`: Factory<SpecialistInteractorImpl> {

    override fun createInstance(scope: Scope): SpecialistInteractorImpl {
        val repository = getTargetScope(scope).getInstance(SpecialistRepository::class.java)
        return SpecialistInteractorImpl(repository)
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
