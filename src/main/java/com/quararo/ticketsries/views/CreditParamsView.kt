/*
 * Shows a mortgage credit summary: a three-row table of credit sum, initial fee and term, followed
 * by a list of tappable cells, one per bank program in the credit parameters. setCreditParams
 * rebuilds both parts on every call, so it can be called again with fresh data. Each cell shows a
 * bank name, rate, logo and status label. A tap reaches the ClickListener as the program's
 * position in the separate allBankPrograms list, not in creditParams.bankProgramsList.
 */
package com.quararo.ticketsries.views

import android.content.Context
import android.os.SystemClock
import android.text.SpannableString
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.StyleRes
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.string.empty
import com.veltario.models.mnemonic.ticket.MortgageTicketStatus
import com.veltario.models.mnemonic.ticket.isNegativeStatus
import com.veltario.models.mnemonic.ticket.isPositiveStatus
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.extensions.applyColor
import com.veltario.uikit.help.AvatarParams
import com.veltario.uikit.help.PlaceholderOptions
import com.veltario.uikit.table.text.TableTextView
import com.quararo.mortgageui.R
import com.quararo.mortgageui.placeholder.ColorPull
import com.quararo.ticketsries.dataspace.ticket.internaltickets.BankProgramPreviewUi
import com.quararo.ticketsries.dataspace.ticket.internaltickets.CreditParamsPreviewUi

class CreditParamsView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface ClickListener {
        fun openProgramBankInfo(bankProgramIndex: Int)
    }

    // Kotlin runs init blocks and property initializers in declaration order, so this inflate must
    // stay above the findViewById fields below, or they would look up views that do not exist yet.
    init {
        inflate(context, R.layout.view_credit_params, this)
    }

    private val creditParamsTable : TableTextView = findViewById(R.id.creditParamsTableTextView)
    private val bankProgramsContainer : LinearLayout = findViewById(R.id.creditParamsBankPrograms)

    fun setCreditParams(creditParams : CreditParamsPreviewUi,
                        allBankPrograms: List<BankProgramPreviewUi>,
                        clickListener: ClickListener) {

        // The table is emptied before the three rows are added, so repeated calls keep exactly
        // three rows.
        creditParamsTable.clear()
        creditParamsTable.addItem(context.getString(R.string.shared_credit_sum), creditParams.creditSumAsString)
        creditParamsTable.addItem(context.getString(R.string.shared_started_payment), creditParams.initialFeeAsString)
        creditParamsTable.addItem(context.getString(R.string.shared_credit_term), creditParams.creditPeriodAsString)
        // Cleared first, as the table is, so that calling this again replaces the program cells
        // instead of stacking them.
        bankProgramsContainer.removeAllViews()

        // The loop index only decides the divider; the click handler reports a position looked up
        // in allBankPrograms instead.
        creditParams.bankProgramsList.forEachIndexed { index, bankProgram ->
            val bankProgramPreview =
                CellViewV2.make(context, R.style.CellV2TwoTextUnits_TinySubhead_RightChevron){
                    decorateTextFirst {
                        setMaxLines(1)
                        setText(
                            if(bankProgram.status.isPositiveStatus()){
                                // For positive statuses the name gets a marker prefix, and the
                                // span from 0 to 1 tints only the first character in the system
                                // error color; other statuses show the plain name.
                                SpannableString(this@make.resources.getString(R.string.shared_marker_black_circle_divided) + " " + bankProgram.bankName)
                                    .apply { this.applyColor(ColorDesc.systemError, this@make.context, 0, 1)   }
                            }
                            else {bankProgram.bankName}
                        )
                    }
                    decorateTextSecond {
                        setText(
                            bankProgram.rate
                        )
                    }
                    setItemLeft(CellV2Item.ImageBox())
                    // For example, a bank named "Zeta" gives "z" for the colour lookup, while a
                    // blank name passes an empty string to the lookup.
                    decorateItemImageBox(CellV2ItemPlace.LEFT) {
                        // Placeholder color is picked by the first letter of a non-blank bank name
                        val color = ColorPull.findByLetter(
                            bankProgram.bankName.takeUnless { it.isBlank() }
                                ?.first()
                                ?.toString()
                                ?.lowercase()
                                ?: String.empty()
                        ).colorDesc
                        loadAvatar(AvatarParams.x40(url = bankProgram.bankLogo, placeholderOptions = PlaceholderOptions.BankLogo(bgColor = color)))
                    }
                    val status = bankProgram.status
                    val statusText = context.getString(status.res)
                    // Actual programs show their status text, styled by getStatusStyle. Non-actual
                    // programs show a fixed secondary label instead, whatever their status.
                    val (metaText, metaStyle) = when (bankProgram.isActual) {
                        true -> statusText to getStatusStyle(status)
                        false -> context.getString(R.string.shared_non_actual) to R.style.Tiny_Secondary
                    }
                    setItemRightFirst(
                        CellV2Item.Meta(metaText, metaStyle)
                    )
                    // Every cell but the last gets a divider, so a single program is drawn with
                    // none.
                    setDividerEnabled(index != creditParams.bankProgramsList.lastIndex)
                    setOnClickListener(object : OnClickListener {
                        // Each cell gets its own listener object, so the throttle works per
                        // program. Starting at 0 lets the first tap through once uptime exceeds 2
                        // seconds.
                        private var mLastClickTime: Long = 0
                        override fun onClick(view: View) {
                            // Taps within 2000 ms of the last accepted tap are dropped without
                            // resetting the timer: a tap accepted at 10,000 ms, then one ignored
                            // at 11,500 ms, then one accepted at 12,100 ms.
                            if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) return
                            mLastClickTime = SystemClock.elapsedRealtime()
                            // indexOf compares by equality and returns the first match, or -1 when
                            // allBankPrograms does not contain this program.
                            clickListener.openProgramBankInfo(allBankPrograms.indexOf(bankProgram))
                        }

                    })
                }
            bankProgramsContainer.addView(bankProgramPreview)
        }
    }

    // Maps a status to a text style. The positive check runs first, so it wins over the negative
    // one. A status that is neither positive nor negative gets the warning style.
    @StyleRes
    fun getStatusStyle(status: MortgageTicketStatus) : Int {
        return if(status.isPositiveStatus()) R.style.Tiny_Success else if(status.isNegativeStatus()) R.style.Tiny_Error else R.style.Tiny_Warning
    }


}
