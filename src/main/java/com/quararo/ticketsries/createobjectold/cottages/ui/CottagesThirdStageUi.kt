/*
 * Immutable CreateObjectUi state holding the description, notes and deal flags for a cottage.
 */
package com.quararo.ticketsries.createobjectold.cottages.ui

import com.core.models.mnemonics.estate.TenantAction
import com.quararo.ticketsries.createobjectold.CreateObjectUi

/**
 * The defaults make an empty instance valid, with tenantAction SALE; text fields stay null rather
 * than empty until set.
 */
data class CottagesThirdStageUi(
    val tenantAction: TenantAction = TenantAction.SALE,
    val description: String? = null,
    val selfNote: String? = null,
    val realtorNote: String? = null,
    val evaluationDate: String? = null,
    val isChecked: Boolean = false,
    val tradeIn: Boolean = false,
    val counterTicket: String? = null
) : CreateObjectUi
