/*
 * Immutable CreateObjectUi state for the wall, price, areas and deal type of a cottage.
 */
package com.quararo.ticketsries.createobjectold.cottages.ui

import com.core.models.data.wall.Wall
import com.core.models.mnemonics.estate.TenantAction
import com.quararo.ticketsries.createobjectold.CreateObjectUi

/**
 * Every field has a default, so a no-argument instance is valid; the private priceHint still
 * counts in equals, hashCode and copy.
 */
data class CottagesSecondStageUi(
    val wall: Wall? = null,
    val price: String? = null,
    private val priceHint: String? = null,
    val plotArea: String? = null,
    val houseArea: String? = null,
    val isLandCottages: Boolean = false,
    val tenantAction: TenantAction = TenantAction.SALE
) : CreateObjectUi
