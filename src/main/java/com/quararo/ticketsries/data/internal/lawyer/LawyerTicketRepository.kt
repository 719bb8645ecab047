/*
 * Talks to the backend about lawyer tickets, their documents and online contracts, and reads two
 * local ObjectBox boxes. Each network method builds a path and sometimes a query or JSON body
 * through the injected Http client, then maps the response into a domain model. Full tickets are
 * fetched through TicketRepository with a fixed set of relations. The methods share no mutable
 * state and can be called in any order. Only the online-contract fetch rewrites errors, turning
 * one backend message into a dedicated exception.
 */
package com.quararo.ticketsries.data.internal.lawyer

import com.core.models.data.ticket.ries.RiesTicketEntity
import com.core.models.data.ticket.ries.createlawyerticket.JurCommissionInfoCitiesEntity
import com.core.models.data.ticket.ries.lawyerdocuments.AdvancedDocument
import com.core.models.data.ticket.ries.lawyerdocuments.OldLawyerTicketDocumentResponse
import com.core.models.data.ticket.ries.lawyerloaddocuments.LawyerLoadDocumentLink
import com.core.models.data.ticket.ries.lawyerloaddocuments.LawyerLoadDocumentLinkResponse
import com.core.models.data.ticket.ries.lawyerloaddocuments.LawyerTicketLoadDocument
import com.core.models.data.ticket.ries.lawyerloaddocuments.LawyerTicketLoadDocumentResponse
import com.core.models.di.JurCommissionInfoCitiesBox
import com.core.models.di.RiesTicketBox
import com.core.stuffs.network.FilterBuilder
import com.veltario.coreandroid.errorResponseMessage
import com.veltario.models.data.ticket.lawyer.onlinecontract.ContactRequest
import com.veltario.models.data.ticket.lawyer.onlinecontract.LawyerOnlineContract
import com.veltario.models.data.ticket.lawyer.onlinecontract.LawyerOnlineContractInfoRequest
import com.veltario.models.data.ticket.lawyer.onlinecontract.LawyerOnlineContractResponse
import com.veltario.models.data.ticket.lawyer.onlinecontract.LawyerResendLinkRequest
import com.veltario.models.data.ticket.lawyer.onlinecontract.SaveNewPhoneOfMembersRequest
import com.quararo.ticketsries.data.internal.lawyer.create.CreateLawyerTicket
import com.quararo.ticketsries.data.internal.lawyer.create.CreateLawyerTicketResponse
import com.quararo.ticketsries.data.ticket.Ticket
import com.quararo.ticketsries.data.ticket.TicketRepository
import com.quararo.ticketsries.data.ticket.relations.TicketRelation
import com.quararo.ticketsries.data.ticket.toDomain
import com.quararo.ticketsries.exceptions.ClientIsIsEmptyException
import com.google.gson.Gson
import io.objectbox.Box
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import network.Http
import network.HttpError
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

/**
 * Both boxes are picked by qualifier annotations, so the injector must provide matching bindings
 * for RiesTicketBox and JurCommissionInfoCitiesBox.
 */
