/*
 * Carries a problem's phone and message flags; only hasMessage is readable outside.
 */
package com.core.models.data.estate.feedback

data class EstateFeedbackByProblem(
    private val hasPhone: Boolean,
    val hasMessage: Boolean
)
