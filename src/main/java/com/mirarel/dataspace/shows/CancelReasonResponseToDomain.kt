package com.mirarel.dataspace.shows

import com.veltario.models.data.shows.close.cancelshow.reason.CancelReason
import com.veltario.models.data.shows.close.cancelshow.reason.CancelReasonResponse

internal object CancelReasonResponseToDomain : (CancelReasonResponse) -> CancelReason {
    override fun invoke(response: CancelReasonResponse): CancelReason {
        return response.toDomain()
    }
}
