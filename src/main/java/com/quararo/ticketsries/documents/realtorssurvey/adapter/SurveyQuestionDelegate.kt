/*
 * Binds survey question items in a recycler list. Each question gets a title cell plus one cell
 * per answer, and the answer cells are rebuilt into a linear layout on every bind. Answer cells
 * show a radio button for single-answer questions and a checkbox otherwise. User toggles are
 * reported to the Listener with the question id and the answer id.
 */
package com.quararo.ticketsries.documents.realtorssurvey.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.veltario.models.data.ticket.survey.SurveyQuestionUi
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.cell.setControlChecked
import com.veltario.uikit.cell.setControlCheckedListener
import com.veltario.uikit.controls.ControlStyle
import com.quararo.ticketsries.R

class SurveyQuestionDelegate(
    private val listener: Listener
) : EasyDelegate<Any, SurveyQuestionUi, SurveyQuestionDelegate.ViewHolder>() {

    /**
     * Only SurveyQuestionUi items are bound by this delegate; no other item type is handled here.
     */
    override fun isForViewType(item: Any): Boolean {
        return item is SurveyQuestionUi
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(parent.inflate(R.layout.item_survey_question))
    }

    override fun onBindViewHolder(item: SurveyQuestionUi, holder: ViewHolder, payloads: List<Any>) {
        with(holder) {
            title.decorateTextFirst {
                setText(item.title)
            }

            // Holders are recycled, so this layout is cleared first. Without the clear, answer
            // cells from a previously bound question would remain above the new ones.
            questionLayout.removeAllViews()

            item.answers.forEach { ui ->
                questionLayout.addView(CellViewV2.make(itemView.context, R.style.CellV2OneTextUnit_Subhead_RightChevron) {
                    setItemRightSecond(CellV2Item.Control(if (item.isSingleAnswer) ControlStyle.RadioButton else ControlStyle.CheckBox))
                    setControlChecked(ui.isChecked)
                    decorateTextFirst {
                        setText(ui.title)
                    }
                    // Every answer gets a divider except the last. The check uses equality, so an
                    // answer equal to the last one also gets no divider.
                    setDividerEnabled(ui != item.answers.last())
                    setControlCheckedListener(0L) { isChecked, isByUser ->
                        if (isByUser) {
                            listener.onCheckedListener(item.id, ui.id, isChecked)
                        }
                    }
                })
            }
        }
    }

    interface Listener {
        fun onCheckedListener(id: Long, answerId: Long, isChecked: Boolean)
    }

    /**
     * Looks up the title cell and the answers layout once per holder.
     */
    class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        val title: CellViewV2 = view.findViewById(R.id.title)
        val questionLayout: LinearLayout = view.findViewById(R.id.question)
    }
}
