/*
 * Provides a multi-choice district picker: requestPage loads the districts of params.cityId,
 * passing params.tracts along, 50 per page, and maps each one to a check cell showing the district
 * title under its id. The nested factory takes DistrictInteractor and DistrictsParams from the
 * scope passed to createInstance, which getTargetScope returns unchanged, so both must be bound
 * there.
 */
package com.fenritro.screens.address.district

import com.core.stuffs.pagination.PaginationParams
import com.veltario.coreandroid.recycler.screensconstructor.element.CheckCellElement
import com.quararo.catalogs.district.DistrictInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import io.reactivex.Single
import toothpick.Scope

class DistrictsConfiguration(private val districtInteractor: DistrictInteractor,
                             override val params: DistrictsParams
) : Configuration<DistrictsParams>() {

    override val mode = ChoiceMode.MULTI
    override val titleRes = R.string.shared_district
    override val hintRes = titleRes

    /**
     * Pages start at 1: page 2 maps to (2 - 1) * 50 = 50 and page 4 to 150 in the second
     * PaginationParams argument.
     */
    override fun requestPage(page: Int, query: String): Single<List<Any>> {
        return districtInteractor.getByCityId(params.cityId, params.tracts, PaginationParams(50, (page - 1) * 50, query))
            .map { list -> list.map { CheckCellElement(id = it.id, firstText = it.title) } }
    }

    // Binary name is DistrictsConfiguration$$Factory, the name Toothpick looks up
    class `$Factory`: toothpick.Factory<DistrictsConfiguration> {
        override fun createInstance(scope: Scope): DistrictsConfiguration {
            val targetScope = getTargetScope(scope)

            return DistrictsConfiguration(
                districtInteractor = targetScope.getInstance(DistrictInteractor::class.java),
                params = targetScope.getInstance(DistrictsParams::class.java)
            )
        }

        override fun getTargetScope(scope: Scope): Scope {
            return scope
        }

        /**
         * Both flags are false, so Toothpick neither caches the instance as a scope singleton nor
         * ties the factory to a particular scope.
         */
        override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
            return false
        }

        override fun hasScopeAnnotation(): Boolean {
            return false
        }

    }
}
