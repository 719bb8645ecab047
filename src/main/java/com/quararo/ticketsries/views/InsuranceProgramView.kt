/*
 * Shows one insurance program as a vertical stack of cells inflated from a layout, on the
 * container background colour. Callers pass an InsuranceProgramUi to setData, which fills each
 * cell from it. A missing bank, status, credit sum or bonus shows the shared "not selected"
 * string, while a missing program name hides the title cell.
 */
package com.quararo.ticketsries.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.cell.setValue
import com.veltario.uikit.extensions.setBackgroundColor
import com.veltario.uikit.extensions.setGone
import com.quararo.ticketsries.R
import com.quararo.ticketsries.data.internal.insurance.InsuranceProgramUi

class InsuranceProgramView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    // The layout must be inflated before the cells below are looked up
    init {
        inflate(context, R.layout.view_insurance_program, this)
        orientation = VERTICAL
        setBackgroundColor(ColorDesc.bgContainer)
    }

    /**
     * Kotlin runs init blocks and property initializers in source order, so these lookups depend
     * on the init block staying above them.
     */
    val insuranceProgramViewTitleView: CellViewV2 = findViewById(R.id.insuranceProgramViewTitleView)
    val insuranceProgramViewBankView: CellViewV2 = findViewById(R.id.insuranceProgramViewBankView)
    val insuranceProgramViewCreditView: CellViewV2 = findViewById(R.id.insuranceProgramViewCreditView)
    val insuranceProgramViewGeneralBonusView: CellViewV2 = findViewById(R.id.insuranceProgramViewGeneralBonusView)
    val insuranceProgramViewStatusNameView: CellViewV2 = findViewById(R.id.insuranceProgramViewStatusNameView)

    fun setData(data: InsuranceProgramUi) {
        insuranceProgramViewTitleView.apply {
            val programName = data.programName
            // Only the title cell is hidden on null; the other cells stay visible and show the
            // placeholder text.
            if (programName != null) decorateTextFirst { setText(programName) }
            else setGone()
        }
        insuranceProgramViewBankView.apply {
            setValue(data.bankName ?: context.getString(R.string.shared_is_not_selected))
        }
        insuranceProgramViewStatusNameView.apply {
            setValue(data.statusName ?: context.getString(R.string.shared_is_not_selected))
            // The status value is tinted with the warning colour every time, whether it holds a
            // real status or the placeholder.
            decorateTextSecond { setTextColor(ColorDesc.systemWarning) }
        }
        insuranceProgramViewCreditView.apply {
            setValue(data.creditSum ?: context.getString(R.string.shared_is_not_selected))
        }
        insuranceProgramViewGeneralBonusView.apply {
            setValue(data.generalBonus ?: context.getString(R.string.shared_is_not_selected))
        }
    }
}
