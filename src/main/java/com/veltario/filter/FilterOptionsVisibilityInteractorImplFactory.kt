package com.veltario.filter

import com.core.models.mnemonics.estate.EstateClass
import com.quararo.catalogs.estatefilter.FilterOptionsVisibilityRepository
import javax.inject.Inject
import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick finds this factory by the "$$Factory" class name suffix; the dependencies come from the
 * given scope in constructor order.
 */
class `FilterOptionsVisibilityInteractorImpl$$Factory` : Factory<FilterOptionsVisibilityInteractorImpl> {

    override fun createInstance(scope: Scope): FilterOptionsVisibilityInteractorImpl {
        val targetScope = getTargetScope(scope)
        return FilterOptionsVisibilityInteractorImpl(
            targetScope.getInstance(FilterOptionsVisibilityRepository::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
