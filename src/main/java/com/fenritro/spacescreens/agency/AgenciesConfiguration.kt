/*
 * Configures a multi-choice agency picker whose pages come from AgencyInteractor rather than a
 * fixed list. requestPage asks for one page of agencies in params.cityId matching the query and
 * maps each into a check cell keyed by agency id.
 */
package com.fenritro.spacescreens.agency

import com.core.stuffs.pagination.PaginationParams
import com.veltario.coreandroid.recycler.screensconstructor.element.CheckCellElement
import com.quararo.catalogs.space.agency.AgencyInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import io.reactivex.Single

class AgenciesConfiguration(
    private val agencyInteractor: AgencyInteractor,
    override val params: AgenciesParams
) : Configuration<AgenciesParams>() {

    override val mode = ChoiceMode.MULTI

    override val titleRes = R.string.shared_agency

    override val hintRes: Int? = titleRes

    override fun requestPage(page: Int, query: String): Single<List<Any>> {
        // Page size is fixed at 15; how page and query turn into a request is left to
        // PaginationParams.create.
        val paginationParams = PaginationParams.create(page, 15, query)

        return agencyInteractor.getAgencies(
            params.cityId,
            paginationParams
        ).map { agencies ->
            agencies.map { agency ->
                CheckCellElement(
                    id = agency.id,
                    firstText = agency.name
                )
            }
        }
    }
}
