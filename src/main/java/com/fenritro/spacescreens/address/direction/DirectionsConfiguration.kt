/*
 * Supplies a multi-choice list screen of a city's directions. Each page request first resolves the
 * related city from params.cityId, then asks for that city's directions in pages of 50 filtered by
 * the query. Each direction becomes a check cell keyed by its id.
 */
package com.fenritro.spacescreens.address.direction

import com.core.stuffs.pagination.PaginationParams
import com.veltario.coreandroid.recycler.screensconstructor.element.CheckCellElement
import com.quararo.catalogs.space.direction.DirectionInteractor
import com.quararo.parsecatalogs.relatedcities.RelatedCitiesInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration

import io.reactivex.Single

class DirectionsConfiguration(
    private val relatedCitiesInteractor: RelatedCitiesInteractor,
    private val directionInteractor: DirectionInteractor,
    override val params: DirectionsParams
) : Configuration<DirectionsParams>() {

    override val mode: ChoiceMode = ChoiceMode.MULTI

    override val titleRes: Int = R.string.shared_direction

    /**
     * The search hint reuses the title string resource.
     */
    override val hintRes: Int = titleRes

    override fun requestPage(page: Int, query: String): Single<List<Any>> {
        return relatedCitiesInteractor
            .getById(params.cityId)
            .flatMap {
                // Directions are fetched by the id the related-city lookup returns, not by
                // params.cityId directly.
                directionInteractor.getByCityId(
                    it.id,
                    PaginationParams.create(page, 50, query)
                )
            }
            .map {
                it.map { direction ->
                    CheckCellElement(id = direction.id, firstText = direction.title)
                }
            }
    }

}
