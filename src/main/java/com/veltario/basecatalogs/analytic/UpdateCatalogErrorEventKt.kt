/*
 * Adds a Completable extension that logs any error and reports it as an update-catalog analytics
 * event, while still passing the error downstream.
 */
@file:JvmName("UpdateCatalogErrorEventKt")

package com.veltario.basecatalogs.analytic

import com.talmetec.AnalyticsInteractor

import io.reactivex.Completable

import timber.log.Timber

fun Completable.updateCatalogErrorHandle() = this.doOnError { e ->
    Timber.e(e)
    AnalyticsInteractor.reportError(UpdateCatalogErrorEvent(), e)
}
