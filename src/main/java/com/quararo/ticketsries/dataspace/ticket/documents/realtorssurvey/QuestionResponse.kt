/*
 * Gson target for one survey question, holding its id, text, nested answer options, single-answer
 * flag and condition fields, all read-only outside the class. Answers are parsed as AnswerResponse
 * objects, so comparing or hashing a question reaches into each answer's own equals and hashCode.
 */
package com.quararo.ticketsries.dataspace.ticket.documents.realtorssurvey

import com.google.gson.annotations.SerializedName

class QuestionResponse() {

    @SerializedName("questionId")
    var questionId: Long = 0
        private set

    /**
     * Filled from "questionText" and has no default, so equals, hashCode and toString throw if
     * that key is absent.
     */
    @SerializedName("questionText")
    lateinit var title: String
        private set

    /**
     * Stays null when the key is missing, which is distinct from an empty list: equals treats null
     * and an empty list as different.
     */
    @SerializedName("answers")
    var answers: List<AnswerResponse>? = null
        private set

    @SerializedName("needCheckCondition")
    var needCheckCondition: Boolean = false
        private set

    @SerializedName("checkConditionWithQuestions")
    var checkConditionWithQuestions: List<Long>? = null
        private set

    @SerializedName("singleAnswer")
    var isSingleAnswer: Boolean = false
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as QuestionResponse

        if (questionId != other.questionId) return false
        if (title != other.title) return false
        if (answers != other.answers) return false
        if (needCheckCondition != other.needCheckCondition) return false
        if (checkConditionWithQuestions != other.checkConditionWithQuestions) return false
        if (isSingleAnswer != other.isSingleAnswer) return false

        return true
    }

    override fun hashCode(): Int {
        var result = questionId.hashCode()
        result = 31 * result + title.hashCode()
        // A null list adds 0, while an empty list adds 1, its List hash, so those two cases also
        // hash apart.
        result = 31 * result + (answers?.hashCode() ?: 0)
        result = 31 * result + (if (needCheckCondition) 1 else 0)
        result = 31 * result + (checkConditionWithQuestions?.hashCode() ?: 0)
        result = 31 * result + (if (isSingleAnswer) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "QuestionResponse(questionId=$questionId, title=$title, answers=$answers, needCheckCondition=$needCheckCondition, checkConditionWithQuestions=$checkConditionWithQuestions, isSingleAnswer=$isSingleAnswer)"
    }
}
