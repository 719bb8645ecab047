/*
 * Binds a date-range filter row built as a RangeViewV2 whose two text fields each show a calendar
 * icon. Binding sets the title, shows a Clear button only when the range is not empty, and writes
 * each bound as dd.MM.yyyy. Taps on either field or on Clear are forwarded to FilterFieldsListener
 * with the element key.
 */
package com.veltario.filter.filteradapter.delegates

import android.view.ViewGroup
import com.core.models.data.filter.Range
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.DrawableDesc
import com.veltario.filter.R
import com.veltario.filter.filteradapter.FilterFieldsListener
import com.veltario.filter.filteradapter.elements.DateRangeFilterElement
import com.veltario.uikit.buttons.ButtonStyle
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.range.RangeViewV2
import com.veltario.uikit.text.field.TextFieldItem
import java.text.SimpleDateFormat

class DateRangeFilterFieldDelegate(
    private val listener: FilterFieldsListener
) : EasyDelegate<Any, DateRangeFilterElement, DateRangeFilterFieldHolder>() {

    override fun isForViewType(item: Any): Boolean = item is DateRangeFilterElement

    override fun onCreateViewHolder(parent: ViewGroup): DateRangeFilterFieldHolder {
        return DateRangeFilterFieldHolder(
            RangeViewV2(parent.context).apply {
                // -1 is MATCH_PARENT, so the row spans the width of the list.
                layoutParams = ViewGroup.LayoutParams(-1, ViewGroup.LayoutParams.WRAP_CONTENT)
                textFieldStart.setRightItem(TextFieldItem.Icon(DrawableDesc.Resource(R.drawable.ic_calendar_today), ColorDesc.accentNormal))
                textFieldEnd.setRightItem(TextFieldItem.Icon(DrawableDesc.Resource(R.drawable.ic_calendar_today), ColorDesc.accentNormal))
            }
        )
    }

    override fun onBindViewHolder(
        item: DateRangeFilterElement,
        holder: DateRangeFilterFieldHolder,
        payloads: List<Any>
    ) {
        with(holder.dateRangeView) {
            title.decorateTextFirst {
                setText(item.title)
            }

            // Clear is offered only when the range is not equal to an empty Range(null, null).
            // Otherwise the right slot is reset to None, so a recycled row drops a button left
            // from an earlier bind.
            if (item.range != Range(null, null)) {
                title.setItemRightSecond(CellV2Item.Button(context.getString(R.string.shared_clear), ButtonStyle.Text))
                title.decorateItemButton(CellV2ItemPlace.RIGHT_SECOND) {
                    setOnClickListener {
                        listener.onDateRangeClearClick(item.key)
                    }
                }
            } else {
                title.setItemRightSecond(CellV2Item.None)
            }

            // The fields cannot be typed into, so dates come through onDateRangeClick. That call
            // gets the current range and a flag that is true for the start field and false for the
            // end field.
            textFieldStart.setTextEditable(false)
            textFieldEnd.setTextEditable(false)

            textFieldStart.setOnClickListener {
                listener.onDateRangeClick(item.key, item.range, true)
            }
            textFieldEnd.setOnClickListener {
                listener.onDateRangeClick(item.key, item.range, false)
            }

            // A null bound sets null text. As an example, day 5 of month 3 is written with padding
            // as 05.03 followed by the four-digit year.
            textFieldStart.setText(item.range.from?.let {
                SimpleDateFormat("dd.MM.yyyy").format(it)
            })
            textFieldEnd.setText(item.range.to?.let {
                SimpleDateFormat("dd.MM.yyyy").format(it)
            })
        }
    }
}
