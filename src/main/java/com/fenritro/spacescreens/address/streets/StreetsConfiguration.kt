/*
 * Drives a multi-choice street picker. requestPage fetches and caches streets for the address
 * components, and mapResult turns chosen ids back into Street objects from that cache or from the
 * preselected streets in params.
 */
package com.fenritro.spacescreens.address.streets

import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.address.street.Street
import com.quararo.catalogs.space.street.StreetInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import io.reactivex.Single

class StreetsConfiguration(
    private val streetInteractor: StreetInteractor,
    override val params: StreetsParams
) : Configuration<StreetsParams>() {

    override val mode = ChoiceMode.MULTI
    override val titleRes = R.string.shared_street_simple
    override val hintRes = titleRes

    /**
     * Every Street received by requestPage is appended here so mapResult can resolve ids without
     * another request.
     */
    private val streets = mutableListOf<Street>()

    override fun requestPage(page: Int, query: String): Single<List<Any>> {
        // Page size is fixed at 50, and the raw streets are cached before being mapped to cells.
        return streetInteractor
            .getByCityIdAndDistrictId(
                params.addressComponents,
                PaginationParams.create(page, 50, query)
            )
            .doOnSuccess { streets.addAll(it) }
            .map(StreetsMapList(mapper = StreetCellMapper()))
    }

    override fun mapResult(result: List<Long>): Single<Any> {
        return Single.fromCallable {
            // Checks loaded pages first, then params; ids found in neither are dropped by
            // mapNotNull.
            result.mapNotNull { id ->
                streets.firstOrNull { it.id == id } ?: getStreetById(id)
            }
        }
    }

    private fun getStreetById(id: Long): Street? {
        // Assumes selectedStreets is in the same order as selectedIds. An unknown id gives -1, so
        // getOrNull yields null.
        val index = params.selectedIds.indexOf(id)
        return params.selectedStreets.getOrNull(index)?.toDomain()
    }
}
