/*
 * Builds a contract preview and formats dateCreated as SIMPLE_DAY text, using a new
 * FastDateConverter made from the given ResourceManager on each call.
 */
package com.quararo.ticketsries.data.internal.lawyer.contract

import com.core.models.data.ticket.ries.Contract
import com.core.stuffs.date.DateFormatVariables
import com.core.stuffs.date.FastDateConverter
import com.core.stuffs.resources.ResourceManager

fun Contract.toPreviewUi(resourceManager: ResourceManager): ContractPreviewUi {
    val converter = FastDateConverter(resourceManager)
    return ContractPreviewUi(
        id = id,
        dateCreated = converter.convert(dateCreated, DateFormatVariables.SIMPLE_DAY),
        status = status
    )
}