class LawyerTicketRepository @Inject constructor(
    private val http: Http,
    private val gson: Gson,
    private val ticketRepository: TicketRepository,
    @RiesTicketBox private val ticketsBox: Box<RiesTicketEntity>,
    @JurCommissionInfoCitiesBox private val jurCommissionInfoCitiesBox: Box<JurCommissionInfoCitiesEntity>
) {
    fun getDocumentsById(ids: List<Long>): Single<List<AdvancedDocument>> {
        return http.get<Single<List<OldLawyerTicketDocumentResponse>>>(
            path = "v2/catalogs/contractTypes/list"
        ) {
            // The ids are sent as one "filter" query value that FilterBuilder builds with an
            // id-in-list condition, so a single request covers every requested document.
            QueriesBuilders(this).to("filter", FilterBuilder().apply {
                inLongList("id", ids)
            }.build())
        }.map { docs ->
            docs.map { AdvancedDocument(it.id, it.name) }
        }
    }

    fun getJurCommissionInfoCities(): Single<List<Long>> {
        // fromCallable delays the box read until subscription, so each subscriber reads the box's
        // current contents. Every entity is reduced to its cityId, and duplicate city ids stay in
        // the list.
        return Single.fromCallable {
            jurCommissionInfoCitiesBox.all
        }.map { entities ->
            entities.map { it.cityId }
        }
    }

    fun getLoadedDocuments(ticketId: Long): Single<List<LawyerTicketLoadDocument>> =
        http.get<Single<List<LawyerTicketLoadDocumentResponse>>>(
            path = "v1/urmodule/$ticketId/ur-docs"
        ).map { docs ->
            docs.map { it.toDomain() }
        }

    fun getByIdFromCache(id: Long): Single<Ticket> = Single.fromCallable {
        // When no entity has this id, the box lookup gives null and the Single ends with an error,
        // not a value.
        ticketsBox[id]
    }.map { it.toDomain() }

    fun create(createLawyerTicket: CreateLawyerTicket): Single<Long> {
        return http.post<Single<CreateLawyerTicketResponse>>(
            path = "v1/tickets/create-yur"
        ) {
            // The domain object is turned into its request form here, and only the new ticket id
            // from the response is passed on.
            jsonBody(createLawyerTicket.toRequest())
        }.map { it.ticketId }
    }

    fun getById(id: Long): Single<Ticket> {
        // These four relations decide which parts of the ticket come back, so a screen that needs
        // any other relation must add it to this list.
        return ticketRepository.getByIdFromNetwork(
            id,
            listOf(
                TicketRelation.NOTES,
                TicketRelation.TYPE,
                TicketRelation.LAWYER_TICKET_CONTRACTS,
                TicketRelation.LAWYER_RELATIONS
            )
        )
    }

    /**
     * The token and the type both go straight into the path, so each value fills one path segment.
     */
    fun getLinkOpenFile(docToken: String, docType: String): Single<LawyerLoadDocumentLink> =
        http.get<Single<LawyerLoadDocumentLinkResponse>>(
            path = "v1/urmodule/$docToken/$docType"
        ).map { it.toDomain() }

    /**
     * Every failure, whether a network or a mapping error, goes through handleErrors.
     */
    fun getContactsOnlineContract(documentId: Long): Single<LawyerOnlineContract> =
        http.get<Single<LawyerOnlineContractResponse>>(
            path = "v1/urmodule/$documentId/online-sign"
        )
            .map { it.toDomain() }
            .onErrorResumeNext { it.handleErrors() }

    // Turns the backend's "clients array is empty" error into ClientIsIsEmptyException
    private fun Throwable.handleErrors(): Single<LawyerOnlineContract> {
        // Only an HttpError that has an error body is examined. Any other throwable goes on
        // unchanged.
        if (this is HttpError && response.errorBody != null) {
            val errorMessage = errorResponseMessage(gson)

            // The match ignores case and looks for the text anywhere in the message. If no message
            // could be parsed, the comparison is not true and the error passes through.
            if (errorMessage?.contains("clients array is empty", ignoreCase = true) == true) {
                return Single.error(ClientIsIsEmptyException(errorMessage.orEmpty()))
            }
        }

        // The original throwable is re-emitted, so callers still see the exact HTTP error.
        return Single.error(this)
    }

    fun sendContactsOnlineLink(infoRequest: LawyerOnlineContractInfoRequest): Completable {
        return http.post<Completable>(
            path = "v1/online-contract/send-online-contract-link"
        ) {
            jsonBody(infoRequest)
        }
    }

    fun resendLink(clientId: Long, onlineContractId: Long): Completable =
        http.post<Completable>(
            path = "v1/urmodule/resend-link"
        ) {
            // The two ids are wrapped in one request object, and the Completable ends as soon as
            // the post succeeds.
            jsonBody(
                LawyerResendLinkRequest(
                    clientId = clientId,
                    onlineContractId = onlineContractId
                )
            )
        }

    fun saveNewPhoneOfMembers(id: Long, newPhone: String, countryCode: String): Completable {
        return http.post<Completable>(
            path = "v1/urmodule/saveNewPhoneOfMembers"
        ) {
            // The endpoint accepts a list of members, but this method always sends a list of
            // exactly one contact.
            jsonBody(
                SaveNewPhoneOfMembersRequest(
                    members = listOf(
                        ContactRequest(
                            id = id,
                            newPhone = newPhone,
                            countryCode = countryCode
                        )
                    )
                )
            )
        }
    }
}
