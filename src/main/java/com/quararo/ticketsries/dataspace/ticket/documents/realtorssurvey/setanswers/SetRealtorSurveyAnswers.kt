/*
 * Builds the request that saves answers for a survey by its id: toRequest keeps surveyId and maps
 * each SurveyAnswers to a SurveyAnswersRequest with only its question id and answer ids, in the
 * same order.
 */
package com.quararo.ticketsries.dataspace.ticket.documents.realtorssurvey.setanswers

import com.veltario.models.data.ticket.survey.SurveyAnswers

data class SetRealtorSurveyAnswers(
    private val surveyId: Long,
    private val answers: List<SurveyAnswers>
) {

    fun toRequest(): SetRealtorSurveyAnswersRequest {
        return SetRealtorSurveyAnswersRequest(
            surveyId = surveyId,
            answers = answers.map { it.toDto() }
        )
    }

    private fun SurveyAnswers.toDto(): SurveyAnswersRequest {
        return SurveyAnswersRequest(
            questionId = questionId,
            answerIds = answerIds
        )
    }
}
