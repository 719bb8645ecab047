/*
 * Provides a single-choice district picker for one city: requestPage fetches the districts of
 * params.cityId in pages of 50 and maps each one to a radio cell keyed by district id and labelled
 * by its title. The nested factory builds the configuration from the Toothpick scope it is given,
 * so DistrictInteractor and DistrictParams must both be bound there first.
 */
package com.fenritro.screens.address.district

import com.core.stuffs.pagination.PaginationParams
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.quararo.catalogs.district.DistrictInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import io.reactivex.Single
import toothpick.Scope

class DistrictConfiguration(private val districtInteractor: DistrictInteractor,
                            override val params: DistrictParams
) : Configuration<DistrictParams>() {

    override val mode = ChoiceMode.SINGLE_WITH_EXIT
    override val titleRes = R.string.shared_district
    /**
     * The search hint reuses the title's string resource.
     */
    override val hintRes = titleRes

    /**
     * Pages count from 1: page 1 maps to offset (1 - 1) * 50 = 0 and page 3 to 100. An empty list
     * goes in the slot where DistrictsConfiguration passes its tracts.
     */
    override fun requestPage(page: Int, query: String): Single<List<Any>> {
        return districtInteractor.getByCityId(params.cityId, listOf(), PaginationParams(50, (page - 1) * 50, query))
            .map { list -> list.map { RadioCellElement(it.id, it.title) } }
    }

    // Binary name is DistrictConfiguration$$Factory, the name Toothpick looks up
    class `$Factory`: toothpick.Factory<DistrictConfiguration> {
        override fun createInstance(scope: Scope): DistrictConfiguration {
            val targetScope = getTargetScope(scope)

            return DistrictConfiguration(
                districtInteractor = targetScope.getInstance(DistrictInteractor::class.java),
                params = targetScope.getInstance(DistrictParams::class.java)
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
}
