/*
 * Chooses the secondary price line for a ticket: the sold or rent price formatted into a string
 * resource after a successful sale or rent-out, otherwise the old price when the current one is
 * lower.
 */
package com.core.models.space.data.objects.ui

import androidx.annotation.StringRes
import com.core.models.R
import com.core.models.space.data.objects.toUi
import com.core.models.space.data.price.Price
import com.core.models.space.mnemonics.ticket.TicketStatus
import com.core.models.space.mnemonics.ticket.TicketType
import com.core.stuffs.resources.ResourceManager

class SubPrice(private val status: TicketStatus,
               private val type: TicketType,
               private val price: Price,
               private val oldPrice: Price?,
               private val soldPrice: Price?,
               private val rentPrice: Price?) {

    private val isSold = status == TicketStatus.SUCCESS_SOLD && type == TicketType.SELL
    private val isRent = (status == TicketStatus.SUCCESS_RENT || status == TicketStatus.CANCELLED_RENTOUT) &&
            type == TicketType.RENT_OUT
    /**
     * Example: price 90, old 100, neither sold nor rented gives isDiscount true; price 110 leaves
     * isDiscount false while isStriked stays true.
     */
    private val isDiscount = oldPrice != null && price.value < oldPrice.value && !isSold && !isRent
    val isStriked = oldPrice != null && !isSold && !isRent

    /**
     * Cases are tried in order, so sold wins over rent; a missing soldPrice or rentPrice yields
     * null rather than falling through to the discount case.
     */
    fun toUi(resource: ResourceManager) = when {
        isSold -> soldPrice?.toSuccessPrice(resource, R.string.estate_sold_price)
        isRent -> rentPrice?.toSuccessPrice(resource, R.string.estate_rent_price)
        isDiscount -> oldPrice?.toUi(resource)
        else -> null
    }

    private fun Price.toSuccessPrice(resource: ResourceManager, @StringRes stringRes: Int) = resource
            .getString(stringRes, toUi(resource))
}
