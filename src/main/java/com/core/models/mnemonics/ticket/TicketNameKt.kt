/*
 * Derives values from a TicketName: its numeric id, the tenant action and estate class it implies,
 * and its counterpart type. Each is a when over the enum, so any entry that isn't listed falls
 * through to null or to BUY_FLAT.
 */
@file:JvmName("TicketNameKt")

package com.core.models.mnemonics.ticket

import com.core.models.mnemonics.estate.EstateClass
import com.core.models.mnemonics.estate.TenantAction

/**
 * Every declared key is a decimal string, so parsing succeeds; SELL_GARAGE gives 145.
 */
fun TicketName.longId(): Long = key.toLong()

fun TicketName.getTenantAction(): TenantAction? =
    when (this) {
        TicketName.SELL_FLAT, TicketName.SELL_COTTAGE,
        TicketName.SELL_GARAGE, TicketName.SELL_OFFICES -> TenantAction.SALE

        TicketName.BUY_FLAT, TicketName.BUY_COTTAGE,
        TicketName.BUY_GARAGE, TicketName.BUY_OFFICES -> TenantAction.BUY

        // Lease and rent entries both map to RENT.
        TicketName.LEASE_FLAT, TicketName.LEASE_COTTAGE,
        TicketName.LEASE_OFFICES, TicketName.RENT_FLAT,
        TicketName.RENT_COTTAGE, TicketName.RENT_OFFICES -> TenantAction.RENT
        else -> null
    }

fun TicketName.getEstateClass(): EstateClass? =
    when (this) {
        TicketName.SELL_FLAT, TicketName.BUY_FLAT,
        TicketName.LEASE_FLAT, TicketName.RENT_FLAT -> EstateClass.FLATS

        TicketName.SELL_COTTAGE, TicketName.BUY_COTTAGE,
        TicketName.LEASE_COTTAGE, TicketName.RENT_COTTAGE -> EstateClass.COTTAGES

        TicketName.SELL_GARAGE, TicketName.BUY_GARAGE -> EstateClass.GARAGES

        TicketName.SELL_OFFICES, TicketName.BUY_OFFICES,
        TicketName.LEASE_OFFICES, TicketName.RENT_OFFICES -> EstateClass.COMMERCIAL

        // NEWHOUSE has an estate class but no tenant action.
        TicketName.NEWHOUSE -> EstateClass.NEW_HOUSES
        else -> null
    }

// Встречный тип заявки, по умолчанию покупка квартиры
val TicketName.oppositeType: TicketName get() = when (this) {
    // Only sell and lease types have their own mapping. SELL_FLAT, buy, rent and all other types
    // reach else, so SELL_COTTAGE → BUY_COTTAGE → BUY_FLAT.
    TicketName.SELL_COTTAGE -> TicketName.BUY_COTTAGE
    TicketName.SELL_GARAGE -> TicketName.BUY_GARAGE
    TicketName.SELL_OFFICES -> TicketName.BUY_OFFICES
    TicketName.LEASE_FLAT -> TicketName.RENT_FLAT
    TicketName.LEASE_COTTAGE -> TicketName.RENT_COTTAGE
    TicketName.LEASE_OFFICES -> TicketName.RENT_OFFICES
    else -> TicketName.BUY_FLAT
}
