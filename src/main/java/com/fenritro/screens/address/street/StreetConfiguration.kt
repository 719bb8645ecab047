/*
 * Describes a single-choice street picker that loads streets matching the query in pages of 50,
 * either across a whole city or within chosen districts. Each street shows as a radio row with its
 * id and title, and picking one exits.
 */
package com.fenritro.screens.address.street

import com.core.stuffs.pagination.PaginationParams
import com.core.models.data.street.Street
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.quararo.catalogs.street.StreetInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration

import io.reactivex.Single

class StreetConfiguration(
    private val streetInteractor: StreetInteractor,
    override val params: StreetParams
) : Configuration<StreetParams>() {

    override val mode: ChoiceMode = ChoiceMode.SINGLE_WITH_EXIT
    override val titleRes: Int? = R.string.shared_street_simple
    override val hintRes: Int? = titleRes

    override fun requestPage(page: Int, query: String): Single<List<Any>> {
        val districts = params.districts
        // Pages count from 1: page 1 asks for offset 0, and page 3 for offset 100.
        val paginationParams = PaginationParams(50, (page - 1) * 50, query)
        // An empty districts list means the whole city; when districts are given, cityId is not
        // used.
        return when (districts.isEmpty()) {
            true -> requestAll(params.cityId, paginationParams)
            false -> requestByDistricts(districts, paginationParams)
        }.map { streets -> streets.map { RadioCellElement(it.id, it.title) } }
    }

    private fun requestAll(cityId: Long, params: PaginationParams): Single<List<Street>> {
        return streetInteractor.getByCityId(cityId, params)
    }

    private fun requestByDistricts(districts: List<Long>, params: PaginationParams): Single<List<Street>> {
        return streetInteractor.getByDistricts(districts, params)
    }
}
