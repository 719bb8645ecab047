/*
 * Holds one discount action ready for display, with its validity period already rendered as text.
 */
package com.core.models.data.newcomplex.actions

data class NewComplexActionsDiscountPreviewUi(
    val gp: String,
    val actionName: String?,
    val periodActions: String?,
    val actionDescription: String
)
