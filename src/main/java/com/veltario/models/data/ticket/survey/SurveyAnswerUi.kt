/*
 * Immutable display model of one answer, whose checked state is chosen by SurveyAnswer.toUi.
 */
package com.veltario.models.data.ticket.survey

data class SurveyAnswerUi(
    val id: Long,
    val title: String,
    val isChecked: Boolean
)
