/*
 * Turns a domain discount action into its preview form. It formats both dates as dd.MM.yyyy and
 * joins them into one localized period string through the resource manager. The period stays null
 * unless both formatted dates are present and non-blank.
 */
@file:JvmName("NewComplexActionsDiscountsKt")

package com.core.models.data.newcomplex.actions

import com.core.models.R
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.resources.ResourceManager

import java.util.Date

fun NewComplexActionsDiscounts.toUi(resourceManager: ResourceManager) =
    NewComplexActionsDiscountPreviewUi(
        gp,
        actionName,
        convertToDate(
            resourceManager,
            actionStart.formattedDate(),
            actionEnd.formattedDate()
        ),
        actionDescription
    )

/**
 * Returns null if either date string is null or blank, so a period with one missing end is never
 * shown.
 */
fun convertToDate(resourceManager: ResourceManager, actionStart: String?, actionEnd: String?) =
    if (!actionStart.isNullOrBlank() && !actionEnd.isNullOrBlank()) {
        resourceManager.getString(R.string.actions_discount_validity_period, actionStart, actionEnd)
    } else null

/**
 * A null date yields null without calling convertBySDF.
 */
private fun Date?.formattedDate(): String? {
    return takeIf { this != null }?.convertBySDF("dd.MM.yyyy")
}
