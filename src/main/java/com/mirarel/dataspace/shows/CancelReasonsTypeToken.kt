/*
 * Subclass that holds Single<List<CancelReasonResponse>> as a concrete generic supertype, so the
 * type can be read at runtime.
 */
package com.mirarel.dataspace.shows

import com.veltario.models.data.shows.close.cancelshow.reason.CancelReasonResponse
import io.reactivex.Single
import network.types.TypeToken

class CancelReasonsTypeToken : TypeToken<Single<List<CancelReasonResponse>>>()
