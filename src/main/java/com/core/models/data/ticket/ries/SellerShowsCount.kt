/*
 * Holds a seller's future and total show counts. Both are nullable and private, so outside code
 * can only compare, hash or print them.
 */
package com.core.models.data.ticket.ries

import androidx.annotation.Keep

@Keep
class SellerShowsCount(
    @Keep private val futureCount: Int?,
    @Keep private val totalCount: Int?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is SellerShowsCount)
            return false
        if (futureCount != other.futureCount)
            return false
        if (totalCount != other.totalCount)
            return false

        return true
    }

    /**
     * Combines the counts as 31 * future + total, with a null count hashing as 0. For example,
     * future 2 and total 5 give 67. Equal objects always hash alike because both methods use the
     * same two fields.
     */
    override fun hashCode(): Int {
        var result = futureCount.hashCode()
        result = 31 * result + totalCount.hashCode()
        return result
    }

    override fun toString(): String {
        return "SellerShowsCount(" +
                "futureCount=$futureCount, " +
                "totalCount=$totalCount" +
                ")"
    }


}
