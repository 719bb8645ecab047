/*
 * Defines the ObjectBox entity for one mortgage bank program attached to a client ticket. Amounts,
 * rates, terms and dates are kept as nullable strings. Most of them come in requested and approved
 * pairs, such as summ and approvedSumm, or years and approvedYears.
 */
package com.core.models.data.ticket.client.mortgage

import com.core.stuffs.string.empty
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * The id has no default, so every construction must pass one. It is also assignable, so the caller
 * decides it. Only isActive and currencySymbol have non-null defaults.
 */
@Entity
class TicketBankProgramEntity(
    @Id(assignable = true) var id: Long,
    val setId: String? = null,
    val currencySymbol: String = String.empty(),
    val bankLogoPng: String? = null,
    val bankLogoSvg: String? = null,
    val bankLogoSvgBackground: String? = null,
    val bankName: String? = null,
    val dateApproved: String? = null,
    val dateEndApproved: String? = null,
    val programText: String? = null,
    val approvedBankRate: String? = null,
    val bankRate: String? = null,
    val status: String? = null,
    val isActive: Boolean = true,
    val summ: String? = null,
    val approvedSumm: String? = null,
    val approvedAvance: String? = null,
    val avance: String? = null,
    val avancePercent: String? = null,
    val years: String? = null,
    val approvedYears: String? = null,
    val monthlyPayment: String? = null,
    val approvedMonthlyPayment: String? = null,
    val comment: String? = null
)
