package com.quararo.ticketsries.dataspace.ticket

import com.veltario.models.data.ticket.fixation.FixationBuilder
import com.veltario.models.data.ticket.fixation.FixationBuilderResponse

internal object FixationsToDomainMapper : (FixationBuilderResponse) -> FixationBuilder {

    override fun invoke(data: FixationBuilderResponse): FixationBuilder {
        return data.toDomain()
    }
}
