/*
 * Builds a BaseNewComplexRepositoryImpl for Toothpick from the unnamed Http client, the
 * ResourceManager, the ObjectBox box named by the NewcomplexBox qualifier and the
 * SpecialistRepository, in constructor order.
 */
package com.quararo.objects.newcomplex

import com.core.models.data.common.Count
import com.core.models.data.estate.ObjectCoordinates
import com.core.models.data.estate.ObjectCoordinatesResponse
import com.core.models.data.estate.toDomain
import com.core.models.data.filter.toDomain
import com.core.models.data.newcomplex.NewComplex
import com.core.models.data.newcomplex.NewComplexEntity
import com.core.models.data.newcomplex.NewComplexResponse
import com.core.models.data.newcomplex.actions.NewComplexActionsDiscountResponse
import com.core.models.data.newcomplex.actions.NewComplexActionsDiscounts
import com.core.models.data.projectDeclaration.ProjectDeclaration
import com.core.models.data.projectDeclaration.ProjectDeclarationResponse
import com.core.models.data.specialist.Specialist
import com.core.models.di.NewcomplexBox
import com.core.stuffs.network.CountData
import com.core.stuffs.network.WithBuilder
import com.core.stuffs.network.select
import com.core.stuffs.pagination.PaginationParams
import com.core.stuffs.resources.ResourceManager
import com.quararo.specialist.SpecialistRepository
import io.objectbox.Box
import io.reactivex.Single
import javax.inject.Inject
import network.Http
import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick finds this factory by the "$$Factory" class name suffix; the dependencies come from the
 * given scope in constructor order.
 */
class `BaseNewComplexRepositoryImpl$$Factory` : Factory<BaseNewComplexRepositoryImpl> {

    /**
     * The box comes back as a raw Box and is cast to Box<NewComplexEntity>; erasure means only the
     * Box type is checked, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): BaseNewComplexRepositoryImpl {
        val targetScope = getTargetScope(scope)
        // Only the box is looked up by name, so the qualifier string alone picks the new-complex
        // box out of any other Box bindings in the scope.
        return BaseNewComplexRepositoryImpl(
            targetScope.getInstance(Http::class.java),
            targetScope.getInstance(ResourceManager::class.java),
            targetScope.getInstance(Box::class.java, "com.core.models.di.NewcomplexBox") as Box<NewComplexEntity>,
            targetScope.getInstance(SpecialistRepository::class.java)
        )
    }

    /**
     * Lookups go to the scope that asked, with no scope annotation sending them elsewhere.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
