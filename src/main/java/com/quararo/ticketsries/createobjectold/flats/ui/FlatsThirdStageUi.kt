/*
 * Holds the third-stage flat form state as an immutable data class implementing CreateObjectUi.
 */
package com.quararo.ticketsries.createobjectold.flats.ui

import com.core.models.mnemonics.estate.TenantAction
import com.quararo.ticketsries.createobjectold.CreateObjectUi

/**
 * Notes, evaluation date and counter ticket are nullable strings left null until set; every flag
 * defaults to false and the action to sale.
 */
data class FlatsThirdStageUi(
    val tenantAction: TenantAction = TenantAction.SALE,
    val description: String? = null,
    val selfNote: String? = null,
    val realtorNote: String? = null,
    val evaluationDate: String? = null,
    val isChecked: Boolean = false,
    val counterTicket: String? = null,
    val tradeIn: Boolean = false,
    val photographing: Boolean = false
) : CreateObjectUi
