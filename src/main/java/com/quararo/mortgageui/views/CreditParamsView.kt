/*
 * Shows loan terms as a three-row table above a vertical list of tappable bank offer cells. The
 * constructor inflates the layout and finds both containers, which setCreditParams then fills from
 * a CreditParams. Each TicketBankParams becomes one cell with name, rate, logo, an optional status
 * label and a divider. A tap passes the offer id to the ClickListener that the caller supplies.
 */
package com.quararo.mortgageui.views

import android.content.Context
import android.os.SystemClock
import android.text.SpannableString
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.string.empty
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.extensions.applyColor
import com.veltario.uikit.help.AvatarParams
import com.veltario.uikit.help.PlaceholderOptions
import com.veltario.uikit.table.text.TableTextView
import com.quararo.mortgageui.R
import com.quararo.mortgageui.placeholder.ColorPull

class CreditParamsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
):LinearLayout(context, attrs, defStyleAttr) {
    private val creditParamsTable: TableTextView
    private val bankProgramsContainer: LinearLayout

    init {
        // Inflation must come before the lookups below, because both views are children of the
        // inflated layout.
        inflate(context, R.layout.view_credit_params, this)
        creditParamsTable = findViewById(R.id.creditParamsTableTextView)
        bankProgramsContainer = findViewById(R.id.creditParamsBankPrograms)
    }

    /**
     * The host implements this to open an offer's details and receives TicketBankParams.id.
     */
    interface ClickListener {
        fun openProgramBankInfo(id:Long)
    }

    fun setCreditParams(creditParams: CreditParams, clickListener: ClickListener) {
        // A null value shows as empty text, so all three rows are still added.
        creditParamsTable.addItem(creditParamsTable.context.getString(R.string.shared_credit_sum), creditParams.creditSum ?:"",)
        creditParamsTable.addItem(creditParamsTable.context.getString(R.string.shared_started_payment), creditParams.creditInitSum ?:"",)
        creditParamsTable.addItem(creditParamsTable.context.getString(R.string.shared_credit_term), creditParams.creditTerm ?: "",)
        // One cell is made for each offer, in list order. The index only decides the divider.
        creditParams.banksParams.forEachIndexed { index, it ->
            CellViewV2.make(context, R.style.CellV2TwoTextUnits_TinySubhead_RightChevron) {
                decorateTextFirst {
                    setMaxLines(1)
                    // For an offer with a differing approval, a marker and a space come before the
                    // name, and only the first character is tinted with the error colour.
                    setText(if (it.isDifferentApprove) {
                        SpannableString(
                            resources.getString(R.string.shared_marker_black_circle_divided)
                                .plus(" ")
                                .plus(it.bankName)
                        ).apply {
                            applyColor(ColorDesc.systemError, context, start = 0, end = 1)
                        }
                    } else {
                        it.bankName
                    })
                }
                decorateTextSecond {
                    setText(it.bankRate)
                }
                setItemLeft(CellV2Item.ImageBox())
                decorateItemImageBox(CellV2ItemPlace.LEFT) {
                    loadAvatar(
                        AvatarParams.x40(
                            url = it.bankLogoUrl,
                            placeholderOptions = PlaceholderOptions.BankLogo(
                                ColorPull.findByLetter(
                                    if (it.bankName.isNullOrBlank()) String.empty() else it.bankName.first().lowercase()
                                ).colorDesc
                            )
                        )
                    )
                }
                // With no status there is no right-hand label. An inactive offer swaps the status
                // text and style for the non-actual label in Tiny_Secondary.
                it.status?.let { status ->
                    val creditLabel =
                        context.getString(status.stringRes) to status.styleRes
                    val (creditState, creditStyle) = if (it.isActive) {
                        creditLabel
                    } else {
                        context.getString(R.string.shared_non_actual) to R.style.Tiny_Secondary
                    }
                    setItemRightFirst(
                        CellV2Item.Meta(
                            text = creditState,
                            textAppearanceRes = creditStyle
                        )
                    )
                }
                // The last cell gets no divider. With three offers, indices 0 and 1 get one and
                // index 2 does not.
                setDividerEnabled(index != creditParams.banksParams.lastIndex)
                // Each cell gets its own listener object, so every cell has its own tap window.
                setOnClickListener(object : View.OnClickListener {
                    private var lastClickTime = 0L

                    // Ignores repeated taps within two seconds
                    override fun onClick(v: View) {
                        // This uses time since boot, which wall-clock changes don't move. For
                        // example, with taps at 10.0 s, 11.5 s and 12.1 s, the second is dropped
                        // and the third passes.
                        if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
                            return
                        }

                        // Only accepted taps reset the timestamp, so dropped taps don't extend the
                        // window.
                        lastClickTime = SystemClock.elapsedRealtime()
                        clickListener.openProgramBankInfo(it.id)
                    }
                })
            }.also {
                // Cells are appended and nothing is removed first, so a repeated call adds to the
                // earlier cells.
                bankProgramsContainer.addView(it)
            }
        }
    }

}
