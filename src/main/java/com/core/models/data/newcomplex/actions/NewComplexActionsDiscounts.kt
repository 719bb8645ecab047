/*
 * Domain form of a discount action, with nullable start and end dates.
 */
package com.core.models.data.newcomplex.actions

import java.util.Date

data class NewComplexActionsDiscounts(
    val gp: String,
    val actionName: String?,
    val actionStart: Date?,
    val actionEnd: Date?,
    val actionDescription: String
)
