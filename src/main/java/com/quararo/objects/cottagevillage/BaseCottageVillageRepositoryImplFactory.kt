/*
 * Builds a BaseCottageVillageRepositoryImpl for Toothpick from four scope bindings: the unnamed
 * Http client, two ObjectBox boxes and the SpecialistRepository. The two boxes share the raw Box
 * binding type and are told apart only by the qualifier names CottageVillageBox and
 * CottageVillageParamsBox.
 */
package com.quararo.objects.cottagevillage

import com.core.models.data.common.Count
import com.core.models.data.cottagevillage.CottageVillage
import com.core.models.data.cottagevillage.CottageVillageEntity
import com.core.models.data.cottagevillage.CottageVillageQueues
import com.core.models.data.cottagevillage.CottageVillageResponse
import com.core.models.data.cottagevillage.catalog.CottageVillageCatalog
import com.core.models.data.cottagevillage.catalog.CottageVillageCatalogResponse
import com.core.models.data.cottagevillage.param.CottageVillageParam
import com.core.models.data.cottagevillage.param.CottageVillageParamEntity
import com.core.models.data.cottagevillage.schemas.response.CottageVillageQueuesResponse
import com.core.models.data.estate.ObjectCoordinates
import com.core.models.data.estate.ObjectCoordinatesResponse
import com.core.models.data.estate.toDomain
import com.core.models.data.filter.toDomain
import com.core.models.di.CottageVillageBox
import com.core.models.di.CottageVillageParamsBox
import com.core.stuffs.network.CountData
import com.core.stuffs.network.OrderBuilder
import com.core.stuffs.pagination.PaginationParams
import com.quararo.specialist.SpecialistRepository
import io.objectbox.Box
import io.reactivex.Single
import io.reactivex.rxkotlin.toSingle
import javax.inject.Inject
import network.Http
import network.dsl.QueriesBuilders
import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick finds this factory by the "$$Factory" class name suffix; the dependencies come from the
 * given scope in constructor order.
 */
class `BaseCottageVillageRepositoryImpl$$Factory` : Factory<BaseCottageVillageRepositoryImpl> {

    /**
     * Needed because each raw Box from getInstance is cast to a typed Box, and erasure lets the
     * runtime check only the Box type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): BaseCottageVillageRepositoryImpl {
        val targetScope = getTargetScope(scope)
        // Argument order must follow the constructor; the Http client here is the unnamed binding,
        // unlike the SpaceHttp-named one the mortgage factories use.
        return BaseCottageVillageRepositoryImpl(
            targetScope.getInstance(Http::class.java),
            targetScope.getInstance(Box::class.java, "com.core.models.di.CottageVillageBox") as Box<CottageVillageEntity>,
            targetScope.getInstance(Box::class.java, "com.core.models.di.CottageVillageParamsBox") as Box<CottageVillageParamEntity>,
            targetScope.getInstance(SpecialistRepository::class.java)
        )
    }

    /**
     * The instance is built in the requesting scope and not kept there as a singleton.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
