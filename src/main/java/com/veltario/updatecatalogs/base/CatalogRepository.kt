/*
 * Refreshes a catalog from assets or from the network. The fetched list is turned into entities
 * where needed and passed to putInCache. Any failure, including one from caching, is replaced by
 * the error that createError builds.
 */
package com.veltario.updatecatalogs.base

import com.veltario.basecatalogs.cache.CachePusher
import com.veltario.basecatalogs.catalog.BaseCatalogRepository
import com.veltario.basecatalogs.catalog.CatalogChecker
import com.veltario.basecatalogs.catalog.LimitChecker
import com.veltario.basecatalogs.datareceiver.ReceiverFromAsset
import com.veltario.basecatalogs.datareceiver.ReceiverFromNetwork
import com.veltario.basecatalogs.error.ErrorHandler
import io.reactivex.Completable
import timber.log.Timber

interface CatalogRepository<Response : Any, ENTITY : Any> : BaseCatalogRepository,
    ReceiverFromNetwork<Response, ENTITY>, ReceiverFromAsset<Response>, CachePusher<ENTITY>,
    CatalogChecker<ENTITY>, LimitChecker<Response, ENTITY>, ErrorHandler {

    override fun updateFromAssets(): Completable {
        // Assets yield raw responses, so responsesToDb converts them before caching.
        return getFromAssets()
            .map { responsesToDb(it) }
            .flatMapCompletable(::putInCache)
            .onErrorResumeNext { Completable.error(createError(it)) }
            .doOnComplete { Timber.d("Catalog ${this.javaClass.simpleName} updated from assets") }
    }

    override fun updateFromNetwork(): Completable {
        return getFromNetwork()
            .doOnSuccess { checkLimit(it.size) }
            .flatMapCompletable(::putInCache)
            .onErrorResumeNext { Completable.error(createError(it)) }
            .doOnComplete { Timber.d("Catalog ${this.javaClass.simpleName} updated from network") }
    }
}
