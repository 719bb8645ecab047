/*
 * Server response about a deposit placement, read by Gson and turned into a DepositInfo whose date
 * is already formatted for display.
 */
package com.core.models.data.depositInfo

import com.core.stuffs.date.DateFormatVariables
import com.core.stuffs.date.FastDateConverter
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.resources.ResourceManager
import com.google.gson.annotations.SerializedName

class DepositInfoResponce(
    @SerializedName("date_deposit") private val dateDeposit: String? = null,
    @SerializedName("days_on_deposit") private val daysOnDeposit: Int? = null,
    @SerializedName("docs_ready") private val docsReady: Boolean? = null,
) {
    /**
     * Returns null unless all three fields arrived; the date is parsed with pattern yyyy-MM-dd,
     * then reformatted with DateFormatVariables.DEFAULT, and isEmpty is always false here.
     */
    fun toDomain(resourceManager: ResourceManager): DepositInfo? {
        return if (dateDeposit != null && daysOnDeposit != null && docsReady != null) {
            DepositInfo(
                FastDateConverter(resourceManager)
                    .convert(convertBySDF(dateDeposit, "yyyy-MM-dd"), DateFormatVariables.DEFAULT),
                daysOnDeposit ?: 0,
                docsReady ?: false,
                false
            )
        } else null
    }
}
