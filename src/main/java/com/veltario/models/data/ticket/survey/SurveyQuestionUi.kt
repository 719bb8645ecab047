/*
 * Holds one survey question for display, with its answers, answer-mode flag and condition question
 * ids.
 */
package com.veltario.models.data.ticket.survey

data class SurveyQuestionUi(
    val id: Long,
    val title: String,
    val answers: MutableList<SurveyAnswerUi>,
    val needCheckCondition: Boolean,
    val checkConditionWithQuestions: MutableList<Long>,
    val isSingleAnswer: Boolean
) {

    /**
     * Returns the ids of checked answers only, in list order; empty when nothing is checked.
     */
    fun getAnswersIds(): List<Long> = answers.filter { it.isChecked }.map { it.id }

}
