/*
 * Turns the contract's sellers and buyers into one flat list for the recycler, with each non-empty
 * group preceded by its own headline cell.
 */
package com.quararo.ticketsries.internalticketsold.lawyer.sendonlinecontract

import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.veltario.models.data.ticket.lawyer.onlinecontract.LawyerOnlineContractUi
import com.quararo.ticketsries.R

fun LawyerOnlineContractUi.toUi(): List<Any> {
    val result = mutableListOf<Any>()
    if (sellers.isNotEmpty()) {
        result.add(
            CellElement.Headline(
                firstText = TextValue.TextRes(R.string.shared_sellers)
            )
        )
        // Sellers always come before buyers. One seller and two buyers give headline, seller,
        // headline, buyer, buyer. With no parties the result is an empty list.
        result.addAll(sellers)
    }
    if (buyers.isNotEmpty()) {
        result.add(
            CellElement.Headline(
                firstText = TextValue.TextRes(R.string.shared_buyers)
            )
        )
        result.addAll(buyers)
    }
    return result
}
