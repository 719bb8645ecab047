/*
 * Pages through streets in blocks of 50 filtered by the query, mapping each street to a
 * SelectorItem of id and title. requestPage reads SelectorOptions.districts on each call to choose
 * between a city-wide query and a district query. getByIds maps a given list of street ids the
 * same way.
 */
package com.fenritro.address.street

import com.core.models.data.street.Street
import com.core.stuffs.pagination.PaginationParams
import com.quararo.catalogs.street.StreetInteractor
import com.fenritro.base.RequesterPage
import com.fenritro.base.SelectorItem
import com.fenritro.base.SelectorOptions

import io.reactivex.Single

/**
 * Пагинатор для получения улиц
 *
 * @property streetInteractor Интерактор для улиц
 * @property selectorOptions Настройки селектора
 */
class StreetsRequesterPage(
  private val streetInteractor: StreetInteractor,
  private val selectorOptions: SelectorOptions
) : RequesterPage {
  override val singlePage: Boolean = false

  override fun requestPage(page: Int, cityId: Long, query: String): Single<List<SelectorItem>> {
    val districtIds = selectorOptions.districts
    // The second argument is (page - 1) * 50, so page 2 gives 50 and starts past the first block.
    val pagination = PaginationParams(
      50,
      (page - 1) * 50,
      query
    )
    // An empty district list means there is no district filter, so the city's streets are
    // requested. A list such as [4, 7] switches to the district query, and cityId goes unused.
    return if (districtIds.isEmpty()) {
      requestAll(cityId, pagination)
    } else {
      requestByDistricts(districtIds, pagination)
    }.map { streets ->
      streets.map { street ->
        SelectorItem(street.id, street.title)
      }
    }
  }

  override fun getByIds(ids: List<Long>): Single<List<SelectorItem>> {
    return streetInteractor.getByIds(
      ids
    ).map {
      it.map { street ->
        SelectorItem(street.id, street.title)
      }
    }
  }

  private fun requestAll(cityId: Long, pagination: PaginationParams): Single<List<Street>> {
    return streetInteractor.getByCityId(
      cityId,
      pagination
    )
  }

  private fun requestByDistricts(
    districtIds: List<Long>,
    pagination: PaginationParams
  ): Single<List<Street>> {
    return streetInteractor.getByDistricts(
      districtIds,
      pagination
    )
  }

  companion object
}
