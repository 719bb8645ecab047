/*
 * A valuation flag with three optional texts.
 */
package com.veltario.models.data.shows.valuation

data class ShowValuation(
    val valuation: Boolean?,
    val valuationExplain: String?,
    val cancelReason: String?,
    val comment: String?,
) {
    /**
     * True only when all three texts are null or empty; whitespace counts as text, and valuation
     * is ignored.
     */
    val isCommentsEmpty: Boolean
        get() = valuationExplain.isNullOrEmpty() &&
                cancelReason.isNullOrEmpty() &&
                comment.isNullOrEmpty()
}
