/*
 * Lists a city's cottage walls for a selector: ids from the city's cottage groups are loaded as
 * walls, kept when the name contains the query, and sorted by text.
 */
package com.fenritro.wall

import com.quararo.catalogs.wall.WallsInteractor
import com.fenritro.base.RequesterPage
import com.fenritro.base.SelectorItem
import io.reactivex.Single
import io.reactivex.rxkotlin.toSingle

class WallsCottagesRequesterPage(private val wallsInteractor: WallsInteractor) : RequesterPage {

    override val singlePage = true

    override fun requestPage(page: Int, cityId: Long, query: String): Single<List<SelectorItem>> {
        return if (page == 1) {
            val wallGroups = wallsInteractor.getWallCottagesGroupsByCityId(cityId)
            // Ids of all groups are joined in group order, so an id found in two groups appears
            // twice.
            val wallIds = mutableListOf<Long>().apply {
                for (wallGroup in wallGroups) {
                    val wallIds = wallGroup.walls
                    addAll(wallIds)
                }
            }
            // Name matching ignores case, so the query "sea" keeps "Seaside".
            wallIds.toSingle()
                    .flatMap { wallsInteractor.getWallsByIds(it) }
                    .map { it.filter { it.name.contains(query, true) } }
                    .map { it.map { SelectorItem(it.id, it.name) } }
                    .map { it.sortedBy { it.text } } // Сортировку применяем только в этом случае.
        } else {
            // Every page other than 1 yields an empty list, which matches singlePage.
            Single.just(emptyList())
        }
    }
}
