/*
 * Holds one estate problem for display, with its feedback and a readable type name.
 */
package com.core.models.data.estate.feedback

class EstateProblemUi internal constructor(
    val id: Long,
    val reason: String?,
    val hint: String?,
    private val feedbackType: Int?,
    val feedbackTypeName: String,
    val feedback: EstateFeedbackByProblem,
) {
    companion object
}
