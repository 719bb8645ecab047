package com.mirarel.dataspace.shows

import com.veltario.models.data.shows.close.finishshow.reason.FinishReason
import com.veltario.models.data.shows.close.finishshow.reason.FinishReasonResponse

internal object FinishReasonResponseToDomain : (FinishReasonResponse) -> FinishReason {
    override fun invoke(response: FinishReasonResponse): FinishReason {
        return response.toDomain()
    }
}
