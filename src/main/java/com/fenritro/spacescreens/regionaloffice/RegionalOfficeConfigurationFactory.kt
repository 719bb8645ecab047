/*
 * Builds RegionalOfficeConfiguration for Toothpick from RegionalOfficeParams and an
 * AddressInteractor resolved from the scope passed in. Unlike the other factories, the params come
 * first here, since that is the constructor's order.
 */
package com.fenritro.spacescreens.regionaloffice

import com.core.stuffs.pagination.PaginationParams
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.veltario.models.data.offices.OfficeSpace
import com.dorroro.address.business.AddressInteractor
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
class `RegionalOfficeConfiguration$$Factory` : Factory<RegionalOfficeConfiguration> {

    override fun createInstance(scope: Scope): RegionalOfficeConfiguration {
        val targetScope = getTargetScope(scope)
        // Swapping these two lines would break the build, because the constructor expects the
        // params first.
        return RegionalOfficeConfiguration(
            targetScope.getInstance(RegionalOfficeParams::class.java),
            targetScope.getInstance(AddressInteractor::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Both flags are false, so Toothpick calls createInstance for each request.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
