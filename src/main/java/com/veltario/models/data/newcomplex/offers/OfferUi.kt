/*
 * Display data for one offer: the text fields plus a preformatted validity period, which is null
 * when the Offer lacked either date.
 */
package com.veltario.models.data.newcomplex.offers

class OfferUi(val title: String, val content: String, val period: String?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfferUi) return false
        if (title != other.title) return false
        if (content != other.content) return false
        if (period != other.period) return false
        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + content.hashCode()
        // A null period contributes 0, which is consistent with equals.
        result = 31 * result + (period?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OfferUi(title=$title, content=$content, period=$period)"
    }


}
