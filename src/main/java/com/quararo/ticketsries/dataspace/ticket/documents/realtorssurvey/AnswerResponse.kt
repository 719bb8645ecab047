/*
 * Gson target for one survey answer option, holding its id, text and checked flag, which are
 * read-only outside the class; equality and hash compare all three values.
 */
package com.quararo.ticketsries.dataspace.ticket.documents.realtorssurvey

import com.google.gson.annotations.SerializedName

class AnswerResponse() {

    @SerializedName("answerId")
    var answerId: Long = 0
        private set

    /**
     * Filled from the JSON key "answerText"; it has no default, so equals, hashCode and toString
     * throw if that key was missing.
     */
    @SerializedName("answerText")
    lateinit var title: String
        private set

    @SerializedName("isChecked")
    var isChecked: Boolean = false
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AnswerResponse

        if (answerId != other.answerId) return false
        if (title != other.title) return false
        if (isChecked != other.isChecked) return false

        return true
    }

    override fun hashCode(): Int {
        var result = answerId.hashCode()
        result = 31 * result + title.hashCode()
        // The flag adds 1 when checked and 0 otherwise.
        result = 31 * result + (if (isChecked) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "AnswerResponse(answerId=$answerId, title=$title, isChecked=$isChecked)"
    }
}
