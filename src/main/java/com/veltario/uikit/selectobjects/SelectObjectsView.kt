/*
 * Select-objects button: a vertical container that inflates its layout into itself, looks up a
 * cell and two dividers, and passes text, divider visibility and a click listener to those
 * children. The setters rely on the child lookups done during construction.
 */
package com.veltario.uikit.selectobjects

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.R
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.divider.DividerView
import com.veltario.uikit.extensions.setVisible

/**
 *
 * Вью кнопки выбора объектов
 *
 */

class SelectObjectsView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val selectObjectCell: CellViewV2
    private val divider: DividerView
    private val upperDivider: DividerView

    init {
        // The layout must be inflated into this view first, or the lookups below find nothing and
        // the non-null fields fail to initialise.
        inflate(context, R.layout.view_select_objects, this)

        orientation = VERTICAL
        setBackgroundColor(ColorDesc.bgContainer.create(context))

        selectObjectCell = findViewById(R.id.selectObjectCell)
        divider = findViewById(R.id.divider)
        upperDivider = findViewById(R.id.upperDivider)
    }

    fun setText(text: String) {
        // The text goes to the cell's first text slot, not to this container.
        selectObjectCell.decorateTextFirst { setText(text) }
    }

    fun setVisibleDivider(isVisible: Boolean) {
        divider.setVisible(isVisible)
    }

    fun setOnButtonClickListener(listener: (View) -> Unit) {
        // The listener is attached to the cell's button in the RIGHT_FIRST slot, so only that
        // button reacts.
        selectObjectCell.decorateItemButton(CellV2ItemPlace.RIGHT_FIRST) { setMonkeyOnClickListener(listener) }
    }

}
