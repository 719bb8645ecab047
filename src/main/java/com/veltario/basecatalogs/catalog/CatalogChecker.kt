/*
 * Default checkCatalog that fails with CatalogCacheIsEmptyException naming the implementing class
 * when the catalog box holds no entities, and otherwise completes.
 */
package com.veltario.basecatalogs.catalog

import com.core.models.data.exceptions.CatalogCacheIsEmptyException
import com.veltario.basecatalogs.cache.CachePusher

import io.reactivex.Completable

interface CatalogChecker<Entity> : BaseCatalogRepository, CachePusher<Entity> {
    override fun checkCatalog(): Completable = Completable.fromAction {
        if (catalogBox.all.isEmpty()) throw CatalogCacheIsEmptyException("Catalog ${this::class.simpleName} is empty")
    }
}
