/*
 * Supplies a multi-choice, single-page list of wall materials for a city, taken from its wall
 * groups and filtered by the search query. requestPage flattens the group ids, loads those walls,
 * keeps names that contain the query ignoring case, and maps each wall to a CheckCellElement.
 * Unlike the cottage-groups screen, the results are not sorted.
 */
package com.fenritro.screens.wall

import com.core.models.data.wall.Wall
import com.veltario.coreandroid.recycler.screensconstructor.element.CheckCellElement
import com.quararo.catalogs.wall.WallsInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import io.reactivex.Single
import io.reactivex.rxkotlin.toSingle

class WallsEstateConfiguration(
        private val wallsInteractor: WallsInteractor,
        override val params: WallsEstateParams
) : Configuration<WallsEstateParams>() {

    override val withHeaders = false
    override val withLoader = false
    override val mode: ChoiceMode = ChoiceMode.MULTI
    override val titleRes = R.string.shared_wall_material
    override val hintRes = R.string.shared_wall_material
    override val isSinglePage = true

    override fun requestPage(page: Int, query: String): Single<List<Any>> {
        // The groups are fetched and iterated as soon as requestPage is called, before the Single
        // is subscribed. Ids that appear in several groups stay repeated.
        return wallsInteractor.getWallGroupsByCityId(params.cityId)
                .let {
                    val list = mutableListOf<Long>()

                    for (group in it) {
                        list.addAll(group.walls)
                    }

                    return@let list.toSingle()
                }
                .flatMap { wallsInteractor.getWallsByIds(it) }
                .map { it.filter { it.name.contains(query, true) } }
                .map { it.map<Wall, Any> { CheckCellElement(id = it.id, firstText = it.name) } }
    }

}
