/*
 * A reason row with selection and comment flags, both false by default.
 */
package com.core.models.data.ticket.cancelreason

data class ReasonUi(
    val id: Long,
    val name: String,
    val isSelected: Boolean = false,
    val isComment: Boolean = false
)
