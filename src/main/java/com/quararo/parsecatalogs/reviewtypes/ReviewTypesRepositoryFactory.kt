/*
 * Builds a ReviewTypesRepository for Toothpick by resolving its three dependencies from the scope
 * it is given.
 */
package com.quararo.parsecatalogs.reviewtypes

import android.content.res.AssetManager
import com.veltario.models.data.review.type.ReviewTypeEntity
import com.veltario.models.di.ReviewTypesBox
import com.google.gson.Gson
import io.objectbox.Box
import toothpick.Factory
import toothpick.Scope

/**
 * Фабрика для создания [ReviewTypesRepository]
 */
class `ReviewTypesRepository$$Factory` : Factory<ReviewTypesRepository> {

    override fun createInstance(scope: Scope): ReviewTypesRepository {
        val gson = getTargetScope(scope).getInstance(Gson::class.java)
        val assetManager = getTargetScope(scope).getInstance(AssetManager::class.java)
        // The box is looked up by the ReviewTypesBox name. Because of type erasure, the cast to
        // Box<ReviewTypeEntity> is unchecked, so a box of another entity bound under that name
        // would fail only when its elements are used.
        @Suppress("UNCHECKED_CAST")
        val box =
            getTargetScope(scope).getInstance(Box::class.java, ReviewTypesBox::class.java.name) as Box<ReviewTypeEntity>

        return ReviewTypesRepository(gson, assetManager, box)
    }

    /**
     * Returning the given scope means every dependency above comes from the caller's scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
