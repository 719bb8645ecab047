/*
 * Lists a city's walls for a selector: ids from the city's wall groups are loaded as walls and
 * kept when the name contains the query, left unsorted in the order getWallsByIds returns.
 */
package com.fenritro.wall

import com.quararo.catalogs.wall.WallsInteractor
import com.fenritro.base.RequesterPage
import com.fenritro.base.SelectorItem
import io.reactivex.Single
import io.reactivex.rxkotlin.toSingle

class WallsRequesterPage(private val wallsInteractor: WallsInteractor) : RequesterPage {

    override val singlePage = true

    override fun requestPage(page: Int, cityId: Long, query: String): Single<List<SelectorItem>> {
        return if (page == 1) {
            val wallGroups = wallsInteractor.getWallGroupsByCityId(cityId)
            // Ids of all groups are joined in group order, and ids repeated across groups are
            // kept.
            val wallIds = mutableListOf<Long>().apply {
                for (wallGroup in wallGroups) {
                    val wallIds = wallGroup.walls
                    addAll(wallIds)
                }
            }
            wallIds.toSingle()
                    .flatMap { wallsInteractor.getWallsByIds(it) }
                    .map { it.filter { it.name.contains(query, true) } }
                    .map { it.map { SelectorItem(it.id, it.name) } }
        } else {
            // Every page other than 1 yields an empty list, which matches singlePage.
            Single.just(emptyList())
        }
    }
}
