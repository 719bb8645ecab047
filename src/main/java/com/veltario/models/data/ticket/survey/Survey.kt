/*
 * Holds a survey id, its automatic answers and its questions, and turns each question into a UI
 * model by passing the same answer ids and viewed flag to SurveyQuestion.toUi. JvmName on the
 * property getters frees the JVM names for the explicit getId and getAutoAnswers functions, which
 * would otherwise clash.
 */
package com.veltario.models.data.ticket.survey

class Survey(
    @get:JvmName("idValue") val id: Long,
    @get:JvmName("autoAnswersValue") val autoAnswers: List<SurveyAnswers>,
    private val questions: List<SurveyQuestion>,
) {

    fun getId() = id

    fun getAutoAnswers() = autoAnswers

    /**
     * Question order is kept. When isViewed is false, an answer is checked only if its id appears
     * in answersIds.
     */
    fun toUi(answersIds: List<Long>? = null, isViewed: Boolean = false): List<SurveyQuestionUi> =
        questions.map { it.toUi(answersIds = answersIds, isViewed = isViewed) }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Survey) return false

        if (id != other.id) return false
        if (autoAnswers != other.autoAnswers) return false
        if (questions != other.questions) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + autoAnswers.hashCode()
        result = 31 * result + questions.hashCode()
        return result
    }

    override fun toString(): String {
        return "Survey(id=$id, autoAnswers=$autoAnswers, questions=$questions)"
    }
}
