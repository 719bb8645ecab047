/*
 * Supplies AdsRepository to Toothpick. createInstance resolves the three constructor arguments in
 * the given scope: the HTTP client bound under the SpaceHttp qualifier name, the adverts ObjectBox
 * box bound under the AdvertsBox qualifier name, and the currencies catalog repository. The
 * factory declares no scope and no singleton, so it does not pin the instance to any scope.
 */
package com.mirarel.dataspace.ads

import com.core.models.data.common.SpaceHttp
import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.core.models.objectbox.RxQuery
import com.veltario.models.data.ads.Advert
import com.veltario.models.data.ads.AdvertEntity
import com.veltario.models.data.ads.AdvertEntity_
import com.veltario.models.data.ads.AdvertResponse
import com.veltario.models.data.ads.AdvertsByTicketIdRequest
import com.veltario.models.data.ads.AdvertsRequest
import com.veltario.models.data.ads.OtherAdvertsResponse
import com.veltario.models.data.ads.RealtorAdverts
import com.veltario.models.data.ads.cancel.AdvertToCancelRequest
import com.veltario.models.data.ads.cancel.CancelAdvertsRequest
import com.veltario.models.data.ads.create.AdvertsCreate
import com.veltario.models.data.ads.create.CreatedAdvert
import com.veltario.models.data.ads.create.CreatedAdvertResponse
import com.veltario.models.data.ads.create.toRequest
import com.veltario.models.data.ads.platforms.Platform
import com.veltario.models.data.ads.platforms.PlatformResponse
import com.veltario.models.data.ads.platforms.PlatformsRequest
import com.veltario.models.data.ads.platforms.PlatformsWithTicket
import com.veltario.models.data.ads.platforms.PlatformsWithTicketRequest
import com.veltario.models.data.ads.platforms.PlatformsWithTicketResponse
import com.veltario.models.data.ads.platforms.allow.AllowPlatformsByObjectIdRequest
import com.veltario.models.data.ads.platforms.allow.AllowPlatformsRequest
import com.veltario.models.data.ads.platforms.forbid.ForbidPlatformsByObjectIdRequest
import com.veltario.models.data.ads.platforms.forbid.ForbidPlatformsRequest
import com.veltario.models.data.ads.premium.PremiumStatus
import com.veltario.models.data.ads.premium.PremiumStatusRequest
import com.veltario.models.data.ads.premium.PremiumStatusResponse
import com.veltario.models.data.ads.update.UpdateAdvertsRequest
import com.veltario.models.data.ads.update.UpdatedAdvert
import com.veltario.models.data.ads.update.UpdatedAdvertResponse
import com.veltario.models.di.AdvertsBox
import com.veltario.models.mnemonic.ads.AdsStatus
import com.veltario.models.mnemonic.ads.AdvertCancelReason
import com.quararo.parsecatalogs.catalogs.ParseCurrenciesCatalogRepository
import io.objectbox.Box
import io.reactivex.Completable
import io.reactivex.Observable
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
class `AdsRepository$$Factory` : Factory<AdsRepository> {

    /**
     * The box is looked up by the raw Box class and cast to Box<AdvertEntity>; generic erasure
     * makes that cast unchecked, which this suppression covers.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): AdsRepository {
        // The target scope is the given scope itself, as getTargetScope shows.
        val targetScope = getTargetScope(scope)
        // The named lookups must match the names the bindings use, which are the fully qualified
        // names of the SpaceHttp and AdvertsBox qualifiers; the currency repository is looked up
        // without a name.
        return AdsRepository(
            targetScope.getInstance(Http::class.java, "com.core.models.data.common.SpaceHttp"),
            targetScope.getInstance(Box::class.java, "com.veltario.models.di.AdvertsBox") as Box<AdvertEntity>,
            targetScope.getInstance(ParseCurrenciesCatalogRepository::class.java)
        )
    }

    /**
     * Returning the given scope means creation happens in the scope that asked and is never moved
     * to a parent scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * False: the repository carries no scope annotation.
     */
    override fun hasScopeAnnotation(): Boolean = false

    /**
     * False: no singleton-per-scope caching is requested for the instance.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
