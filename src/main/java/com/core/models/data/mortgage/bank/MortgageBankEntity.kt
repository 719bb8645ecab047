/*
 * Stored form of a mortgage bank. With assignable = true, the id is set by the app from the server
 * bank id rather than generated by ObjectBox.
 */
package com.core.models.data.mortgage.bank

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class MortgageBankEntity(
    @Id(assignable = true) var id: Long = -1L,
    val title: String? = null,
    val logo: String? = null,
    val logoRound: String? = null,
    val headerColor: String? = null,
    val paymentBank: Float? = null,
    val paymentVeltario: Float? = null,
    val percentBank: Float? = null,
    val percentVeltario: Float? = null,
    val programsIds: List<Long>? = null
)
