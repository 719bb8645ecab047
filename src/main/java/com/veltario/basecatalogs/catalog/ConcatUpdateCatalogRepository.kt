/*
 * Combines several catalogs into one, running each operation on every catalog in argument order,
 * one after another; the first error stops the remaining catalogs.
 */
package com.veltario.basecatalogs.catalog

import io.reactivex.Completable

/**
 * With no catalogs passed, every operation completes at once.
 */
class ConcatUpdateCatalogRepository(private vararg val catalogs: BaseCatalogRepository) : BaseCatalogRepository {

    override fun updateFromAssets(): Completable =
        Completable.concat(catalogs.map { it.updateFromAssets() })

    override fun updateFromNetwork(): Completable =
        Completable.concat(catalogs.map { it.updateFromNetwork() })

    override fun checkCatalog(): Completable =
        Completable.concat(catalogs.map { it.checkCatalog() })
}
