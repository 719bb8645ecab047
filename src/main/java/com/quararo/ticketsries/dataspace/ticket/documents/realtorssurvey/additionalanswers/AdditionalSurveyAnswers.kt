/*
 * Turns a ticket's domain survey answers into the network request body: toRequest copies the
 * ticket id and maps each SurveyAnswers to a SurveyAnswersRequest, keeping list order.
 */
package com.quararo.ticketsries.dataspace.ticket.documents.realtorssurvey.additionalanswers

import com.veltario.models.data.ticket.survey.SurveyAnswers
import com.quararo.ticketsries.dataspace.ticket.documents.realtorssurvey.setanswers.SurveyAnswersRequest

data class AdditionalSurveyAnswers(
    private val ticketId: Long,
    private val answers: List<SurveyAnswers>
) {

    fun toRequest(): AdditionalSurveyAnswersRequest {
        return AdditionalSurveyAnswersRequest(
            ticketId = ticketId,
            answers = answers.map { it.toDto() }
        )
    }

    /**
     * Carries over only the question id and answer ids.
     */
    private fun SurveyAnswers.toDto(): SurveyAnswersRequest {
        return SurveyAnswersRequest(
            questionId = questionId,
            answerIds = answerIds
        )
    }
}
