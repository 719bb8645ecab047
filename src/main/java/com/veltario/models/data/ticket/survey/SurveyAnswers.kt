/*
 * Pairs a question id with the ids of the answers chosen for it, in the form Survey keeps in
 * autoAnswers. JvmName on the property getters frees the names getQuestionId and getAnswerIds for
 * the explicit functions.
 */
package com.veltario.models.data.ticket.survey

class SurveyAnswers(
    @get:JvmName("questionIdValue") val questionId: Long,
    @get:JvmName("answerIdsValue") val answerIds: List<Long>
) {

    fun getQuestionId() = questionId

    fun getAnswerIds() = answerIds

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SurveyAnswers) return false

        if (questionId != other.questionId) return false
        // List equality depends on order, so [3, 1] is not equal to [1, 3].
        if (answerIds != other.answerIds) return false

        return true
    }

    override fun hashCode(): Int {
        var result = questionId.hashCode()
        result = 31 * result + answerIds.hashCode()
        return result
    }

    override fun toString(): String {
        return "SurveyAnswers(questionId=$questionId, answerIds=$answerIds)"
    }
}
