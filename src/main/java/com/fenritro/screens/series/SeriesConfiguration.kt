/*
 * Feeds a single-choice (SINGLE_WITH_EXIT) series list: each page request asks the series
 * interactor for up to 50 series in the params' city matching the query, then maps each one to a
 * radio cell with its id and name.
 */
package com.fenritro.screens.series

import com.core.stuffs.pagination.PaginationParams
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.quararo.catalogs.series.SeriesInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import io.reactivex.Single

class SeriesConfiguration(
    private val seriesInteractor: SeriesInteractor,
    override val params: SeriesParams
) : Configuration<SeriesParams>() {

  override val mode = ChoiceMode.SINGLE_WITH_EXIT
  override val titleRes: Int = R.string.shared_series
  override val hintRes: Int = titleRes

  /**
   * Pages are 1-based, so page 3 starts at offset 100.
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
        .map { it.map { RadioCellElement(id = it.id, firstText = it.name) } }
  }
}
