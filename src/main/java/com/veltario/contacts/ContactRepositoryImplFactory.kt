/*
 * Toothpick factory that builds ContactRepositoryImpl by taking SpecialistRepository and Http from
 * the scope it is given.
 */
package com.veltario.contacts

import com.quararo.specialist.SpecialistRepository
import network.Http
import toothpick.Factory
import toothpick.Scope

// Toothpick resolves this factory by its class name.
class `ContactRepositoryImpl$$Factory` : Factory<ContactRepositoryImpl> {
    override fun createInstance(scope: Scope): ContactRepositoryImpl {
        val targetScope = getTargetScope(scope)
        val specialistRepository = targetScope.getInstance(SpecialistRepository::class.java)
        val http = targetScope.getInstance(Http::class.java)

        return ContactRepositoryImpl(
            specialistRepository = specialistRepository,
            http = http
        )
    }

    /**
     * Returns the scope unchanged, so both dependencies are looked up in the caller's scope.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Both flags are false, so this factory declares no singleton or scope annotation for
     * ContactRepositoryImpl.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
