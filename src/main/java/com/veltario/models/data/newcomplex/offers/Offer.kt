/*
 * Domain offer with a title, content and optional start and end dates. It becomes an OfferUi whose
 * period text comes from a string resource filled with both dates.
 */
package com.veltario.models.data.newcomplex.offers

import com.core.models.R
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.resources.ResourceManager
import java.util.Date

class Offer(
    private val title: String,
    private val content: String,
    private val startDate: Date?,
    private val endDate: Date?
) {

    fun toUi(resourceManager: ResourceManager) =
        OfferUi(
            title, content,
            if (startDate != null && endDate != null)
                resourceManager.getString(
                    R.string.actions_discount_validity_period,
                    convertBySDF(startDate, "dd.MM.yyyy"),
                    convertBySDF(endDate, "dd.MM.yyyy")
                )
            else null
        )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Offer) return false
        if (title != other.title) return false
        if (content != other.content) return false
        if (startDate != other.startDate) return false
        if (endDate != other.endDate) return false
        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + content.hashCode()
        // A null date adds 0 to the hash, which matches equals treating two null dates as equal.
        result = 31 * result + (startDate?.hashCode() ?: 0)
        result = 31 * result + (endDate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Offer(title=$title, content=$content, startDate=$startDate, endDate=$endDate)"
    }
}
