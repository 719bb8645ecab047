/*
 * Holds the second commercial form stage's values, with a default for every field, so
 * CommercialSecondStageUi() with no arguments is valid.
 */
package com.quararo.ticketsries.createobjectold.commercial.ui

import com.core.models.mnemonics.estate.CommercialLayouts
import com.core.models.mnemonics.estate.EstateType
import com.core.models.mnemonics.estate.TenantAction
import com.quararo.ticketsries.createobjectold.CreateObjectUi

/**
 * tenantAction defaults to SALE, and numeric inputs stay as nullable strings. priceHint is
 * private, so only code inside this class can read it.
 */
data class CommercialSecondStageUi(
    val estateType: EstateType? = null,
    val floorsCount: String? = null,
    val tenantAction: TenantAction = TenantAction.SALE,
    val buildYear: String? = null,
    val price: String? = null,
    private val priceHint: String? = null,
    val isLandCommercial: Boolean = false,
    val area: String? = null,
    val floor: String? = null,
    val layout: CommercialLayouts? = null,
    val isRequiredLayout: Boolean = false,
) : CreateObjectUi
