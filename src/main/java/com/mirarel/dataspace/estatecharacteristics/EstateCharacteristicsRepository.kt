/*
 * Sends edited estate characteristics for a ticket to the space backend and reads locally stored
 * description-generation attempts for an object. send posts a SpaceRequest for the editObjects
 * operation and maps the reply to the domain type, while getAttemptGeneration reads the ObjectBox
 * store lazily.
 */
package com.mirarel.dataspace.estatecharacteristics

import com.core.models.data.common.SpaceHttp
import com.core.models.data.estate.description.DescriptionGenerationAttempts
import com.core.models.data.estate.description.DescriptionGenerationAttemptsEntity
import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.core.models.di.AttemptGenerationDescriptionBox
import com.core.models.di.LinguaMuseHost
import com.veltario.models.data.estate.EditObjectsResponse
import com.veltario.models.data.estate.EstateCharacteristics
import io.objectbox.Box
import io.reactivex.Single
import network.Http
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

class EstateCharacteristicsRepository (
    @SpaceHttp private val spaceHttp: Http,
    @AttemptGenerationDescriptionBox private val attemptsBox: Box<DescriptionGenerationAttemptsEntity>,
    @LinguaMuseHost private val linguaMuseHost: String
) {

    fun send(estateCharacteristics: EstateCharacteristics, ticketId: Long) =
        spaceHttp.post<Single<EditObjectsResponse>>("") {
            // The method query parameter and the envelope's method must name the same editObjects
            // operation, so change both together.
            with(QueriesBuilders(this)) {
                "method" to SpaceService.MobileInternalBusiness.ticketsMethod.editObjects.operationId
            }

            jsonBody(
                SpaceRequest.create(
                    service = SpaceService.MobileInternalBusiness,
                    method = SpaceService.MobileInternalBusiness.ticketsMethod.editObjects,
                    body = estateCharacteristics.toRequest(ticketId),
                )
            )
        }.map { response -> response.toDomain() }

    fun getAttemptGeneration(objectId: Long): Single<DescriptionGenerationAttempts> {
        // fromCallable defers the box read until subscription. A missing id makes get return null,
        // which RxJava turns into an error, so that case and any mapping failure yield a
        // default-constructed DescriptionGenerationAttempts.
        return Single
            .fromCallable { attemptsBox.get(objectId) }
            .map { it.toDomain() }
            .onErrorReturn { DescriptionGenerationAttempts() }
    }

    companion object
}
