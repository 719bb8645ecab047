/*
 * Operations for loading, checking, refreshing and tracking progress of catalogs, plus scheduling
 * the periodic refresh run by RefreshCatalogsWorker.
 */
package com.veltario.updatecatalogs

import io.reactivex.Completable
import io.reactivex.Observable

interface UpdateCatalogsInteractor {
    fun refreshCatalogsInCache(): Completable
    fun loadInitialCatalogs(): Completable
    fun checkAndUpdateIfNeed(): Completable
    fun updateCatalogProgress(): Observable<Int>
    fun scheduleRefreshCatalogsJob(worker: Class<RefreshCatalogsWorker>)
}
