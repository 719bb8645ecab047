/*
 * Narrows the asset receiver so implementers return asset responses as a Single list.
 */
package com.quararo.parsecatalogs.base

import com.veltario.basecatalogs.datareceiver.ReceiverFromAsset
import io.reactivex.Single

interface ReceiverParseFromAsset<Response> : ReceiverFromAsset<Response> {
    override fun getFromAssets(): Single<List<Response>>
}
