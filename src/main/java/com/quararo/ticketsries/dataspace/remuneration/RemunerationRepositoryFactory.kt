/*
 * Lets Toothpick build RemunerationRepository without reflection. It resolves the HTTP client and
 * state box by their qualifier annotation names, and Gson without a qualifier. No scope or
 * singleton annotation is declared.
 */
package com.quararo.ticketsries.dataspace.remuneration

import com.core.models.data.common.SpaceHttp
import com.veltario.models.data.ticket.remuneration.RemunerationStateEntity
import com.veltario.models.di.RemunerationStateBox
import com.google.gson.Gson
import io.objectbox.Box
import network.Http
import toothpick.Factory
import toothpick.Scope

// Toothpick finds this factory by its class name
class `RemunerationRepository$$Factory` : Factory<RemunerationRepository> {

    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): RemunerationRepository {
        // The target scope is the caller's scope itself, so dependencies resolve where the
        // injection was requested.
        val scope = getTargetScope(scope)

        return RemunerationRepository(
            scope.getInstance(Http::class.java, SpaceHttp::class.java.name),
            scope.getInstance(Box::class.java, RemunerationStateBox::class.java.name) as Box<RemunerationStateEntity>,
            scope.getInstance(Gson::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Both flags are false, so Toothpick gets no annotation-driven scope or singleton rule for
     * this class.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
