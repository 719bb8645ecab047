/*
 * Domain offer that converts itself to OfferUi, turning its optional start and end dates into a
 * single display string.
 */
package com.core.models.space.data.cottagevillage.offers

import com.core.models.R
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.empty
import java.util.Date

data class Offer(
    val id: Long,
    val title: String,
    val content: String,
    val startDate: Date?,
    val endDate: Date?,
) {
    fun toUi(resourceManager: ResourceManager): OfferUi {
        return OfferUi(
            id = id,
            title = title,
            content = content,
            dates = convertToDate(resourceManager)
        )
    }

    /**
     * Both dates give the resource validity-period text with start and end; start alone gives just
     * the start text; end alone or neither falls back to String.empty(), so an end-only offer
     * shows no date.
     */
    private fun convertToDate(resourceManager: ResourceManager): String {
        with(resourceManager) {
            val startDateStr = startDate?.convertBySDF("dd.MM.yyyy") ?: ""
            val endDayStr = endDate?.convertBySDF("dd.MM.yyyy") ?: ""
            return if (startDateStr.isNotEmpty() && endDayStr.isNotEmpty()) {
                getString(R.string.actions_discount_validity_period, startDateStr, endDayStr)
            } else if (startDateStr.isNotEmpty()) {
                startDateStr
            } else String.empty()
        }
    }
}
