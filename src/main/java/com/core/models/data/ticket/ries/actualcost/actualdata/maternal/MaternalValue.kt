/*
 * Holds one form entry's optional text and route, plus selection and error flags, defaulting to
 * null or false.
 */
package com.core.models.data.ticket.ries.actualcost.actualdata.maternal

data class MaternalValue(
    val value: String? = null,
    val type: MaternalType? = null,
    val isSelect: Boolean = false,
    val isError: Boolean = false
)
