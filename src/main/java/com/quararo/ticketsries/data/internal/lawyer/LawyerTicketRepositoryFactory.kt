/*
 * Builds LawyerTicketRepository for Toothpick from five bindings: the Http client, Gson,
 * TicketRepository and two ObjectBox boxes told apart by name. No scope annotation is set, so the
 * repository is made in whatever scope asks for it and is not kept there as a singleton.
 */
package com.quararo.ticketsries.data.internal.lawyer

import com.core.models.data.common.ErrorResponse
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
import network.extensions.veltario.VeltarioResponse
import network.types.TypeToken
import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick finds this factory by the "$$Factory" class name suffix; the dependencies come from the
 * given scope in constructor order.
 */
class `LawyerTicketRepository$$Factory` : Factory<LawyerTicketRepository> {

    /**
     * The two Box bindings are looked up by raw class, so casting them to their element types is
     * unchecked; the suppression covers those casts.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): LawyerTicketRepository {
        // All five lookups below go through this scope.
        val targetScope = getTargetScope(scope)
        // Each Box is looked up under the fully qualified class name of its qualifier annotation,
        // RiesTicketBox or JurCommissionInfoCitiesBox; the name must equal the one the box was
        // bound with to get that box.
        return LawyerTicketRepository(
            targetScope.getInstance(Http::class.java),
            targetScope.getInstance(Gson::class.java),
            targetScope.getInstance(TicketRepository::class.java),
            targetScope.getInstance(Box::class.java, "com.core.models.di.RiesTicketBox") as Box<RiesTicketEntity>,
            targetScope.getInstance(Box::class.java, "com.core.models.di.JurCommissionInfoCitiesBox") as Box<JurCommissionInfoCitiesEntity>
        )
    }

    /**
     * Returning the given scope unchanged means no search for another scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * False, so Toothpick does not tie creation to an annotated scope.
     */
    override fun hasScopeAnnotation(): Boolean = false

    /**
     * False, so no instance is kept in the scope; each lookup that reaches this factory builds a
     * new repository.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
