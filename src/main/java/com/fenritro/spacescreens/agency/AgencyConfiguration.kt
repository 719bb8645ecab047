/*
 * Drives a single-choice agency picker for a city: each page asks for up to 50 agencies matching
 * the query, remembers them and shows them as radio cells. The title and hint come from params
 * when they are set and otherwise fall back to the shared agency string. mapResult returns the ids
 * or the remembered Agency objects, as params.returnType says.
 */
package com.fenritro.spacescreens.agency

import com.core.stuffs.pagination.PaginationParams
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.veltario.models.data.agencies.Agency
import com.quararo.catalogs.space.agency.AgencyInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import com.fenritro.configuration.ConfigurationParams
import io.reactivex.Single

class AgencyConfiguration(
    private val agencyInteractor: AgencyInteractor, override val params: AgencyParams
) : Configuration<AgencyParams>() {

    override val mode: ChoiceMode = ChoiceMode.SINGLE_WITH_EXIT
    override val titleRes: Int = params.titleRes ?: R.string.shared_agency
    override val hintRes: Int = params.hintRes ?: R.string.shared_agency

    private val agencies = mutableListOf<Agency>()

    override fun requestPage(page: Int, query: String): Single<List<Any>> {
        return agencyInteractor.getAgencies(params.cityId, PaginationParams.create(page, 50, query))
            .doOnSuccess { agencies.addAll(it) }
            .map { list -> list.map { RadioCellElement(it.id, it.name) } }
    }

    // Returns either the selected ids or the matching loaded agencies, depending on the requested return type
    override fun mapResult(result: List<Long>): Single<Any> = Single.fromCallable {
        when (params.returnType) {
            ConfigurationParams.ReturnType.ID -> result
            // Only agencies already loaded by requestPage can be returned, and a selected id whose
            // agency was never fetched is left out without any error.
            ConfigurationParams.ReturnType.VALUE -> agencies.filter { it.id in result }.distinctBy { it.id }
        }
    }
}
