/*
 * Builds an EstateFeedbackRepository for Toothpick from an Http and the Box named by the
 * EstateProblemBox qualifier, both taken from the scope passed in. No scope or singleton
 * annotation is reported, so each createInstance call constructs a new repository.
 */
package com.mirarel.data.estate.feedback

import com.core.models.data.estate.feedback.EstateCatalogProblemEntity
import io.objectbox.Box
import network.Http
import toothpick.Factory
import toothpick.Scope

class `EstateFeedbackRepository$$Factory` : Factory<EstateFeedbackRepository> {

    /**
     * getInstance returns a raw Box, so narrowing it to Box<EstateCatalogProblemEntity> is
     * unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): EstateFeedbackRepository {
        val targetScope = getTargetScope(scope)
        return EstateFeedbackRepository(
            targetScope.getInstance(Http::class.java),
            targetScope.getInstance(Box::class.java, "com.core.models.di.EstateProblemBox") as Box<EstateCatalogProblemEntity>
        )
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
