/*
 * Base type of the ticket tab kinds. Each kind carries a fixed id, a string title and a drawable
 * icon, with -1 marking whichever of the two is unused.
 */
package com.quararo.ticketsries.tabs

import android.content.res.Resources

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.veltario.uikit.layouts.TabButton

sealed class TicketPageItem(
    val id: Long,
    @StringRes private val title: Int,
    @DrawableRes private val icon: Int
) {
    /**
     * A title of -1 selects the icon; otherwise the title string is resolved and the icon is
     * ignored.
     */
    fun toTabButton(resources: Resources): TabButton =
        if (title == -1) {
            TabButton.ButtonIcon(icon)
        } else {
            TabButton.ButtonText(resources.getString(title))
        }

    companion object {
        /**
         * Creates a default instance of each kind to read its id and returns a new instance on a
         * match. Ids 0 to 8 map to the nine kinds; any other id gives null.
         */
        fun getTicketPageItemById(id: Long): TicketPageItem? = when (id) {
            TicketPageAll().id -> TicketPageAll()
            TicketPageNew().id -> TicketPageNew()
            TicketRecommendations().id -> TicketRecommendations()
            TicketPageSale().id -> TicketPageSale()
            TicketPageFavorite().id -> TicketPageFavorite()
            TicketPageBuy().id -> TicketPageBuy()
            TicketPageLease().id -> TicketPageLease()
            TicketPageRent().id -> TicketPageRent()
            TicketPageMortgage().id -> TicketPageMortgage()
            else -> null
        }
    }
}
