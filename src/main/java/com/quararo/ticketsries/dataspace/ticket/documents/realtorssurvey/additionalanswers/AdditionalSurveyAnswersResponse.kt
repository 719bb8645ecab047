package com.quararo.ticketsries.dataspace.ticket.documents.realtorssurvey.additionalanswers

import com.veltario.models.data.ticket.survey.SurveyAnswer
import com.veltario.models.data.ticket.survey.SurveyQuestion
import com.google.gson.annotations.SerializedName

data class AdditionalSurveyAnswersResponse(
    @SerializedName("id") private var id: Long,
    @SerializedName("questionText") private var title: String,
    @SerializedName("answers") private var answers: List<AdditionalAnswerResponse>?,
    @SerializedName("needCheckCondition") private var needCheckCondition: Boolean,
    @SerializedName("checkConditionWithQuestions") private var checkConditionWithQuestions: List<Long>?,
    @SerializedName("singleAnswer") private var isSingleAnswer: Boolean
) {

    /**
     * If the answers or checkConditionWithQuestions array is missing, it becomes an empty list, so
     * the domain object never holds a null list; questionText arrives as title.
     */
    fun toDomain(): SurveyQuestion {
        return SurveyQuestion(
            id = id,
            title = title,
            answers = answers?.map { it.toDomain() } ?: listOf(),
            needCheckCondition = needCheckCondition,
            checkConditionWithQuestions = checkConditionWithQuestions ?: listOf(),
            isSingleAnswer = isSingleAnswer
        )
    }

    /**
     * Keeps only the id and title of each answer.
     */
    private fun AdditionalAnswerResponse.toDomain(): SurveyAnswer {
        return SurveyAnswer(
            id = id,
            title = title
        )
    }
}
