/*
 * Binds CellTinySubheadElement items in a recycler list to a CellViewV2 row that shows a title
 * and, once something is selected, a one-line summary of the selection under it. onBindViewHolder
 * first reports the row's adapter position to the listener, then turns the element's TypeValue
 * into summary text. It then picks the right-hand icon from the error and close flags, and
 * switches between a single-title layout and a title-plus-value layout. Clicks on the row and on
 * the close icon go back to the Listener through the element's key.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate.cell

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.core.models.mnemonics.Mnemonic
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.string.empty
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.PositionAdapter
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.CellTinySubheadElement
import com.veltario.coreandroid.recycler.screensconstructor.element.TypeValue
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.CellViewV2

/**
 * The listener is nullable; when it is null, position saving and every click callback are skipped.
 */
class CellTinySubheadDelegate(
    val listener: Listener?
) : EasyDelegate<Any, CellTinySubheadElement, CellTinySubheadDelegate.CellTinySubheadHolder>() {

    override fun isForViewType(item: Any): Boolean = item is CellTinySubheadElement

    override fun onCreateViewHolder(parent: ViewGroup): CellTinySubheadHolder {
        // Each row uses the subhead-with-right-chevron cell style and gets a selectable
        // background, so it gives touch feedback.
        val v = CellViewV2.make(parent.context, R.style.CellV2OneTextUnit_Subhead_RightChevron) {
            background = AppCompatResources.getDrawable(context, R.drawable.selectable_row_background)
        }
        return CellTinySubheadHolder(v)
    }

    override fun onBindViewHolder(
        item: CellTinySubheadElement,
        holder: CellTinySubheadHolder,
        payloads: List<Any>
    ) {
        val view = holder.view

        // The position is recorded only for keyed elements, using the holder's position at bind
        // time.
        if (item.key != null) {
            listener?.savePosition(item.key, holder.adapterPosition)
        }

        // Value with null values yields null, while the other branches yield an empty string when
        // nothing is chosen; for example, Count 3 gives shared_selected_item formatted with "3",
        // and Count 0 gives "". Both null and empty lead to the single-title layout below.
        val selectedValue = when (val p = item.selectedItems) {
            is TypeValue.Value -> p.values?.let { selectionValues(view.context, it) }
            is TypeValue.Strings -> selectionStrings(view.context, p)
            is TypeValue.Count -> selectionCount(view.context, p.count)
        }

        // The error icon takes precedence over the close icon. The no-op click listeners in the
        // error and empty branches replace a clear-click listener that a recycled holder may still
        // carry from an earlier bind.
        if (item.isError) {
            view.setItemRightFirst(CellV2Item.IconRes(R.drawable.ic_error_outline, ColorDesc.systemError))
            view.decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) { setOnClickListener { } }
        } else if (item.closeIconVisible) {
            view.setItemRightFirst(CellV2Item.IconRes(R.drawable.ic_round_close, ColorDesc.iconNormal))
            view.decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) {
                setOnClickListener {
                    item.key?.let { key -> listener?.onCellTinyClearClick(key) }
                }
            }
        } else {
            view.setItemRightFirst(CellV2Item.None)
            view.decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) { setOnClickListener { } }
        }

        // The title prefers titleRes over titleText; if both are null, no setText call is made on
        // the first text.
        if (selectedValue == null || selectedValue.isEmpty()) {
            view.decorateTextFirst {
                setTextAppearance(R.style.Subhead)
                item.titleRes?.let { res -> setText(res) } ?: item.titleText?.let { text -> setText(text) }
                setWithRequired(item.isRequired)
            }
            view.setTextSecondEnabled(false)
        } else {
            // With a selection, the title shrinks to Tiny_Secondary and the summary takes the
            // Subhead style on a single line.
            view.decorateTextFirst {
                setTextAppearance(R.style.Tiny_Secondary)
                item.titleRes?.let { res -> setText(res) } ?: item.titleText?.let { text -> setText(text) }
                setWithRequired(item.isRequired)
            }
            view.setTextSecondEnabled(true) {
                setTextAppearance(R.style.Subhead)
                setMaxLines(1)
                setText(selectedValue)
            }
            view.setTextSecondTopMargin(R.dimen.spacing_xl)
            view.setTextsVerticalMargin(R.dimen.offset_13)
        }

        // A click on a row whose element has a null key does nothing.
        view.setOnClickListener {
            item.key?.let { listener?.onCellTinySubheadClick(it) }
        }
    }


    /**
     * Перечисленные через запятую значения мнемоников.
     *
     * @param context
     * @param selectedItems значения мнемоников.
     * @return список значений мнемоников, либо пустая строка если ничего не выбрано.
     */
    private fun selectionValues(context: Context, selectedItems: List<Mnemonic>): String =
        if (selectedItems.isEmpty()) String.empty()
        else selectedItems.joinToString(", ") { item ->
            context.getString(item.stringRes)
        }


    /**
     * Перечисленные через запятую значения option'ов.
     *
     * @param context
     * @param selectedItems значения option'ов.
     * @return список значений option'ов, либо пустая строка если ничего не выбрано.
     */
    private fun selectionStrings(context: Context, selectedItems: TypeValue.Strings): String =
        selectedItems.values
            ?.takeIf(List<String>::isNotEmpty)
            ?.joinToString(", ")
            ?: String.empty()


    /**
     * Локализованная строка с кол-вом выбранных значений.
     *
     * @param context
     * @param size
     * @return строка с количеством выбранных значений, либо пустая строка, если ничего не выбрано.
     */
    private fun selectionCount(context: Context, size: Int): String =
        if (size == 0) String.empty()
        else context.getString(R.string.shared_selected_item, size.toString())


    /**
     * Keeps the typed CellViewV2, so binding needs no casts or view lookups.
     */
    class CellTinySubheadHolder(val view: CellViewV2) : RecyclerView.ViewHolder(view)

    /**
     * onCellTinyClearClick has an empty default, so implementers only need to handle row clicks;
     * savePosition is inherited from PositionAdapter.
     */
    interface Listener : PositionAdapter {
        fun onCellTinyClearClick(key: ScreenElementKey) {}
        fun onCellTinySubheadClick(key: ScreenElementKey)
    }

}
