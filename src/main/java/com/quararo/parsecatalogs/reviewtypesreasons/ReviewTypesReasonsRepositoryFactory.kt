/*
 * Builds a ReviewTypesReasonsRepository for Toothpick, resolving Gson, AssetManager and two
 * ObjectBox boxes from the given scope.
 */
package com.quararo.parsecatalogs.reviewtypesreasons

import android.content.res.AssetManager
import com.veltario.models.data.review.reason.ReviewTypesReasonEntity
import com.veltario.models.data.review.type.ReviewTypeEntity
import com.veltario.models.di.ReviewTypesBox
import com.veltario.models.di.ReviewTypesReasonBox
import com.google.gson.Gson
import io.objectbox.Box
import toothpick.Factory
import toothpick.Scope

/**
 * Фабрика для создания [ReviewTypesReasonsRepository]
 */
class `ReviewTypesReasonsRepository$$Factory` : Factory<ReviewTypesReasonsRepository> {

    /**
     * Covers both unchecked casts below; erasure means the entity type of each box is not checked
     * here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): ReviewTypesReasonsRepository {
        val gson = getTargetScope(scope).getInstance(Gson::class.java)
        val assetManager = getTargetScope(scope).getInstance(AssetManager::class.java)
        // Resolved by the ReviewTypesReasonBox name; the two boxes are both requested as the raw
        // Box class and differ only by this name.
        val box =
            getTargetScope(scope).getInstance(
                Box::class.java,
                ReviewTypesReasonBox::class.java.name
            ) as Box<ReviewTypesReasonEntity>
        // Resolved under the ReviewTypesBox name, the same binding the ReviewTypesRepository
        // factory uses, so both repositories read one review types box.
        val reviewTypesBox =
            getTargetScope(scope).getInstance(
                Box::class.java,
                ReviewTypesBox::class.java.name
            ) as Box<ReviewTypeEntity>

        return ReviewTypesReasonsRepository(gson, assetManager, box, reviewTypesBox)
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
