package com.quararo.ticketsries.internalticketsold.lawyer.lawyerloaddocuments

import com.core.models.data.ticket.ries.lawyerloaddocuments.LawyerTicketLoadDocument
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.quararo.ticketsries.R

/**
 * Documents that may be sent to the realtor come first under their headline, then the prepared
 * ones; an empty section gets no headline.
 */
fun List<LawyerTicketLoadDocument>.toUi(): List<Any> {
    val (awaitingSending, prepared) = partition { it.isAllowedSendRealtor }
    val result = mutableListOf<Any>()
    if (awaitingSending.isNotEmpty()) {
        result.add(CellElement.Headline(firstText = TextValue.TextRes(R.string.lawyer_sent_for_signing)))
        result.addAll(awaitingSending)
    }
    if (prepared.isNotEmpty()) {
        result.add(CellElement.Headline(firstText = TextValue.TextRes(R.string.lawyer_prepared)))
        result.addAll(prepared)
    }
    return result
}
