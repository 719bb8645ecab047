/*
 * Builds SpecialistRepositoryImpl for Toothpick from the scope it is given. It fetches the Box
 * bound under the SpecialistBox name and the Http instance. It declares no scope or singleton
 * annotation.
 */
package com.quararo.specialist

import io.objectbox.Box
import com.core.models.data.specialist.SpecialistEntity
import network.Http
import toothpick.Factory
import toothpick.Scope

class `SpecialistRepositoryImpl$$Factory` : Factory<SpecialistRepositoryImpl> {

    @Suppress("UNCHECKED_CAST")
    public override fun createInstance(scope: Scope): SpecialistRepositoryImpl {
        val targetScope = getTargetScope(scope)
        // The class-based lookup returns a raw Box, so it is cast unchecked to
        // Box<SpecialistEntity>.
        return SpecialistRepositoryImpl(targetScope.getInstance(Box::class.java, "com.core.models.di.SpecialistBox") as Box<SpecialistEntity>, targetScope.getInstance(Http::class.java))
    }

    public override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    public override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    public override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
