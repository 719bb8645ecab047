/*
 * Takes a Space HTTP client, the mobile Space service and the related-cities repository through
 * constructor injection and holds each as a private property.
 */
package com.quararo.mortgage.payment

import com.core.models.data.common.SpaceHttp
import com.core.models.data.network.space.SpaceService
import com.quararo.parsecatalogs.relatedcities.RelatedCitiesRepository
import javax.inject.Inject
import network.Http

class MortgagePaymentRepository @Inject constructor(
    @SpaceHttp private val http: Http,
    private val mobileSpaceService: SpaceService.MobileService,
    private val relatedCitiesRepository: RelatedCitiesRepository
)
