/*
 * Turns a list of survey questions into a flat list of read-only screen elements. For each
 * question, in input order, it appends a spacing element, a headline with the question title, and
 * then one cell per answer. Single-answer questions get radio cells and all others get checkbox
 * cells. Every cell shows the answer's stored checked flag and cannot be changed by the user.
 */
package com.quararo.ticketsries.documents.realtorssurvey.viewanswers

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.CheckCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.veltario.models.data.ticket.survey.SurveyQuestionUi
import com.veltario.uikit.controls.ControlState

class SurveyAnswersScreenFactory {

    fun create(items: List<SurveyQuestionUi>) = getScreenElements(items)

    private fun getScreenElements(items: List<SurveyQuestionUi>): List<ScreenElement> = mutableListOf<ScreenElement>()
        .apply {
            // The list that map returns is not kept; only the appends made by addElements on the
            // shared receiver matter, so output order follows input order and an empty input gives
            // an empty list.
            items.map { item -> addElements(item) }
        }

    private fun MutableList<ScreenElement>.addElements(question: SurveyQuestionUi) {
        add(SpacingElement())
        add(
            CellElement.Headline(
                firstText = TextValue.Text(question.title),
            ),
        )
        addAll(
            question.answers.map { answers ->
                when {
                    // The flag belongs to the question, not the answer, so all answers of one
                    // question get the same cell type; a single-answer question with 3 answers
                    // yields 5 elements: spacing, headline and 3 radio cells.
                    question.isSingleAnswer -> {
                        RadioCellElement(
                            id = answers.id,
                            firstText = answers.title,
                            isChecked = answers.isChecked,
                            isDisabled = true,
                            controlState = if (answers.isChecked) ControlState.CHECKED else ControlState.UNCHECKED,
                        )
                    }
                    else -> {
                        CheckCellElement(
                            id = answers.id,
                            firstText = answers.title,
                            controlState = if (answers.isChecked) ControlState.CHECKED else ControlState.UNCHECKED,
                            isClickable = false,
                        )
                    }
                }
            },
        )
    }
}
