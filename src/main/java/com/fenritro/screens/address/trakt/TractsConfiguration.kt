/*
 * Defines a multi-choice screen listing the tracts of one city, the MULTI counterpart of
 * TractConfiguration. The title and hint switch between two string resources on
 * params.useTractsTitle. requestPage fetches one page of tracts from TractInteractor and maps each
 * tract to a check cell, with the tract id as id and its title as firstText.
 */
package com.fenritro.screens.address.trakt

import com.core.stuffs.pagination.PaginationParams
import com.veltario.coreandroid.recycler.screensconstructor.element.CheckCellElement
import com.quararo.catalogs.tract.TractInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import io.reactivex.Single

class TractsConfiguration(
        private val tractInteractor: TractInteractor,
        override val params: TractsParams
) : Configuration<TractsParams>() {

    override val mode = ChoiceMode.MULTI

    override val titleRes: Int? =
            if (params.useTractsTitle) R.string.shared_tracts_simple
            else
                R.string.shared_direction

    override val hintRes: Int? =
            if (params.useTractsTitle) R.string.shared_tracts_simple
            else
                R.string.shared_direction

    override fun requestPage(
            page: Int,
            query: String
    ): Single<List<Any>> {
        // Page numbers start at 1: the offset argument is 50 * (page - 1), so page 2 starts at 50,
        // next to the fixed 50 and the search query.
        return tractInteractor
                .getByCityId(
                        params.cityId,
                        PaginationParams(
                                50,
                                50 * (page - 1),
                                query
                        )
                )
                .map {
                    it.map {
                        CheckCellElement(
                                id = it.id,
                                firstText = it.title
                        )
                    }
                }
    }
}
