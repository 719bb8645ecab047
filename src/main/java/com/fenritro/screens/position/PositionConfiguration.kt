/*
 * Supplies a multi-choice list of company positions, turning each position the interactor returns
 * into a check cell with the position id and its name as text.
 */
package com.fenritro.screens.position

import com.core.stuffs.pagination.PaginationParams
import com.veltario.coreandroid.recycler.screensconstructor.element.CheckCellElement
import com.quararo.catalogs.position.PositionInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration

import io.reactivex.Single

class PositionConfiguration(
    private val positionInteractor: PositionInteractor,
    override val params: PositionParams
) : Configuration<PositionParams>() {

    override val mode = ChoiceMode.MULTI
    override val titleRes = R.string.shared_position_in_company
    override val hintRes = titleRes

    override val isSinglePage = true

    /**
     * The page argument is unused. Every call asks for offset 0 and up to 10000 rows and passes
     * the query on unchanged, so at most 10000 positions are ever shown.
     */
    override fun requestPage(page: Int, query: String): Single<List<Any>> {
        return positionInteractor.get(
            PaginationParams(
                limit = 10000,
                offset = 0,
                query = query
            )
        )
            .map {
                it.map { position ->
                    CheckCellElement(
                        id = position.id,
                        firstText = position.name.orEmpty()
                    )
                }
            }
    }
}
