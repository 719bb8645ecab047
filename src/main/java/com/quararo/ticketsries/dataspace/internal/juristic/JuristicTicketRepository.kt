/*
 * Exposes juristic-ticket operations as Rx calls on one injected Http client. Every method sends a
 * POST built the same way: it targets the MobileInternalBusiness service, sets a "method" query
 * parameter to the operation id, and sends a JSON SpaceRequest naming that same operation together
 * with a request object. Reads return Single and map the responses into domain types, while
 * actions return Completable.
 */
package com.quararo.ticketsries.dataspace.internal.juristic

import com.core.models.data.common.SpaceHttp
import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.veltario.models.data.internaltickets.juristic.InternalJuristicTask
import com.veltario.models.data.internaltickets.juristic.InternalJuristicTaskRequest
import com.veltario.models.data.internaltickets.juristic.InternalJuristicTaskResponse
import com.veltario.models.data.internaltickets.juristic.JuristicTicket
import com.veltario.models.data.internaltickets.juristic.JuristicTicketByIdRequest
import com.veltario.models.data.internaltickets.juristic.JuristicTicketResponse
import com.veltario.models.data.internaltickets.juristic.NotifyAuditorRequest
import com.veltario.models.data.internaltickets.juristic.NotifySEBRequest
import com.veltario.models.data.internaltickets.juristic.document.GetDocumentRequest
import com.veltario.models.data.internaltickets.juristic.document.loaded.LoadedJuristicDocument
import com.veltario.models.data.internaltickets.juristic.document.loaded.SendSigningRequest
import com.veltario.models.mnemonic.document.DocumentExtension
import io.reactivex.Completable
import io.reactivex.Single
import network.Http
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

/**
 * Holds only the injected client, so the methods share no other state and can be called in any
 * order.
 */
class JuristicTicketRepository(
    @SpaceHttp private val spaceHttp: Http
) {
    fun getJuristicTicket(id: Long): Single<JuristicTicket> =
        spaceHttp
            .post<Single<JuristicTicketResponse>> {
                val service = SpaceService.MobileInternalBusiness
                // The operation id in the query and the method given to SpaceRequest.create must
                // name the same operation. Every method keeps them paired, so change both
                // together.
                QueriesBuilders(this).to("method", service.juristicMethod.getJuristicTicket.operationId)
                jsonBody(
                    SpaceRequest.create(
                        service,
                        service.juristicMethod.getJuristicTicket,
                        body = JuristicTicketByIdRequest(id)
                    )
                )
            }
            .map(JuristicTicketResponse::toDomain)

    fun getInternalTasks(juristicTicketId: Long): Single<List<InternalJuristicTask>> =
        spaceHttp
            .post<Single<List<InternalJuristicTaskResponse>>> {
                val service = SpaceService.MobileInternalBusiness
                QueriesBuilders(this).to("method", service.juristicMethod.getJuristicTasks.operationId)
                jsonBody(
                    SpaceRequest.create(
                        service,
                        service.juristicMethod.getJuristicTasks,
                        params = InternalJuristicTaskRequest(juristicTicketId)
                    )
                )
            }
            .map { items -> items.mapNotNull(InternalJuristicTaskResponse::toDomain) }
            .map { items -> items.sortedByDescending(InternalJuristicTask::createdAt) }

    /**
     * Requests a single document by wrapping the uuid in a one-element list and sending the
     * extension by its id. The reply body is returned as a plain String with no mapping.
     */
    fun getDocumentLink(uuid: String, ext: DocumentExtension): Single<String> =
        spaceHttp
            .post<Single<String>> {
                val service = SpaceService.MobileInternalBusiness
                QueriesBuilders(this).to("method", service.juristicMethod.downloadContracts.operationId)
                jsonBody(
                    SpaceRequest.create(
                        service,
                        service.juristicMethod.downloadContracts,
                        params = GetDocumentRequest(listOf(uuid), ext.id, false)
                    )
                )
            }

    /**
     * Sends the auditor notification for a task. Because it returns a Completable, callers learn
     * only whether it succeeded or failed, with no response data.
     */
    fun notifyAuditor(taskId: Long): Completable =
        spaceHttp
            .post<Completable> {
                val service = SpaceService.MobileInternalBusiness
                QueriesBuilders(this).to("method", service.juristicMethod.notifyAuditor.operationId)
                jsonBody(
                    SpaceRequest.create(
                        service,
                        service.juristicMethod.notifyAuditor,
                        params = NotifyAuditorRequest(taskId)
                    )
                )
            }

    /**
     * Follows the same shape as notifyAuditor, keyed by the task id passed as sebTaskId.
     */
    fun notifySEB(sebTaskId: Long): Completable =
        spaceHttp
            .post<Completable> {
                val service = SpaceService.MobileInternalBusiness
                QueriesBuilders(this).to("method", service.juristicMethod.notifySEB.operationId)
                jsonBody(
                    SpaceRequest.create(
                        service,
                        service.juristicMethod.notifySEB,
                        params = NotifySEBRequest(sebTaskId)
                    )
                )
            }

    /**
     * Unlike the other calls, the payload is passed positionally as SpaceRequest.create's third
     * argument and is built by the document's own toRequest.
     */
    fun signContract(document: LoadedJuristicDocument): Completable =
        spaceHttp
            .post<Completable> {
                val service = SpaceService.MobileInternalBusiness
                QueriesBuilders(this).to("method", service.juristicMethod.signContract.operationId)
                // The contract goes in the slot before the one the other requests use
                jsonBody(
                    SpaceRequest.create(
                        service,
                        service.juristicMethod.signContract,
                        document.toRequest()
                    )
                )
            }

    /**
     * Starts signing a contract for one signing side, both identified by uuid strings in that
     * argument order.
     */
    fun sendSigning(signingSideUuid: String, contractUuid: String): Completable =
        spaceHttp
            .post<Completable> {
                val service = SpaceService.MobileInternalBusiness
                QueriesBuilders(this).to("method", service.juristicMethod.sendSigning.operationId)
                jsonBody(
                    SpaceRequest.create(
                        service,
                        service.juristicMethod.sendSigning,
                        params = SendSigningRequest(signingSideUuid, contractUuid)
                    )
                )
            }
}
