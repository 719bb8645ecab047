/*
 * Common contract for a catalog: fill it from assets, fill it from the network, and verify its
 * cache.
 */
package com.veltario.basecatalogs.catalog

import io.reactivex.Completable

interface BaseCatalogRepository {

    fun updateFromAssets(): Completable

    fun updateFromNetwork(): Completable

    fun checkCatalog(): Completable

}
