/*
 * Finds a city's metro stations matching a query in one request and turns each station into a
 * SelectorItem of its id and name.
 */
package com.fenritro.metro

import com.quararo.catalogs.metro.MetroStationInteractor
import com.fenritro.base.RequesterPage
import com.fenritro.base.SelectorItem
import io.reactivex.Single

class MetroStationRequest(private val metroStationInteractor: MetroStationInteractor) : RequesterPage {

    override val singlePage: Boolean = true

    override fun requestPage(page: Int, cityId: Long, query: String): Single<List<SelectorItem>> {
        // Only page 1 queries the interactor; every later page returns an empty list, matching
        // singlePage being true.
        return if (page == 1) {
            metroStationInteractor.findByParams(cityId, query).map {
                it.map { station -> SelectorItem(station.id, station.name) }
            }
        } else {
            Single.just(emptyList())
        }
    }

}
