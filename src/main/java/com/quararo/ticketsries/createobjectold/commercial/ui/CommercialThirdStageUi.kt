/*
 * Holds the third commercial stage's form state as one immutable value, where every field has a
 * default, so an argument-free instance is valid.
 */
package com.quararo.ticketsries.createobjectold.commercial.ui

import com.core.models.mnemonics.estate.TenantAction
import com.quararo.ticketsries.createobjectold.CreateObjectUi

/**
 * Changes go through copy, and equality compares all eight fields.
 */
data class CommercialThirdStageUi(
    val tenantAction: TenantAction = TenantAction.SALE,
    val description: String? = null,
    val selfNote: String? = null,
    val realtorNote: String? = null,
    val evaluationDate: String? = null,
    val isChecked: Boolean = false,
    val tradeIn: Boolean = false,
    val counterTicket: String? = null
) : CreateObjectUi
