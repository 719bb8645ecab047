/*
 * Builds the single-choice wall material list for the city in params. It takes the city's wall
 * groups, gathers their wall ids, loads those walls, keeps names that contain the query in any
 * case, wraps each as a RadioCellElement and sorts by name. Everything arrives as one page.
 */
package com.fenritro.screens.wall

import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.quararo.catalogs.wall.WallsInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import io.reactivex.Single
import io.reactivex.rxkotlin.toSingle

class WallCottagesGroupsConfiguration(
    private val wallsInteractor: WallsInteractor,
    override val params: WallCottagesGroupsParams,
) : Configuration<WallCottagesGroupsParams>() {

    override val withHeaders: Boolean = false
    override val withLoader: Boolean = false
    override val mode: ChoiceMode = ChoiceMode.SINGLE_WITH_EXIT
    override val titleRes: Int = R.string.shared_wall_material
    override val hintRes: Int = titleRes
    override val isSinglePage: Boolean = true

    override fun requestPage(page: Int, query: String): Single<List<Any>> {
        // Only page 1 loads data and any other page gives an empty list. The groups are fetched as
        // soon as requestPage is called, before subscription, and the gathered id list is then
        // wrapped in a Single. An id found in two groups appears twice in that list.
        return if (page == 1) wallsInteractor.getWallCottagesGroupsByCityId(params.cityId)
            .flatMap { group -> group.walls }
            .toSingle()
            .flatMap { wallsInteractor.getWallsByIds(it) }
            .map { list ->
                list.filter { wall -> wall.name.contains(query, ignoreCase = true) }
            }
            .map { list -> list.map { RadioCellElement(firstText = it.name, id = it.id) } }
            .map { it.sortedBy { element -> element.firstText.toString() } }
        else Single.just(emptyList())
    }
}
