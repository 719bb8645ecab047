/*
 * A vertical LinearLayout that stacks title/value rows, each built through TableTextItemView.make
 * with one shared row style. Every row forwards its title, value and copyWithoutName flag to a
 * single long-press listener held by the container. The listener is read when the press happens,
 * so it can be set before or after rows are added. make fills the parent's width, wraps the
 * height, then runs the caller's decorator.
 */
package com.veltario.uikit.table.text

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.StyleRes
import com.veltario.uikit.R

class TableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) :
    LinearLayout(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {

    /**
     * A no-op default means a row long-pressed before any listener is set does nothing, yet the
     * press still counts as handled.
     */
    private var onItemLongClickListener: (title: CharSequence, value: CharSequence, copyWithoutName: Boolean) -> Unit =
        { _, _, _ ->
        }

    /**
     * Row style applied to every added row; read once in init, with TableTextItem_GravityLeft used
     * when the itemStyle attribute is absent.
     */
    private var itemStyle: Int

    companion object {
        fun make(
            context: Context,
            @StyleRes styleRes: Int,
            decorator: TableTextView.() -> Unit
        ): TableTextView {
            return TableTextView(context, defStyleRes = styleRes).apply {
                layoutParams = LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                decorator.invoke(this)
            }
        }
    }

    init {
        this.orientation = VERTICAL

        val typedArray: TypedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.TableTextView,
            defStyleAttr,
            defStyleRes
        )
        try {
            itemStyle = typedArray.getResourceId(
                R.styleable.TableTextView_itemStyle,
                R.style.TableTextItem_GravityLeft
            )
        } finally {
            // Recycling in finally releases the TypedArray even if the lookup throws.
            typedArray.recycle()
        }
    }

    fun setOnItemLongClickListener(
        listener: (title: CharSequence, value: CharSequence, copyWithoutName: Boolean) -> Unit
    ) {
        onItemLongClickListener = listener
    }

    fun addItem(title: CharSequence, value: CharSequence, copyWithoutName: Boolean = false) {
        addView(
            TableTextItemView.make(context, itemStyle) {
                setText(title, value)
                setOnLongClickListener {
                    // The property is read at press time, so a later setOnItemLongClickListener
                    // call also takes effect on rows that already exist.
                    onItemLongClickListener.invoke(title, value, copyWithoutName)
                    true
                }
            }
        )
    }

    fun clear() {
        // Only the rows are removed; itemStyle and the listener stay for later addItem calls.
        removeAllViews()
    }

}
