/*
 * Builds a DelineationLayoutRepository for Toothpick from two bindings in the scope that asks for
 * it: the Http registered under the SpaceHttp qualifier name, and the Gson instance.
 */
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
import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick finds this factory by the "$$Factory" class name suffix; the dependencies come from the
 * given scope in constructor order.
 */
class `DelineationLayoutRepository$$Factory` : Factory<DelineationLayoutRepository> {

    /**
     * Each call constructs a new repository, and the factory keeps no instance between calls.
     */
    override fun createInstance(scope: Scope): DelineationLayoutRepository {
        val targetScope = getTargetScope(scope)
        // The Http is looked up by the qualifier's full class name, so an Http bound without a
        // name does not satisfy this lookup.
        return DelineationLayoutRepository(
            targetScope.getInstance(Http::class.java, "com.core.models.data.common.SpaceHttp"),
            targetScope.getInstance(Gson::class.java)
        )
    }

    /**
     * Dependencies are resolved in the scope that was passed in, not in an ancestor scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * With both flags false, the factory is tied to no particular scope and asks for no singleton
     * caching of its own.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
