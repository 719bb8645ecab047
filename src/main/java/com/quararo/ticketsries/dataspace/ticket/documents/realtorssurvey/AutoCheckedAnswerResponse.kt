package com.quararo.ticketsries.dataspace.ticket.documents.realtorssurvey

import com.veltario.models.data.ticket.survey.SurveyAnswers
import com.google.gson.annotations.SerializedName

class AutoCheckedAnswerResponse() {

    @SerializedName("questionId")
    private var questionId: Long = 0

    @SerializedName("answerIds")
    private lateinit var answerIds: List<Long>

    /**
     * Passes the parsed list through as it is.
     */
    fun toDomain() = SurveyAnswers(questionId, answerIds)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AutoCheckedAnswerResponse

        if (questionId != other.questionId) return false
        if (answerIds != other.answerIds) return false

        return true
    }

    override fun hashCode(): Int {
        var result = questionId.hashCode()
        result = 31 * result + answerIds.hashCode()
        return result
    }

    override fun toString(): String {
        return "AutoCheckedAnswerResponse(questionId=$questionId, answerIds=$answerIds)"
    }
}
