package com.quararo.ticketsries.dataspace.ticket.documents.realtorssurvey

import com.core.stuffs.numbers.orZero
import com.veltario.models.data.ticket.survey.Survey
import com.veltario.models.data.ticket.survey.SurveyAnswer
import com.veltario.models.data.ticket.survey.SurveyDocument
import com.veltario.models.data.ticket.survey.SurveyQuestion
import com.google.gson.annotations.SerializedName

internal data class SurveyQuestionsByTicketIdResponse(
    @SerializedName("survey")
    private val survey: SurveyResponse?,
    @SerializedName("surveyQuestionsAndAnswers")
    private val questions: List<QuestionResponse>?,
    @SerializedName("surveyQuestionsAutoCheckedAnswer")
    private val surveyQuestionsAutoCheckedAnswer: List<AutoCheckedAnswerResponse>?,
) {
    /**
     * Every nullable list falls back to an empty list, so the Survey never holds a null
     * collection. A missing survey or id goes through orZero instead of failing.
     */
    fun toDomain(): Survey {
        return Survey(
            survey?.surveyId.orZero(),
            this.surveyQuestionsAutoCheckedAnswer?.map {
                it.toDomain()
            } ?: listOf(),
            questions?.map { question ->
                SurveyQuestion(
                    id = question.questionId,
                    title = question.title,
                    answers = question.answers?.map { answer ->
                        SurveyAnswer(
                            id = answer.answerId,
                            title = answer.title,
                            isChecked = answer.isChecked,
                        )
                    } ?: listOf(),
                    needCheckCondition = question.needCheckCondition,
                    checkConditionWithQuestions = question.checkConditionWithQuestions ?: listOf(),
                    isSingleAnswer = question.isSingleAnswer,
                )
            } ?: listOf()
        )
    }

    /**
     * Returns null, not an empty list, when either survey or its documents is missing, so callers
     * must handle null. Each source is reduced to its sourceName, and sources stays null when
     * absent.
     */
    fun getDocuments(): List<SurveyDocument>? {
        return survey?.documents?.map { surveyDocument ->
            SurveyDocument(
                id = surveyDocument.id,
                name = surveyDocument.documentName,
                description = surveyDocument.description,
                linkToService = surveyDocument.linkToService,
                priceOfService = surveyDocument.priceOfService,
                periodOfGetting = surveyDocument.periodOfGetting,
                procedureOfGetting = surveyDocument.procedureOfGetting,
                sample = surveyDocument.sample,
                officeIds = surveyDocument.officeIds,
                sources = surveyDocument.sources?.map { source ->
                    source.sourceName
                }
            )
        }
    }
}
