/*
 * Turns loaded documents into a flat list of rows and section headlines. Documents with
 * isAllowedSendRealtor true come first under the lawyer_sent_for_signing headline, and the others
 * follow under the lawyer_prepared headline.
 */
package com.quararo.ticketsries.internaltickets.lawyer.lawyerloaddocuments

import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.veltario.models.data.internaltickets.juristic.document.loaded.LoadedJuristicDocument
import com.quararo.ticketsries.R

fun List<LoadedJuristicDocument>.toUi(): List<Any> {
    // groupBy keeps the input order inside each group, so rows keep their relative order within a
    // section.
    val groupedData = groupBy { it.isAllowedSendRealtor }
    val awaitingSending = groupedData[true]?.map { it.toUi() } ?: emptyList()
    val prepared = groupedData[false]?.map { it.toUi() } ?: emptyList()

    val result: MutableList<Any> = ArrayList()
    // A headline is added only for a section that has rows, so an empty input gives an empty list.
    if (awaitingSending.isNotEmpty()) {
        result.add(
            CellElement.Headline(
                firstText = TextValue.TextRes(R.string.lawyer_sent_for_signing),
            )
        )
        result.addAll(awaitingSending)
    }
    if (prepared.isNotEmpty()) {
        result.add(
            CellElement.Headline(
                firstText = TextValue.TextRes(R.string.lawyer_prepared),
            )
        )
        result.addAll(prepared)
    }
    return result
}
