package com.quararo.ticketsries.dataspace.ticket

import com.veltario.models.data.ticket.fixation.FixationBuilderResponse
import com.veltario.models.data.ticket.fixation.FixationBuilderType
import com.quararo.ticketsries.businessspace.ticket.NeedShowA101ForFixation

// Keeps every fixation, except the A101 one when it must not be shown
internal object FixationsNeedShowFilter : (FixationBuilderResponse) -> Boolean {

    /**
     * When needShow() is true every item passes without an id check; otherwise only the A101 id is
     * dropped. needShow() is called again for each item.
     */
    override fun invoke(data: FixationBuilderResponse): Boolean {
        return NeedShowA101ForFixation.needShow() || data.id != FixationBuilderType.A101.id
    }
}
