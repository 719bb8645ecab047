/*
 * Builds RegionConfiguration for Toothpick from a RegionInteractor and RegionParams, both resolved
 * from the scope passed in. SelectorFragment's scope holds the RegionParams instance, bound under
 * its runtime class.
 */
package com.fenritro.spacescreens.region

import com.core.stuffs.pagination.PaginationParams
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.veltario.models.data.regions.Region
import com.quararo.catalogs.space.regions.RegionInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import com.fenritro.configuration.ConfigurationParams
import io.reactivex.Single
import javax.inject.Inject
import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick finds this factory by the "$$Factory" class name suffix; the dependencies come from the
 * given scope in constructor order.
 */
class `RegionConfiguration$$Factory` : Factory<RegionConfiguration> {

    override fun createInstance(scope: Scope): RegionConfiguration {
        val targetScope = getTargetScope(scope)
        // Interactor first, then params, matching the constructor.
        return RegionConfiguration(
            targetScope.getInstance(RegionInteractor::class.java),
            targetScope.getInstance(RegionParams::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Both flags are false, so a new configuration is made on each request.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
