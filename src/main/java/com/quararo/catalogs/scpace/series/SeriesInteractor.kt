/*
 * Passes series selector lookups to SeriesRepository and returns its Single as is.
 */
package com.quararo.catalogs.scpace.series

import com.veltario.models.data.objectseries.SeriesSelector
import io.reactivex.Single

class SeriesInteractor(
  private val seriesRepository: SeriesRepository
) {

  fun get(
    riesId: Long,
    isFlats: Boolean,
    name: String?,
  ): Single<List<SeriesSelector>> = seriesRepository.get(riesId, isFlats, name)
}
