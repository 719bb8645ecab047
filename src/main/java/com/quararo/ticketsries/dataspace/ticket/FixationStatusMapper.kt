package com.quararo.ticketsries.dataspace.ticket

import com.veltario.models.data.ticket.fixation.FixationBuilderStatusResponse
import com.veltario.models.data.ticket.fixation.FixationSendingStatus

/**
 * Stateless singleton, so it can be passed wherever a response-to-status function is expected.
 */
internal object FixationStatusMapper : (FixationBuilderStatusResponse) -> FixationSendingStatus {
    override fun invoke(response: FixationBuilderStatusResponse): FixationSendingStatus {
        return response.toDomain()
    }
}
