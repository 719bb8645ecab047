/*
 * Holds the second stage of a garage's details as an immutable CreateObjectUi value, with a
 * default for every field.
 */
package com.quararo.ticketsries.createobjectold.garages.ui

import com.core.models.data.wall.Wall
import com.core.models.mnemonics.estate.TenantAction
import com.quararo.ticketsries.createobjectold.CreateObjectUi

/**
 * Numeric values stay unparsed strings, priceHint cannot be read from outside this class, and
 * tenantAction defaults to SALE.
 */
data class GarageSecondStageUi(
    val wall: Wall? = null,
    val buildYear: String? = null,
    val price: String? = null,
    private val priceHint: String? = null,
    val area: String? = null,
    val length: String? = null,
    val width: String? = null,
    val height: String? = null,
    val tenantAction: TenantAction = TenantAction.SALE,
) : CreateObjectUi
