/*
 * Builds TicketTransferReasonsCatalogRepository for Toothpick, resolving Http, Gson, AssetManager
 * and the named box from the requesting scope in constructor order. The name string must match the
 * box's qualifier annotation.
 */
package com.veltario.updatecatalogs.catalog

import android.content.res.AssetManager
import com.core.models.data.ticket.transferreason.TicketTransferReasonEntity
import com.google.gson.Gson
import io.objectbox.Box
import network.Http
import toothpick.Factory
import toothpick.Scope

class `TicketTransferReasonsCatalogRepository$$Factory` : Factory<TicketTransferReasonsCatalogRepository> {
    override fun getTargetScope(scope: Scope): Scope = scope

    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): TicketTransferReasonsCatalogRepository {
        val targetScope = getTargetScope(scope)
        return TicketTransferReasonsCatalogRepository(
            targetScope.getInstance(Http::class.java),
            targetScope.getInstance(Gson::class.java),
            targetScope.getInstance(AssetManager::class.java),
            targetScope.getInstance(Box::class.java, "com.core.models.di.TicketTransferReasonBox") as Box<TicketTransferReasonEntity>
        )
    }

    /**
     * No scope annotation is reported, so creation is not bound to any particular scope.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
