/*
 * Logs an error-level warning when a network result gets close to the catalog's fetch limit, so
 * the limit can be raised.
 */
package com.veltario.basecatalogs.catalog

import com.veltario.basecatalogs.datareceiver.ReceiverFromNetwork

import timber.log.Timber

interface LimitChecker<Response, Entity> : ReceiverFromNetwork<Response, Entity> {

    fun checkLimit(dataSize: Int) {
        // The threshold is 90% of limit: with limit 100, a size of 90 logs and 89 does not.
        if (dataSize >= limit * 0.9) {
            Timber.e("Data size is $dataSize for limit $limit in catalog ${this::class.simpleName}. May be increase limit?")
        }
    }
}
