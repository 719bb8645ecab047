package com.core.models.data.depositInfo

import com.core.models.R
import com.core.models.data.estate.Estate
import com.core.models.mnemonics.estate.EstateStatus
import com.core.stuffs.date.DateFormatVariables
import com.core.stuffs.date.FastDateConverter
import com.core.stuffs.resources.ResourceManager
import java.util.Date

/**
 * Presenters for inform about estate is suspended
 */

fun Estate.toUiSuspend(resourceManager: ResourceManager, isMyObject: Boolean): SuspendInfoUi {
    // Shown only for the user's own object in SUSPENDED status; the long-term flag is set once the
    // suspension date has passed.
    return SuspendInfoUi(
        titleSuspendToUi(suspendDate, resourceManager),
        suspendDate,
        status == EstateStatus.SUSPENDED && isMyObject,
        suspendDate?.let { Date().after(it) } ?: false
    )
}

/**
 * Format date to string for show in ui and move it to resources
 */
fun titleSuspendToUi(suspensionDate: Date?, resources: ResourceManager): String {
    // A null date becomes an empty string, so filter_to_value still renders, just without a date.
    val formattedDate = suspensionDate?.let {
        FastDateConverter(resources).convert(it, DateFormatVariables.DEFAULT)
    } ?: ""
    return resources.getString(R.string.filter_to_value, formattedDate)
}
