/*
 * Fetches an object's analytics over HTTP and converts the response to the domain model, turning a
 * 404 into an empty result instead of an error.
 */
package com.quararo.objects.analytics

import com.core.models.data.analytics.AnalyticsObject
import com.core.models.data.analytics.AnalyticsObjectResponse
import com.core.models.data.analytics.toDomain

import io.reactivex.Single

import network.Http
import network.HttpError

/**
 * Declared open so AnalyticsRepositoryImpl can extend it and inherit get unchanged.
 */
open class BaseAnalyticsRepositoryImpl(
    private val http: Http
) : AnalyticsRepository {
    override fun get(objectId: Long): Single<AnalyticsObject> {
        return http.get<Single<AnalyticsObjectResponse>>(
            "v2/objects/$objectId/analytic"
        ).map {
            it.toDomain()
        }.onErrorResumeNext {
            // Only an HttpError with code 404 becomes EMPTY_ANALYTICS_OBJECT; other HTTP codes and
            // non-HTTP errors propagate to the subscriber.
            if (it is HttpError && it.code == 404) {
                return@onErrorResumeNext Single.just(AnalyticsObject.EMPTY_ANALYTICS_OBJECT)
            }

            Single.error(it)
        }
    }
}
