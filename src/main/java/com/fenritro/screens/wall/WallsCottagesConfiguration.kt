/*
 * Builds the multi-choice list of cottage wall materials for the city in params. Walls are
 * filtered by a case-insensitive name match and returned as CheckCellElements, in the order the
 * interactor returns them.
 */
package com.fenritro.screens.wall

import com.veltario.coreandroid.recycler.screensconstructor.element.CheckCellElement
import com.quararo.catalogs.wall.WallsInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import io.reactivex.Single

class WallsCottagesConfiguration(
    private val wallsInteractor: WallsInteractor,
    override val params: WallsCottagesParams
) : Configuration<WallsCottagesParams>() {

    override val withHeaders: Boolean = false
    override val withLoader: Boolean = false
    override val mode: ChoiceMode = ChoiceMode.MULTI
    override val titleRes: Int = R.string.shared_wall_material
    override val hintRes: Int = titleRes
    override val isSinglePage: Boolean = true

    /**
     * The page number is ignored, so every call returns the whole filtered list, which fits
     * isSinglePage being true. Because of fromCallable, the lookup runs only on subscription, and
     * an exception from the interactor reaches the subscriber as onError.
     */
    override fun requestPage(page: Int, query: String): Single<List<Any>> {
        return Single.fromCallable {
            wallsInteractor.getWallCottagesByCityId(params.cityId)
                .filter { it.name.contains(query, ignoreCase = true) }
                .map {
                    CheckCellElement(
                        firstText = it.name,
                        id = it.id
                    )
                }
        }
    }
}
