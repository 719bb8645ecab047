/*
 * Supplies a multi-choice, single-page list of cottage villages in one city as check cells.
 * requestPage builds an AND filter of name match and city, asks the repository for a 50-item page
 * and maps each result to a CheckCellElement.
 */
package com.fenritro.screens.cottages

import com.core.stuffs.network.FilterBuilder
import com.core.stuffs.pagination.PaginationParams
import com.veltario.coreandroid.recycler.screensconstructor.element.CheckCellElement
import com.quararo.objects.cottagevillage.CottageVillageRepository
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import io.reactivex.Single

class CottagesConfiguration(
        private val cottageVillageRepository: CottageVillageRepository,
        override val params: CottagesParams
) : Configuration<CottagesParams>() {

    override val mode: ChoiceMode = ChoiceMode.MULTI
    override val titleRes: Int = R.string.estate_class_cottage_villages
    override val hintRes: Int = titleRes
    override val isSinglePage: Boolean = true


    override fun requestPage(page: Int, query: String): Single<List<Any>> {
        val builder = FilterBuilder()
        builder.and {
            builder.like("newcottage_name", query)
            builder.equals("city_id", params.cityId)
        }
        // The query reaches the repository twice, in PaginationParams and in the like filter, and
        // a missing name is shown as empty text.
        return cottageVillageRepository.getList(PaginationParams.create(page, 50, query), builder.build())
                .map { it.map { v -> CheckCellElement(id = v.id, firstText = v.name.orEmpty()) } }
    }

}
