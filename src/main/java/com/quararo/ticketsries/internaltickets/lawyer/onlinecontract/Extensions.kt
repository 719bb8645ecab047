/*
 * Turns signing sides into list items for the screen, with sellers first and then buyers. Each
 * group gets a headline, and a group is left out when it is empty.
 */
package com.quararo.ticketsries.internaltickets.lawyer.onlinecontract

import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.veltario.models.data.internaltickets.juristic.document.loaded.signingside.SigningSide
import com.veltario.models.data.internaltickets.juristic.document.loaded.signingside.SigningSideType
import com.veltario.models.mnemonic.document.SigningStatus
import com.quararo.ticketsries.R

fun List<SigningSide>.toUi(
    isSentForSigning: Boolean
): List<Any> {
    // Sides whose type is neither BUYER nor SELLER are dropped from the result.
    val buyers = filter { it.signingSideType == SigningSideType.BUYER }
    val sellers = filter { it.signingSideType == SigningSideType.SELLER }
    // Buyers' state depends on whether every seller has already signed
    val sellersHaveVerified = sellers.all { it.signingStatus == SigningStatus.SIGNED }
    val buyersUi = buyers.map { it.toUi(isSentForSigning, sellersHaveVerified) }
    val sellersUi = sellers.map { it.toUi(isSentForSigning) }

    // Example: one seller and two buyers give five items: sellers headline, seller, buyers
    // headline, buyer, buyer.
    return buildList {
        if(sellersUi.isNotEmpty()) {
            add(
                CellElement.Headline(
                    firstText = TextValue.TextRes(R.string.shared_sellers)
                )
            )
            addAll(sellersUi)
        }
        if(buyersUi.isNotEmpty()) {
            add(
                CellElement.Headline(
                    firstText = TextValue.TextRes(R.string.shared_buyers)
                )
            )
            addAll(buyersUi)
        }
    }
}
