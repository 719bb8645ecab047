/*
 * Turns DepositInfo into display strings taken from the resources.
 */
package com.core.models.data.depositInfo

import com.core.models.R
import com.core.stuffs.resources.ResourceManager

/**
 * Information about placement in deposit formatted for show in ui
 */
internal fun DepositInfo.toUi(resources: ResourceManager): DepositInfoUi {
    val resDepositTag = resources.getString(R.string.shared_status_on_deposit)
    // The title joins the on-deposit status and this readiness tag through the shared_two_item
    // template.
    val readinessTag = if (docsReady) {
        resources.getString(R.string.documents_ready)
    } else {
        resources.getString(R.string.documents_not_ready)
    }
    // The text puts the day count, pluralized and wrapped in parentheses, after the date; 10 or
    // more days marks the term too long, so 9 gives false and 10 gives true.
    return DepositInfoUi(
        resources.getString(R.string.shared_two_item, resDepositTag, readinessTag),
        resources.getString(
            R.string.estate_deposit_text,
            dateDeposit,
            " (${
                    resources.getQuantityString(
                        R.plurals.plural_x_days,
                        daysOnDeposit,
                        daysOnDeposit
                    )
                })"
        ),
        daysOnDeposit >= 10
    )
}
