/*
 * A horizontal row that shows a title text, a fixed gap and a value text. The constructor sets
 * paddings, reads styled attributes for each text's appearance and content and for the value's
 * gravity and width type, then adds the three children in that order. By default both texts have
 * zero width and weight 1, so they split the free width equally; the value text can instead wrap
 * its content. make builds a full-width instance from a style resource and then runs a caller
 * block.
 */
package com.veltario.uikit.table.text

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.Space
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.use
import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.R
import com.veltario.uikit.extensions.applyPaddings
import com.veltario.uikit.extensions.setTextColor
import com.veltario.uikit.getStringCompat
import com.veltario.uikit.help.Offsets
import com.veltario.uikit.text.ProximaTextView

class TableTextItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val firstText: ProximaTextView
    private val secondText: ProximaTextView

    init {
        orientation = HORIZONTAL

        applyPaddings(
            Offsets(R.dimen.offset_10, R.dimen.offset_10, R.dimen.spacing_h, R.dimen.spacing_h)
        )

        // The zero width relies on updateTextWidth adding weight; otherwise it is replaced with
        // WRAP_CONTENT params.
        firstText = ProximaTextView(context).apply {
            layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT)
        }

        secondText = ProximaTextView(context).apply {
            layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT)
        }

        // Appearances fall back to FIRST_TEXT_APPEARANCE and SECOND_TEXT_APPEARANCE when the
        // attributes are missing.
        context.obtainStyledAttributes(attrs, R.styleable.TableTextItemView, defStyleAttr, defStyleRes).use { typedArray ->
            val firstTextAppearance = typedArray.getResourceId(R.styleable.TableTextItemView_firstTextAppearance, FIRST_TEXT_APPEARANCE)
            val secondTextAppearance = typedArray.getResourceId(R.styleable.TableTextItemView_secondTextAppearance, SECOND_TEXT_APPEARANCE)

            firstText.apply {
                applyTextAppearance(firstTextAppearance)
                text = typedArray.getStringCompat(R.styleable.TableTextItemView_firstText)
                // The title always gets type 0, so it always takes weight 1.
                updateTextWidth(this, 0)
            }

            secondText.apply {
                applyTextAppearance(secondTextAppearance)
                text = typedArray.getStringCompat(R.styleable.TableTextItemView_secondText)

                // An attribute value of 1 means END; 0, a missing value or any other number means
                // START.
                applySecondTextGravity(
                    when (typedArray.getInt(R.styleable.TableTextItemView_secondTextGravity, 0)) {
                        1 -> Gravity.END
                        else -> Gravity.START
                    },
                )

                // With the default type 0, both texts get weight 1 and each takes half the free
                // width. Any other value, such as 1, makes the value wrap its content while the
                // title fills the rest.
                updateTextWidth(
                    this,
                    typedArray.getInt(R.styleable.TableTextItemView_secondTextWidthType, 0),
                )
            }
        }

        addView(firstText)
        // A fixed spacing_h gap with no weight, so it never grows or shrinks with the texts.
        addView(Space(context).apply {
            layoutParams = LayoutParams(context.resources.getDimensionPixelSize(R.dimen.spacing_h), 0)
        })
        addView(secondText)
    }

    /**
     * Sets both texts at once, and neither text may be null.
     */
    fun setText(title: CharSequence, value: CharSequence) {
        firstText.text = title
        secondText.text = value
    }

    fun applyFirstTextAppearance(@StyleRes styleRes: Int) {
        firstText.applyTextAppearance(styleRes)
    }

    fun applySecondTextAppearance(@StyleRes styleRes: Int) {
        secondText.applyTextAppearance(styleRes)
    }

    fun setSecondTextColor(color: ColorDesc) {
        // Only the value text's color changes; the title keeps its appearance color.
        secondText.setTextColor(colorDesc = color)
    }

    fun applySecondTextGravity(gravity: Int) {
        secondText.gravity = gravity
    }

    // type 0 stretches the text over the free width, any other value wraps its content
    private fun updateTextWidth(textView: AppCompatTextView, type: Int) {
        // Type 0 sets weight on the existing params and assigns them back so the view lays out
        // again. Other types replace the params, which drops the zero width.
        when (type) {
            0 -> {
                val layoutParams = textView.layoutParams as LayoutParams
                layoutParams.weight = 1f
                textView.layoutParams = textView.layoutParams
            }
            else -> {
                textView.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            }
        }
    }

    companion object {
        /**
         * Default appearances used when the style gives none.
         */
        private val FIRST_TEXT_APPEARANCE = R.style.Subhead
        private val SECOND_TEXT_APPEARANCE = R.style.Subhead_Secondary

        fun make(context: Context, @StyleRes styleRes: Int, decorator: TableTextItemView.() -> Unit = {}): TableTextItemView {
            val view = TableTextItemView(context = context, defStyleRes = styleRes)
            // Full width and wrap height are set before the decorator runs, so the block can
            // override them.
            view.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            view.decorator()
            return view
        }
    }
}
