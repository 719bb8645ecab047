/*
 * Holds one note on a ticket: a staff id, source, text, date and comment type. Notes are compared,
 * hashed and printed by value over all six fields, and only the staff id may be null.
 */
package com.core.models.data.ticket.ries

import androidx.annotation.Keep
import com.core.models.mnemonics.ticket.CommentType
import java.util.Date

@Keep
class TicketNote(
    @Keep val id: Long,
    @Keep val stuffId: Long?,
    @Keep val source: String,
    @Keep val text: String,
    @Keep val date: Date,
    @Keep val commentType: CommentType
) {
    /**
     * Two notes are equal only when every field matches. Dates are compared by their own equals,
     * so two distinct Date objects for the same instant still match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is TicketNote)
            return false
        if (id != other.id)
            return false
        if (stuffId != other.stuffId)
            return false
        if (source != other.source)
            return false
        if (text != other.text)
            return false
        if (date != other.date)
            return false
        if (commentType != other.commentType)
            return false

        return true
    }

    /**
     * Folds the six field hashes in declaration order with multiplier 31, and a null stuffId
     * contributes 0. Equal notes always hash alike since equals checks the same fields.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + stuffId.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + commentType.hashCode()
        return result
    }

    override fun toString(): String {
        return "TicketNote(" +
                "id=$id, " +
                "stuffId=$stuffId, " +
                "source=$source, " +
                "text=$text, " +
                "date=$date, " +
                "commentType=$commentType" +
                ")"
    }
}
