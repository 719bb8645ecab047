/*
 * Holds the form state for the second stage of creating a flat object as one immutable data class
 * implementing CreateObjectUi, so every property is a val and a changed state has to be made with
 * copy.
 */
package com.quararo.ticketsries.createobjectold.flats.ui

import com.core.models.data.objectseries.SeriesSelector
import com.core.models.data.wall.Wall
import com.core.models.mnemonics.estate.Balcony
import com.core.models.mnemonics.estate.FlatLayouts
import com.core.models.mnemonics.estate.Repairs
import com.core.models.mnemonics.estate.TenantAction
import com.quararo.ticketsries.createobjectold.CreateObjectUi

/**
 * Counts, build year, price, floor and the areas are nullable strings, so null means an empty
 * field. Each isEditable flag pairs with wall, series or floors count, and each isRequired flag
 * with one area. Defaults are editable, not required, sale, ordinary layout and no balcony.
 */
data class FlatsSecondStageUi(
    val wall: Wall? = null,
    val isEditableWall: Boolean = true,
    val series: SeriesSelector? = null,
    val isEditableSeries: Boolean = true,
    val floorsCount: String? = null,
    val tenantAction: TenantAction = TenantAction.SALE,
    val isEditableFloorsCount: Boolean = true,
    val buildYear: String? = null,
    val price: String? = null,
    val priceHint: String? = null,
    val roomsCount: String? = null,
    val layout: FlatLayouts = FlatLayouts.ORDINARY,
    val area: String? = null,
    val floor: String? = null,
    val repair: Repairs? = null,
    val totalArea: String? = null,
    val isRequiredTotalArea: Boolean = false,
    val livingArea: String? = null,
    val isRequiredLivingArea: Boolean = false,
    val kitchenArea: String? = null,
    val isRequiredKitchenArea: Boolean = false,
    val balcony: Balcony = Balcony.NO_BALCONY,
    val cadastraNumber: String? = null
) : CreateObjectUi
