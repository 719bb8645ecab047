/*
 * Configures a position picker that always allows multiple choices and shows all results as a
 * single page. requestPage passes the search query to the catalog lookup and turns each returned
 * position into a check cell carrying its id and name. The page number is ignored.
 */
package com.fenritro.spacescreens.position

import com.veltario.coreandroid.recycler.screensconstructor.element.CheckCellElement
import com.quararo.catalogs.space.CatalogsInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration

import io.reactivex.Single

class PositionConfiguration(
    private val catalogsInteractor: CatalogsInteractor,
    override val params: PositionParams
) : Configuration<PositionParams>() {

    override val mode = ChoiceMode.MULTI

    override val titleRes = R.string.shared_position_in_company

    override val hintRes = titleRes

    override val isSinglePage = true

    override fun requestPage(page: Int, query: String): Single<List<Any>> {
        return catalogsInteractor.getPosition(query).map(ListMapper {
            CheckCellElement(
                id = it.id,
                firstText = it.name
            )
        })
    }
}
