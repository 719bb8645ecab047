/*
 * Binding target for AnalyticsRepository; all request and error handling is inherited from the
 * base class.
 */
package com.quararo.objects.analytics

import network.Http

class AnalyticsRepositoryImpl(
    private val http: Http
) : BaseAnalyticsRepositoryImpl(http)
