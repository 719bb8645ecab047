/*
 * Feeds a multi-choice series list: each page request asks the series interactor for up to 50
 * series in the params' city matching the query, then maps each one to a check cell with its id
 * and name.
 */
package com.fenritro.screens.series

import com.core.stuffs.pagination.PaginationParams
import com.veltario.coreandroid.recycler.screensconstructor.element.CheckCellElement
import com.quararo.catalogs.series.SeriesInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import io.reactivex.Single

class SeriesMultiConfiguration(
    private val seriesInteractor: SeriesInteractor,
    override val params: SeriesMultiParams
) : Configuration<SeriesMultiParams>() {

  override val mode = ChoiceMode.MULTI
  override val titleRes: Int = R.string.shared_series
  override val hintRes: Int = titleRes

  /**
   * Pages are 1-based, so page 2 starts at offset 50.
   */
  override fun requestPage(page: Int, query: String): Single<List<Any>> {
    return seriesInteractor
        .getAndPutToCache(
            params.cityId,
            PaginationParams(
                limit = 50,
                offset = 50 * (page - 1),
                query
            )
        )
        .map {
          it.map {
            CheckCellElement(
                id = it.id,
                firstText = it.name.orEmpty()
            )
          }
        }
  }
}
