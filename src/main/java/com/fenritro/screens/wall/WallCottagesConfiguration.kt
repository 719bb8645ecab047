/*
 * Offers the wall materials of the city named in params as a single-page, single-choice list that
 * can be searched. wallsInteractor supplies the items, their names are matched against the query,
 * and each match becomes a radio cell.
 */
package com.fenritro.screens.wall

import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.quararo.catalogs.wall.WallsInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import io.reactivex.Single

class WallCottagesConfiguration(
    private val wallsInteractor: WallsInteractor,
    override val params: WallCottagesParams
) : Configuration<WallCottagesParams>() {
    override val mode: ChoiceMode = ChoiceMode.SINGLE_WITH_EXIT
    override val titleRes = R.string.shared_wall_material
    override val hintRes = titleRes
    override val withHeaders: Boolean = false
    override val withLoader: Boolean = false
    override val isSinglePage = true

    /**
     * fromCallable runs the interactor lookup only when the Single is subscribed. The page
     * argument is not read here.
     */
    override fun requestPage(page: Int, query: String): Single<List<Any>> = Single.fromCallable {
        // The match ignores case, and an empty query keeps every wall.
        wallsInteractor.getWallCottagesByCityId(params.cityId)
            .filter { it.name.contains(query, true) }
            .map {
                // The catalog item's own id becomes the cell id, so it is the value compared
                // against selectedIds.
                RadioCellElement(
                    id = it.id,
                    firstText = it.name
                )
            }
    }
}
