/*
 * Toothpick factory that builds a TicketRepository from the given scope. It pulls the HTTP client,
 * key-value storage, Gson and two ObjectBox boxes that are told apart by name. No scope or
 * singleton annotation is reported, so each request gets a new repository.
 */
package com.quararo.ticketsries.data.ticket

import com.google.gson.Gson
import com.core.models.data.ticket.ries.RiesTicketEntity
import com.core.models.data.ticket.ries.requiredfields.TicketRequiredFieldsEntity
import com.dratatix.KeyValueStorage
import io.objectbox.Box
import network.Http
import toothpick.Factory
import toothpick.Scope

@Suppress("UNCHECKED_CAST")
class `TicketRepository$$Factory` : Factory<TicketRepository> {
    /**
     * The argument order must match the TicketRepository constructor: Http, storage, ticket box,
     * required-fields box, then Gson.
     */
    override fun createInstance(scope: Scope): TicketRepository {
        val targetScope = getTargetScope(scope)
        // Box is fetched by raw class plus a name, and the unchecked casts to the typed boxes rely
        // on those named bindings holding the matching entity type.
        return TicketRepository(
            targetScope.getInstance(Http::class.java),
            targetScope.getInstance(KeyValueStorage::class.java),
            targetScope.getInstance(Box::class.java, "com.core.models.di.RiesTicketBox") as Box<RiesTicketEntity>,
            targetScope.getInstance(
                Box::class.java,
                "com.core.models.di.TicketRequiredFieldsBox"
            ) as Box<TicketRequiredFieldsEntity>,
            targetScope.getInstance(Gson::class.java)
        )
    }

    /**
     * Dependencies are resolved from the caller's own scope, without moving to any parent or child
     * scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Both false, so Toothpick neither caches the instance nor binds it to a scope.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
