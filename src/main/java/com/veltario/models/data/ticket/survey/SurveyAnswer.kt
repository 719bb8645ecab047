/*
 * Holds one answer option with an id, a title and a stored checked state. toUi builds a
 * SurveyAnswerUi from a flag the caller chooses, so the stored state reaches the UI only when the
 * caller passes it back, as SurveyQuestion.toUi does for viewed surveys.
 */
package com.veltario.models.data.ticket.survey

class SurveyAnswer(
    private val id: Long,
    private val title: String,
    private val isChecked: Boolean = false
) {

    fun getId() = id

    fun isChecked() = isChecked

    /**
     * The parameter shadows the isChecked property, so the stored value is not read here.
     */
    fun toUi(isChecked: Boolean) = SurveyAnswerUi(
        id = id,
        title = title,
        isChecked = isChecked
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SurveyAnswer) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (isChecked != other.isChecked) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (if (isChecked) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "SurveyAnswer(id=$id, title=$title, isChecked=$isChecked)"
    }
}
