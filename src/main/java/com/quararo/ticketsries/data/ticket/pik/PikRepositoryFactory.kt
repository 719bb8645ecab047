/*
 * Toothpick factory building PikRepository from the Http and Gson that the given scope supplies;
 * getTargetScope returns that scope unchanged.
 */
package com.quararo.ticketsries.data.ticket.pik

import com.google.gson.Gson
import network.Http
import toothpick.Factory
import toothpick.Scope

class `PikRepository$$Factory` : Factory<PikRepository> {

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun createInstance(scope: Scope): PikRepository = getTargetScope(scope).run {
        val http = getInstance(Http::class.java)
        val gson = getInstance(Gson::class.java)
        PikRepository(http, gson)
    }

    /**
     * Neither a scope nor a singleton-in-scope annotation is reported for PikRepository.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
