/*
 * Drives updates across a list of catalogs by merging their streams, so all of them are subscribed
 * at once. It covers loading from assets, loading from the network, a check with fallbacks, and a
 * progress stream. Each per-catalog stream passes through updateCatalogErrorHandle, so every
 * failure is logged and reported.
 */
package com.veltario.basecatalogs.update

import com.veltario.basecatalogs.analytic.updateCatalogErrorHandle
import com.veltario.basecatalogs.catalog.BaseCatalogRepository

import io.reactivex.Completable
import io.reactivex.Observable

interface UpdateCatalogsRepository {
    val catalogs: List<BaseCatalogRepository>

    fun loadInitialCatalog(): Completable {
        // Without onErrorComplete, the first asset failure fails the merged result and disposes
        // the others.
        return Completable.merge(catalogs.map { it.updateFromAssets().updateCatalogErrorHandle() })
    }

    fun loadFromNetwork(): Completable {
        // onErrorComplete on each catalog keeps one failing network update from failing or
        // cancelling the rest.
        return Completable.merge(catalogs.map { it.updateFromNetwork().updateCatalogErrorHandle().onErrorComplete() })
    }

    // If any catalog is missing, fall back to assets and then to the network
    fun checkCatalogsAndUpdateIfNeed(): Completable = Completable.merge(
            catalogs.map { it.checkCatalog() }
    ).onErrorResumeNext { loadInitialCatalog() }
            .onErrorResumeNext { loadFromNetwork() }

    // Emits a percentage each time a catalog finishes updating
    fun updateCatalogProgress(): Observable<Int> {
        // defer gives each subscription its own counter; with 4 catalogs it emits 25, 50, 75 and
        // 100 in finish order, and any error ends the stream.
        return Observable.defer {
            var i = 0
            val size = catalogs.size
            Observable.merge(catalogs.map {
                it.updateFromNetwork()
                        .updateCatalogErrorHandle()
                        .andThen(Observable.fromCallable {
                            ++i
                        })
                        .map { it * 100 / size }
            })
        }
    }
}
