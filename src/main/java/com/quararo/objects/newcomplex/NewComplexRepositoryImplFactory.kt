/*
 * Toothpick factory that assembles NewComplexRepositoryImpl from four lookups in the given scope,
 * which it uses unchanged. It declares no scope annotation and no singleton caching.
 */
package com.quararo.objects.newcomplex

import com.core.models.data.newcomplex.NewComplexEntity
import com.core.stuffs.resources.ResourceManager
import com.quararo.specialist.SpecialistRepository

import io.objectbox.Box

import network.Http

import toothpick.Factory
import toothpick.Scope

class `NewComplexRepositoryImpl$$Factory` : Factory<NewComplexRepositoryImpl> {
    override fun createInstance(scope: Scope): NewComplexRepositoryImpl {
        val targetScope = getTargetScope(scope)
        // The box is fetched by the raw Box class plus the name of the @NewcomplexBox qualifier,
        // then cast to Box<NewComplexEntity>. Erasure leaves the element type unchecked at
        // runtime, so a wrongly typed binding under that name fails only when the box is used.
        return NewComplexRepositoryImpl(
            targetScope.getInstance(Http::class.java),
            targetScope.getInstance(ResourceManager::class.java),
            targetScope.getInstance(SpecialistRepository::class.java),
            targetScope.getInstance(Box::class.java, "com.core.models.di.NewcomplexBox") as Box<NewComplexEntity>
        )
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

}
