/*
 * Toothpick factory that builds an OnlineContractRepository by pulling each constructor dependency
 * from the given scope. Qualifier annotation names select the template box and the Http client.
 */
package com.quararo.ticketsries.dataspace.onlinecontract

import android.content.Context

import com.quararo.parsecatalogs.catalogs.ParseCitiesCatalogRepository
import com.quararo.parsecatalogs.catalogs.ParseCountriesCatalogRepository
import com.quararo.parsecatalogs.offices.OfficeSpaceRepository
import com.quararo.ticketsries.dataspace.ticket.TicketRepository
import com.veltario.models.data.ticket.onlinecontract.OnlineContractTemplateEntity

import io.objectbox.Box

import network.Http

import toothpick.Factory
import toothpick.Scope

class `OnlineContractRepository$$Factory` : Factory<OnlineContractRepository> {

    /**
     * Box::class.java carries no type argument, so the resolved box must be cast to
     * Box<OnlineContractTemplateEntity>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): OnlineContractRepository {
        // Dependencies resolve from the scope passed in, since getTargetScope returns it
        // unchanged.
        val targetScope = getTargetScope(scope)
        return OnlineContractRepository(
            onlineContractTemplateBox = targetScope.getInstance(
                Box::class.java,
                "com.veltario.models.di.OnlineContractTemplateBox",
            ) as Box<OnlineContractTemplateEntity>,
            spaceHttp = targetScope.getInstance(Http::class.java, "com.core.models.data.common.SpaceHttp"),
            ticketRepository = targetScope.getInstance(TicketRepository::class.java),
            officeSpaceRepository = targetScope.getInstance(OfficeSpaceRepository::class.java),
            citiesCatalogRepository = targetScope.getInstance(ParseCitiesCatalogRepository::class.java),
            countriesCatalogRepository = targetScope.getInstance(ParseCountriesCatalogRepository::class.java),
            context = targetScope.getInstance(Context::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Reports no singleton or scope annotation, so Toothpick does not tie the created instance to
     * a particular scope.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
