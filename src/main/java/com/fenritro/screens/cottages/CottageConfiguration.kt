/*
 * Supplies a single-choice, single-page list of cottage villages in one city, shown as radio
 * cells. requestPage picks one of two private queries by builderId, each builds an AND filter over
 * name and city, adding the builder when one is set, and the repository result is mapped to
 * RadioCellElement rows.
 */
package com.fenritro.screens.cottages

import com.core.models.data.cottagevillage.catalog.CottageVillageCatalog
import com.core.stuffs.network.FilterBuilder
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.pagination.PaginationParams
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.quararo.objects.cottagevillage.CottageVillageRepository
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import io.reactivex.Single

class CottageConfiguration(
        private val cottageVillageRepository: CottageVillageRepository,
        override val params: CottageParams
) : Configuration<CottageParams>() {

    override val mode: ChoiceMode = ChoiceMode.SINGLE_WITH_EXIT
    override val titleRes: Int = R.string.cottage_village_heading
    override val hintRes: Int = titleRes
    override val isSinglePage: Boolean = true


    private fun requestAll(
            params: CottageParams,
            paginationParams: PaginationParams
    ): Single<List<CottageVillageCatalog>> {
        val builder = FilterBuilder()
        // Both conditions sit inside one and block, so a village must match the query text and
        // also belong to the city.
        builder.and {
            builder.like("newcottage_name", paginationParams.query)
            builder.equals("city_id", params.cityId)
        }
        return cottageVillageRepository.getList(paginationParams, builder.build())
    }


    private fun requestByBuilder(
            params: CottageParams,
            paginationParams: PaginationParams
    ): Single<List<CottageVillageCatalog>> {
        val builder = FilterBuilder()
        // Same filter as requestAll plus the builder condition, so only that builder's villages in
        // the city come back.
        builder.and {
            builder.like("newcottage_name", paginationParams.query)
            builder.equals("city_id", params.cityId)
            builder.equals("builder_id", params.builderId)
        }
        return cottageVillageRepository.getList(paginationParams, builder.build())
    }


    override fun requestPage(page: Int, query: String): Single<List<Any>> {
        // Pages hold 50 items, and the query text is used twice: in PaginationParams and in the
        // like filter built from it.
        val paginationParams = PaginationParams.create(page, 50, query)

        // A builderId of 0, the default in CottageParams, means no builder was chosen, so the
        // builder condition is left out and every matching village of the city is requested.
        val result: Single<List<CottageVillageCatalog>> = if (params.builderId.isNullOrZero()) {
            requestAll(params, paginationParams)
        } else {
            requestByBuilder(params, paginationParams)
        }

        return result.map { catalog ->
            catalog.map {
                // A missing name becomes an empty string, so each row still has text.
                RadioCellElement(
                        id = it.id,
                        firstText = it.name.orEmpty()
                )
            }
        }
    }

}
