/*
 * Shows a label above a percentage value in a vertical row inflated from row_bank_interest. The
 * constructor reads the label, horizontal padding and an optional percent text color from
 * BankInterestRow styled attributes. After that, callers change only the percentage text and its
 * color.
 */
package com.veltario.uikit

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.res.use
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.string.empty
import com.veltario.uikit.extensions.setTextColor

class BankInterestRow @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle) {

    private val bankLabel: TextView
    private val bankPercent: TextView

    init {
        inflate(context, R.layout.row_bank_interest, this)

        orientation = VERTICAL
        gravity = Gravity.CENTER_VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        // Both lookups must come after inflate, because the child views exist only once the layout
        // is added to this row.
        bankLabel = findViewById(R.id.bank_label)
        bankPercent = findViewById(R.id.bank_percent)

        context.obtainStyledAttributes(attrs, R.styleable.BankInterestRow, 0, 0).use { a ->
            bankLabel.text = a.getStringCompat(R.styleable.BankInterestRow_label)

            // Only start and end padding come from attributes, and a missing attribute gives 0.
            // Top and bottom are always 0.
            setPadding(
                a.getDimensionPixelSize(R.styleable.BankInterestRow_start_padding, 0),
                0,
                a.getDimensionPixelSize(R.styleable.BankInterestRow_end_padding, 0),
                0
            )

            val value = TypedValue()
            // The color is looked up by resource id as a color state list and applied only when
            // the attribute is present. Otherwise the percent view keeps its layout color.
            if (a.getValue(R.styleable.BankInterestRow_text_percent_color, value))
                bankPercent.setTextColor(AppCompatResources.getColorStateList(context, value.resourceId))
        }
    }

    fun setText(value: String?) {
        // A null value becomes String.empty(), so the text is never set to null.
        bankPercent.text = value ?: String.empty()
    }

    fun setTextColor(colorDesc: ColorDesc) = bankPercent.setTextColor(colorDesc)

    @Suppress("unused")
    fun setTextColor(@ColorRes colorRes: Int) {
        @ColorInt val color = ContextCompat.getColor(context, colorRes)
        bankPercent.setTextColor(color)
    }
}
