/*
 * Builds a LawyerTicketDocumentsRepository for Toothpick from the scope that asks for it, using
 * the Http bound under the SpaceHttp qualifier name and the Box bound under the LawyerDocumentsBox
 * name.
 */
package com.quararo.ticketsries.businessspace.ticket.internaltickets.create.lawyer

import com.core.models.data.common.SpaceHttp
import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.veltario.models.data.ticket.lawyerdocuments.LawyerTicketDocument
import com.veltario.models.data.ticket.lawyerdocuments.LawyerTicketDocumentEntity
import com.veltario.models.data.ticket.lawyerdocuments.LawyerTicketDocumentRequest
import com.veltario.models.data.ticket.lawyerdocuments.LawyerTicketDocumentsResponse
import com.veltario.models.di.LawyerDocumentsBox
import com.quararo.ticketsries.dataspace.ticket.filterList
import com.quararo.ticketsries.dataspace.ticket.mapList
import com.core.models.objectbox.singleAll
import io.objectbox.Box
import io.reactivex.Single
import javax.inject.Inject
import network.Http
import network.dsl.jsonBody
import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick finds this factory by the "$$Factory" class name suffix; the dependencies come from the
 * given scope in constructor order.
 */
class `LawyerTicketDocumentsRepository$$Factory` : Factory<LawyerTicketDocumentsRepository> {

    /**
     * The raw Box lookup loses the element type, so the cast to Box<LawyerTicketDocumentEntity> is
     * unchecked. A box of another entity bound under that name would surface only later, when its
     * objects are read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): LawyerTicketDocumentsRepository {
        // Lookups stay in the given scope, because getTargetScope returns it unchanged.
        val targetScope = getTargetScope(scope)
        return LawyerTicketDocumentsRepository(
            targetScope.getInstance(Http::class.java, "com.core.models.data.common.SpaceHttp"),
            targetScope.getInstance(Box::class.java, "com.veltario.models.di.LawyerDocumentsBox") as Box<LawyerTicketDocumentEntity>
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * With no scope annotation and no singleton flag, the factory binds to no particular scope and
     * constructs a new repository on each call.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
