/*
 * Describes one survey question: its answer options, whether only one answer is allowed, and a
 * flag plus a list of other question ids used for a condition check. toUi turns it into a
 * SurveyQuestionUi. Survey.toUi calls it for each question with the chosen answer ids and a viewed
 * flag, and the result gets its own mutable copies of the answer and condition lists.
 */
package com.veltario.models.data.ticket.survey

import com.core.stuffs.boolean_.orFalse

class SurveyQuestion(
    @get:JvmName("idValue") val id: Long,
    private val title: String,
    private val answers: List<SurveyAnswer>,
    private val needCheckCondition: Boolean,
    private val checkConditionWithQuestions: List<Long>,
    private val isSingleAnswer: Boolean
) {

    fun getId() = id

    fun toUi(answersIds: List<Long>? = null, isViewed: Boolean = false): SurveyQuestionUi {
        return SurveyQuestionUi(
            id = id,
            title = title,
            answers = answers.map { answer -> answer.toUi(if (isViewed) answer.isChecked() else answersIds?.contains(answer.getId()).orFalse()) }.toMutableList(),
            needCheckCondition = needCheckCondition,
            checkConditionWithQuestions = checkConditionWithQuestions.toMutableList(),
            isSingleAnswer = isSingleAnswer
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SurveyQuestion) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (answers != other.answers) return false
        if (needCheckCondition != other.needCheckCondition) return false
        if (checkConditionWithQuestions != other.checkConditionWithQuestions) return false
        if (isSingleAnswer != other.isSingleAnswer) return false

        return true
    }

    /**
     * Uses the same six fields as equals, with each boolean counted as 1 or 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + answers.hashCode()
        result = 31 * result + (if (needCheckCondition) 1 else 0)
        result = 31 * result + checkConditionWithQuestions.hashCode()
        result = 31 * result + (if (isSingleAnswer) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "SurveyQuestion(id=$id, title=$title, answers=$answers, needCheckCondition=$needCheckCondition, " +
                "checkConditionWithQuestions=$checkConditionWithQuestions, isSingleAnswer=$isSingleAnswer)"
    }
}
