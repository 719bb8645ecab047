/*
 * Describes a multi-choice street filter. Like the single-choice street picker, it loads pages of
 * 50 streets matching the query, from the whole city or from the listed districts. Each street
 * shows as a check row, so several can be picked.
 */
package com.fenritro.screens.address.street

import com.core.models.data.street.Street
import com.core.stuffs.pagination.PaginationParams
import com.veltario.coreandroid.recycler.screensconstructor.element.CheckCellElement
import com.quararo.catalogs.street.StreetInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration

import io.reactivex.Single

class StreetsConfiguration(
    private val streetInteractor: StreetInteractor,
    override val params: StreetsParams
) : Configuration<StreetsParams>() {

    override val mode: ChoiceMode = ChoiceMode.MULTI
    override val titleRes: Int? = R.string.filter_by_streets
    override val hintRes: Int? = titleRes

    override fun requestPage(page: Int, query: String): Single<List<Any>> {
            val districts = params.districts
            // Offset is (page - 1) * 50, so page 2 starts at 50.
            val paginationParams = PaginationParams(50, (page - 1) * 50, query)
            // Districts in the params take precedence; only an empty list falls back to the
            // city-wide query by cityId.
            return when (districts.isEmpty()) {
                true -> requestAll(params.cityId, paginationParams)
                false -> requestByDistricts(districts, paginationParams)
            }.map { streets ->
                streets.map { street -> CheckCellElement(id = street.id, firstText = street.title) }
            }
    }

    private fun requestAll(cityId: Long, params: PaginationParams): Single<List<Street>> {
        return streetInteractor.getByCityId(cityId, params)
    }

    private fun requestByDistricts(districts: List<Long>, params: PaginationParams): Single<List<Street>> {
        return streetInteractor.getByDistricts(districts, params)
    }
}
