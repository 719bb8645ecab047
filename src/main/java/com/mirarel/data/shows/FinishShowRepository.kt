/*
 * Reads show-closing criteria from two local ObjectBox boxes and sends a show's closing data to
 * the server. Each read is wrapped in Single.fromCallable, so the boxes are queried only on
 * subscription, on whatever scheduler the caller picks.
 */
package com.mirarel.data.shows

import com.core.models.data.shows.ShowCloseCriteria
import com.core.models.data.shows.ShowCloseCriteriaEntity
import com.core.models.data.shows.ShowCloseCriteriaType
import com.core.models.data.shows.ShowCloseCriteriaTypeEntity
import com.core.models.di.ShowCloseCriteriaBox
import com.core.models.di.ShowCloseCriteriaTypeBox
import io.objectbox.Box
import io.reactivex.Single
import network.Http
import network.dsl.jsonBody

class FinishShowRepository(
    private val http: Http,
    @ShowCloseCriteriaTypeBox private val criteriaTypeBox: Box<ShowCloseCriteriaTypeEntity>,
    @ShowCloseCriteriaBox private val criteriaBox: Box<ShowCloseCriteriaEntity>
) {

    /**
     * Filtering happens in memory after loading every stored entity, so inactive rows never reach
     * callers.
     */
    fun getActiveCriteria(): Single<List<ShowCloseCriteria>> =
        Single.fromCallable { criteriaBox.all }
            .map { entities -> entities.filter { it.isActive } }
            .map { entities -> entities.map { it.toDomain() } }

    /**
     * If several types share the same type value, the first one the box returns wins.
     */
    fun getByClass(estateClass: String): Single<ShowCloseCriteriaType> =
        Single.fromCallable { criteriaTypeBox.all }
            .map<ShowCloseCriteriaTypeEntity> { criteria ->
                // No matching type yields null, which the stream reports as an error
                criteria.firstOrNull { it.type == estateClass }
            }
            .map { criteria ->
                criteria.toDomain(criteriaBox.all.map { it.toDomain() })
            }

    /**
     * Sends the request as a JSON PUT body to a path built from eventId.
     */
    fun finishShow(eventId: Long, request: FinishShowRequest): Single<FinishShowResponse> {
        return http.put("v1/communicative/$eventId/updateinfo") {
            jsonBody(request)
        }
    }

}
