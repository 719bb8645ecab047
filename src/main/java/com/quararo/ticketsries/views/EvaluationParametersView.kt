/*
 * Fills a table of evaluation parameters in which each row appears only when its value is present.
 * setData hides the whole view when no data is given. Otherwise it sets each row's label and
 * value, or hides that row. The row views are looked up once after inflation and reused across
 * calls.
 */
package com.quararo.ticketsries.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.table.text.TableTextItemView
import com.quararo.ticketsries.R
import com.quararo.ticketsries.data.internal.evaluation.EvaluationParametersUI

class EvaluationParametersView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // Inflation must come before the findViewById fields below, because Kotlin runs init blocks
    // and property initializers in declaration order.
    init {
        inflate(context, R.layout.view_evaluation_parameters, this)
        orientation = VERTICAL
    }

    private val titleView = findViewById<CellViewV2>(R.id.title)
    private val replanningView = findViewById<TableTextItemView>(R.id.replanning)
    private val desiredCostView = findViewById<TableTextItemView>(R.id.desiredCost)
    private val mortgageAmountView = findViewById<TableTextItemView>(R.id.mortgageAmount)
    private val contractAmountView = findViewById<TableTextItemView>(R.id.contractAmount)
    private val overstatementView = findViewById<TableTextItemView>(R.id.overstatement)
    private val bankView = findViewById<TableTextItemView>(R.id.bank)

    fun setData(data: EvaluationParametersUI?) {
        // Null data hides this entire view and leaves the rows untouched.
        data
            ?.let { evaluationParameters ->
                evaluationParameters.replanning?.let {
                    // Each row follows the same pattern: a non-null value fills in the label and
                    // text, and a null value hides only that row. Partial data therefore leaves a
                    // shorter table.
                    replanningView.setText(context.getString(R.string.evaluation_ticket_replanning), it)
                } ?: replanningView.setGone()
                evaluationParameters.desiredCost?.let {
                    desiredCostView.setText(context.getString(R.string.evaluation_ticket_desired_cost_new), it)
                } ?: desiredCostView.setGone()
                evaluationParameters.mortgageAmount?.let {
                    mortgageAmountView.setText(context.getString(R.string.evaluation_ticket_mortgage_amount_new), it)
                } ?: mortgageAmountView.setGone()
                evaluationParameters.contractAmount?.let {
                    contractAmountView.setText(context.getString(R.string.evaluation_ticket_contract_amount_new), it)
                } ?: contractAmountView.setGone()
                evaluationParameters.overstatement?.let {
                    overstatementView.setText(context.getString(R.string.evaluation_ticket_overstatement), it)
                } ?: overstatementView.setGone()
                // The bank row takes its label from a shared string resource, unlike the
                // evaluation-specific labels above.
                evaluationParameters.bank?.let {
                    bankView.setText(context.getString(R.string.shared_bank), it)
                } ?: bankView.setGone()
            } ?: setGone()
    }
}
