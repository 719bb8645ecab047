/*
 * Loads series selectors from the space backend and stores them locally. The city is found first
 * from riesId. Its id goes into a getObjectsSeries request, and the response is turned into domain
 * models. Each successful result is then also written to the ObjectBox box.
 */
package com.quararo.catalogs.scpace.series

import com.core.models.data.common.SpaceHttp
import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService.MobileInternalBusiness
import com.veltario.models.data.objectseries.SeriesSelector
import com.veltario.models.data.objectseries.SeriesSelectorEntity
import com.veltario.models.data.objectseries.SeriesSelectorRequest
import com.veltario.models.data.objectseries.SeriesSelectorResponse
import com.veltario.models.di.SeriesSelectorBox
import com.quararo.parsecatalogs.relatedcities.RelatedCitiesRepository
import io.objectbox.Box
import io.reactivex.Single
import network.Http
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

class SeriesRepository(
  @SpaceHttp private val spaceHttp: Http,
  @SeriesSelectorBox private val seriesBox: Box<SeriesSelectorEntity>,
  private val relatedCitiesRepository: RelatedCitiesRepository,
) {

  fun get(
    riesId: Long,
    isFlats: Boolean,
    name: String?,
  ): Single<List<SeriesSelector>> {
    // The city lookup must finish before the request can be built, because the request carries
    // relatedCity.id rather than riesId.
    return relatedCitiesRepository.getByRiesId(riesId)
      .flatMap { relatedCity ->
        spaceHttp.post<Single<List<SeriesSelectorResponse>>>(
          path = "",
        ) {
          // The operation id is sent both as the "method" query parameter and inside the JSON body
          // below.
          with(QueriesBuilders(this)) {
            "method" to MobileInternalBusiness.catalogsMethod.getObjectsSeries.operationId
          }
          jsonBody(
            body = SpaceRequest.create(
              service = MobileInternalBusiness,
              method = MobileInternalBusiness.catalogsMethod.getObjectsSeries,
              body = SeriesSelectorRequest(
                cityId = relatedCity.id,
                isFlats = isFlats,
                name = name,
              )
            )
          )
        }
      }
      .map { seriesResponses ->
        seriesResponses.mapNotNull {
          it.toDomain()
        }
      }
      .doOnSuccess(::put)
  }

  /**
   * Converts each model with toDb and puts the whole list into seriesBox in one call; it runs on
   * every successful get, so an empty result stores nothing.
   */
  private fun put(seriesSelectors: List<SeriesSelector>) {
    seriesSelectors
      .map { seriesSelector ->
        seriesSelector.toDb()
      }
      .also { entities ->
        seriesBox.put(entities)
      }
  }
}
