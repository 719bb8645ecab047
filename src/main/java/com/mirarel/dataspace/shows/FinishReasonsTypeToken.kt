/*
 * Subclass that holds Single<List<FinishReasonResponse>> as a concrete generic supertype, so the
 * type can be read at runtime.
 */
package com.mirarel.dataspace.shows

import com.veltario.models.data.shows.close.finishshow.reason.FinishReasonResponse
import io.reactivex.Single
import network.types.TypeToken

class FinishReasonsTypeToken : TypeToken<Single<List<FinishReasonResponse>>>()
