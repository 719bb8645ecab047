/*
 * Looks up cities by name and turns each one into a SelectorItem holding its id and title, serving
 * all matches as one page.
 */
package com.fenritro.address.city

import com.quararo.catalogs.city.CityInteractor
import com.fenritro.base.RequesterPage
import com.fenritro.base.SelectorItem

import io.reactivex.Single

/**
 * Пагинатор для получения населенных пунктов
 */
class CityRequesterPage(private val cityInteractor: CityInteractor) : RequesterPage {
    override val singlePage = true

    /**
     * cityId is ignored, and only page 1 queries the interactor; page 2 or any other page yields
     * an empty list.
     */
    override fun requestPage(page: Int, cityId: Long, query: String): Single<List<SelectorItem>> {
        return if (page == 1) {
            cityInteractor.findByName(query).map {
                it.map { city ->
                    SelectorItem(city.id, city.title)
                }
            }
        } else {
            Single.just(emptyList())
        }
    }
}
