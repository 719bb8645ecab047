/*
 * Holds a purchaser's criteria: planned date, funding sources, price and area ranges, counts kept
 * as strings, districts, directions, purpose and metro stations.
 */
package com.quararo.ticketsries.data.ticket.edit

import com.core.models.data.filter.District
import com.core.models.data.filter.Tract
import com.core.models.data.metro.MetroStation
import com.veltario.coreandroid.recycler.screensconstructor.element.Range
import com.quararo.ticketsries.editold.mnemonics.PaymentSource
import com.quararo.ticketsries.editold.mnemonics.PurchaseDate
import com.quararo.ticketsries.editold.mnemonics.PurposePurchase

/**
 * Only price, areaHouse and areaLand are required, as Range<Long>; every other property is
 * nullable.
 */
class PurchaserFields(
    val plannedPurchaseDate: PurchaseDate?,
    val sourceOfFunds: List<PaymentSource>?,
    val price: Range<Long>,
    val areaHouse: Range<Long>,
    val areaLand: Range<Long>,
    val areaTotal: String?,
    val floorCount: String?,
    val roomsCnt: String?,
    val districts: List<District>?,
    val directions: List<Tract>?,
    val purchasedFor: PurposePurchase?,
    val metroStation: List<MetroStation>?,
)
