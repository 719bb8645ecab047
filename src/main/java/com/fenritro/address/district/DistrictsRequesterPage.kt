/*
 * Pages through a city's districts in blocks of 50, filtered by the query and by the tracts value
 * from SelectorOptions, and maps each district to a SelectorItem of id and title. getByIds maps a
 * given list of district ids the same way.
 */
package com.fenritro.address.district

import com.core.stuffs.pagination.PaginationParams
import com.quararo.catalogs.district.DistrictInteractor
import com.fenritro.base.RequesterPage
import com.fenritro.base.SelectorItem
import com.fenritro.base.SelectorOptions

import io.reactivex.Single

/**
 * Пагинатор для получения районов населенного пункта
 */
class DistrictsRequesterPage(
  private val districtInteractor: DistrictInteractor,
  private val selectorOptions: SelectorOptions
) : RequesterPage {
  override val singlePage: Boolean = false

  /**
   * Pages count from 1, and the second pagination argument is (page - 1) * 50: page 1 gives 0 and
   * page 3 gives 100.
   */
  override fun requestPage(page: Int, cityId: Long, query: String): Single<List<SelectorItem>> {
    return districtInteractor.getByCityId(
      cityId,
      selectorOptions.tracts,
      PaginationParams(
        50,
        (page - 1) * 50,
        query
      )
    ).map {
      it.map { district ->
        SelectorItem(district.id, district.title)
      }
    }
  }

  override fun getByIds(ids: List<Long>): Single<List<SelectorItem>> {
    return districtInteractor.getByIds(
      ids
    ).map {
      it.map { district ->
        SelectorItem(district.id, district.title)
      }
    }
  }
}
