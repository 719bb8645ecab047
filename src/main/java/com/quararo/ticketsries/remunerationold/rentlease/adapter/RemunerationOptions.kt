/*
 * Holds display settings for the remuneration screens; the factories read isCreateButtonVisible,
 * which defaults to true, to pick the trailing spacer.
 */
package com.quararo.ticketsries.remunerationold.rentlease.adapter

import com.core.stuffs.string.empty
import java.text.NumberFormat

data class RemunerationOptions(
    val currencySymbol: String = String.empty(),
    val isFromObject: Boolean = false,
    val isCreateButtonVisible: Boolean = true,
    val numberFormatter: NumberFormat = NumberFormat.getInstance()
)
