/*
 * Combines asset reading, Parse fetching, cache writing and error mapping into the two refresh
 * pipelines of a catalog. Asset data arrives as responses and is converted with responsesToDb
 * before putInCache. Network data already arrives as entities, so only their count goes to
 * checkLimit. Both paths pass any failure through createError.
 */
package com.quararo.parsecatalogs.base

import com.veltario.basecatalogs.cache.RefreshCachePusher
import com.veltario.basecatalogs.catalog.BaseCatalogRepository
import com.veltario.basecatalogs.catalog.CatalogChecker
import com.veltario.basecatalogs.catalog.LimitChecker
import com.veltario.basecatalogs.error.ErrorHandler
import io.reactivex.Completable
import timber.log.Timber

interface ParseCatalogRepository<Response, Entity> : BaseCatalogRepository,
    ReceiverFromParse<Response, Entity>,
    ReceiverParseFromAsset<Response>,
    RefreshCachePusher<Entity>,
    CatalogChecker<Entity>,
    LimitChecker<Response, Entity>,
    ErrorHandler {

    /**
     * The conversion runs inside map, so an exception thrown by responsesToDb also reaches the
     * onErrorResumeNext wrapping.
     */
    override fun updateFromAssets(): Completable {
        return getFromAssets()
            .map { responsesToDb(it) }
            .flatMapCompletable { putInCache(it) }
            .onErrorResumeNext { Completable.error(createError(it)) }
            .doOnComplete { Timber.d("Catalog ${javaClass.simpleName} updated from assets") }
    }

    /**
     * checkLimit runs in doOnSuccess before caching, so if it throws, nothing is put in the cache
     * and the error is wrapped by createError.
     */
    override fun updateFromNetwork(): Completable {
        return getFromNetwork()
            .doOnSuccess { checkLimit(it.size) }
            .flatMapCompletable { putInCache(it) }
            .onErrorResumeNext { Completable.error(createError(it)) }
            .doOnComplete { Timber.d("Catalog ${javaClass.simpleName} updated from network") }
    }
}
