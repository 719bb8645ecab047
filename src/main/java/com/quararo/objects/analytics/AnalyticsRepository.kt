/*
 * Contract for loading one object's analytics as a single-value Rx stream.
 */
package com.quararo.objects.analytics

import com.core.models.data.analytics.AnalyticsObject

import io.reactivex.Single

interface AnalyticsRepository {
    fun get(objectId: Long): Single<AnalyticsObject>
}
