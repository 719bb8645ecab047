/*
 * Shows a horizontal row of equal-width columns, one per item, each holding two centered text
 * lines. The two text appearances are read from XML attributes once, at construction. setItems
 * then rebuilds all children through createItemView, which reads those styles when each column is
 * built. Callers should therefore expect style values from construction time and call setItems
 * whenever the data changes.
 */
package com.veltario.uikit.cards.segmentedinfo

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.withStyledAttributes
import com.veltario.uikit.R
import com.veltario.uikit.extensions.applyMargins
import com.veltario.uikit.text.ProximaTextView

/**
 * Сегментированная карточка с элементами информации, расположенными по горизонтали.
 */
class SegmentedInfoCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * These defaults stay in effect when the XML leaves the matching attribute unset.
     */
    private var firstTextStyle = R.style.Body
    private var secondTextStyle = R.style.Micro_Secondary

    init {
        orientation = HORIZONTAL

        context.withStyledAttributes(attrs, R.styleable.SegmentedInfoCardView, defStyleAttr, defStyleRes) {
            // -1 marks a missing attribute; takeIf turns it into null, so the elvis keeps the
            // current default, for example R.style.Body.
            firstTextStyle = getResourceId(R.styleable.SegmentedInfoCardView_firstTextAppearance, -1)
                .takeIf { it != -1 } ?: firstTextStyle

            secondTextStyle = getResourceId(R.styleable.SegmentedInfoCardView_secondTextAppearance, -1)
                .takeIf { it != -1 } ?: secondTextStyle
        }
    }

    fun setItems(items: List<SegmentedInfoCardItem>) {
        // Clearing first means each call replaces the row instead of appending; an empty list
        // leaves the card blank.
        removeAllViews()

        val views = items.map { item ->
            createItemView(item)
        }

        views.forEach { view ->
            addView(view)
        }
    }

    private fun createItemView(item: SegmentedInfoCardItem): LinearLayout {
        return LinearLayout(context).apply {
            // Width 0 with weight 1 splits the row evenly, so three items each get a third of the
            // width.
            layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT).apply {
                weight = 1f
            }
            orientation = VERTICAL

            addView(
                ProximaTextView(context).apply {
                    layoutParams = LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT
                    )
                    this.text = item.firstText
                    applyTextAppearance(firstTextStyle)
                    textAlignment = TEXT_ALIGNMENT_CENTER
                }
            )

            addView(
                ProximaTextView(context).apply {
                    layoutParams = LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT
                    )
                    this.text = item.secondText
                    // Only the second line gets a top margin, which puts spacing_l between the two
                    // texts of a column.
                    applyMargins(top = R.dimen.spacing_l)
                    applyTextAppearance(secondTextStyle)
                    textAlignment = TEXT_ALIGNMENT_CENTER
                }
            )
        }
    }

    companion object

}
