/*
 * Supplies a multi-choice, single-page list of wall materials for one city, drawn from its cottage
 * wall groups. requestPage gathers the wall ids of every group for params.cityId and loads those
 * walls in one call. It keeps names that contain the query, ignoring case, and turns each wall
 * into a CheckCellElement sorted by its text.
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

class WallsCottagesGroupsConfiguration(
        private val wallsInteractor: WallsInteractor,
        override val params: WallsCottagesGroupsParams
) : Configuration<WallsCottagesGroupsParams>() {

    override val withHeaders = false
    override val withLoader = false
    override val mode: ChoiceMode = ChoiceMode.MULTI
    override val titleRes = R.string.shared_wall_material
    override val hintRes = R.string.shared_wall_material
    override val isSinglePage = true

    /**
     * The groups lookup runs right away when requestPage is called, because its result is iterated
     * directly. Only getWallsByIds and the later steps are deferred into the Single.
     */
    override fun requestPage(page: Int, query: String): Single<List<Any>> {
        return wallsInteractor.getWallCottagesGroupsByCityId(params.cityId)
                .let {
                    val list = mutableListOf<Long>()

                    // Ids are joined without removing duplicates. For example, groups [1, 2] and
                    // [2, 3] pass [1, 2, 2, 3] to getWallsByIds.
                    for (group in it) {
                        list.addAll(group.walls)
                    }

                    return@let list.toSingle()
                }
                .flatMap { wallsInteractor.getWallsByIds(it) }
                .map { it.filter { it.name.contains(query, true) } }
                .map { it.map { CheckCellElement(id = it.id, firstText = it.name) } }
                .map { it.sortedBy { it.firstText.toString() } as List<Any> }
    }

}
