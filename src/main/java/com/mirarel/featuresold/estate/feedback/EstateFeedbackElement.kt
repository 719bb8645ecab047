/*
 * Holds one feedback row: its display text, a key marking problem-type rows or problem rows, and
 * its problems.
 */
package com.mirarel.featuresold.estate.feedback

import com.core.models.data.estate.feedback.EstateProblem

data class EstateFeedbackElement(
    val key: EstateFeedbackKey,
    val problems: List<EstateProblem>,
    val text: String
) {
    enum class EstateFeedbackKey { PROBLEM_TYPE, PROBLEM }

}
