/*
 * Holds display-ready data for one mortgage ticket: the parent ticket id and status, a string
 * resource id for the task status, the comment count, an optional specialist preview and the
 * credit-parameter previews. equals, hashCode and toString are written by hand over all six
 * properties, so two instances with the same contents compare equal and hash alike.
 */
package com.quararo.ticketsries.dataspace.ticket.internaltickets

import android.annotation.SuppressLint
import androidx.annotation.StringRes
import com.core.models.space.mnemonics.ticket.TicketStatus
import com.veltario.models.data.internaltickets.specialist.SpecialistSpacePreviewUi

class MortgageTicketUi(val parentTicketId: Long, val parentTicketStatus: TicketStatus, @StringRes val taskStatusRes: Int, val commentsCount: Int, val specialist: SpecialistSpacePreviewUi?, val creditParamsList: List<CreditParamsPreviewUi>) {
    /**
     * Returns a string representation of the object.
     */
    override fun toString(): String {
        return "MortgageTicketUi(parentTicketId=$parentTicketId, parentTicketStatus=$parentTicketStatus, taskStatusRes=$taskStatusRes, commentsCount=$commentsCount, specialist=$specialist, creditParamsList=$creditParamsList)"
    }

    /**
     * Returns a hash code value for the object.
     */
    @SuppressLint("MagicNumber")
    override fun hashCode(): Int {
        // Folds the fields in declaration order with the multiplier 31, using the same fields that
        // equals compares; a null specialist contributes 0.
        var result = parentTicketId.hashCode()
        result = 31 * result + parentTicketStatus.hashCode()
        result =
            31 *
                result + taskStatusRes.hashCode()
        result =
            31 *
                result + commentsCount.hashCode()
        result =
            31 *
                result + (specialist?.hashCode() ?: 0)
        result =
            31 *
                result + creditParamsList.hashCode()
        return result
    }

    /**
     * Indicates whether some other object is "equal to" this one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MortgageTicketUi) return false

        if (parentTicketId != other.parentTicketId) return false
        if (parentTicketStatus != other.parentTicketStatus) return false
        // The hash of an Int is the value itself, so comparing hashes here gives the same result
        // as comparing the two numbers directly.
        if (taskStatusRes.hashCode() !=
            other.taskStatusRes.hashCode()
        ) {
            return false
        }
        if (commentsCount.hashCode() !=
            other.commentsCount.hashCode()
        ) {
            return false
        }
        if (specialist != other.specialist) return false
        if (creditParamsList != other.creditParamsList) return false

        return true
    }
}
