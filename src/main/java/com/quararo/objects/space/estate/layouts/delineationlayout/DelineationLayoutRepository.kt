package com.quararo.objects.space.estate.layouts.delineationlayout

import com.core.models.data.common.SpaceHttp
import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.veltario.coreandroid.parseSpaceError
import com.veltario.models.data.errors.SpaceErrorType
import com.veltario.models.data.errors.SpaceException
import com.veltario.models.data.estate.delineationlayout.ActiveDelineationTask
import com.veltario.models.data.estate.delineationlayout.ActiveDelineationTaskResponse
import com.veltario.models.data.estate.delineationlayout.CreateDelineationRequest
import com.veltario.models.data.estate.delineationlayout.DelineationService
import com.veltario.models.data.estate.delineationlayout.DelineationServiceResponse
import com.veltario.models.data.ticket.TicketByIdRequest
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import network.Http
import network.HttpError
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

class DelineationLayoutRepository @Inject constructor(
    @SpaceHttp private val spaceHttp: Http,
    private val gson: Gson,
) {
    fun getDelineationServiceType(): Single<List<DelineationService>> =
        spaceHttp.post<Single<List<DelineationServiceResponse>>> {
            val business = SpaceService.MobileInternalBusiness
            // The query parameter and the body both name the same operation, so changing one
            // without the other sends a request whose two parts disagree.
            QueriesBuilders(this).apply {
                "method" to business.delineationsMethod.getDelineationServiceType.operationId
            }
            jsonBody(
                SpaceRequest.create(
                    business,
                    business.delineationsMethod.getDelineationServiceType
                )
            )
        }.map {
            // The outer map works on the Single's value, while the inner map converts each
            // DelineationServiceResponse, keeping order and size.
            it.map { it.toDomain() }
        }

    fun getActiveDelineationTask(ticketId: Long): Single<ActiveDelineationTask> =
        spaceHttp.post<Single<ActiveDelineationTaskResponse>> {
            val business = SpaceService.MobileInternalBusiness
            QueriesBuilders(this).apply {
                "method" to business.delineationsMethod.getActiveDelineationTask.operationId
            }
            jsonBody(
                SpaceRequest.create(
                    business,
                    business.delineationsMethod.getActiveDelineationTask,
                    params = TicketByIdRequest(ticketId)
                )
            )
        }.map { it.toDomain() }

    /**
     * The onErrorResumeNext at the end means subscribers may get a SpaceException in place of the
     * raw HttpError; the other two calls emit failures as they arrive.
     */
    fun createDelineation(ticketId: Long, serviceType: Long): Completable =
        spaceHttp.post<Completable> {
            val business = SpaceService.MobileInternalBusiness
            QueriesBuilders(this).apply {
                "method" to business.delineationsMethod.createDelineation.operationId
            }
            jsonBody(
                SpaceRequest.create(
                    business,
                    business.delineationsMethod.createDelineation,
                    CreateDelineationRequest(
                        ticketId,
                        serviceType
                    )
                )
            )
        }
            .onErrorResumeNext(::handleErrors)

    /**
     * Non-HTTP errors pass through as they are. For an HttpError the injected Gson parses the
     * body, and a recognised error code becomes a SpaceException; otherwise the original HttpError
     * is re-emitted.
     */
    private fun handleErrors(error: Throwable): Completable {
        return if (error is HttpError) {
            val errorResponse = error.parseSpaceError(gson)
            // get yields null for an unknown code, which leaves exception null and selects the
            // fallback below.
            val exception = SpaceErrorType.get(errorResponse.code)?.let { SpaceException(it) }

            Completable.error(
                exception ?: error
            )
        } else {
            Completable.error(error)
        }
    }
}
