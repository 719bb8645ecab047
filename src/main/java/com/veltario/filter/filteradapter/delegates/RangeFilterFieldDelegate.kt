/*
 * Binds a from–to range row that is built in code as a RangeViewV2. It fills both text fields from
 * the element's range, formatted as grouped numbers or as years, and attaches watchers that report
 * the range to the FilterFieldsListener. Each report re-reads both fields and strips non-digits,
 * so the listener always gets the whole pair, with an empty field as null.
 */
package com.veltario.filter.filteradapter.delegates

import android.text.TextWatcher
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.core.models.data.filter.Range
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.text.NumberFormatTextWatcherV3
import com.core.stuffs.text.YearFormatTextWatcher
import com.core.stuffs.text.YearFormatter
import com.veltario.filter.filteradapter.FilterFieldsListener
import com.veltario.filter.filteradapter.elements.FormatStyle
import com.veltario.filter.filteradapter.elements.RangeFilterElement
import com.veltario.uikit.range.RangeViewV2
import com.veltario.uikit.text.field.TextFieldView
import java.text.NumberFormat

class RangeFilterFieldDelegate(private val listener: FilterFieldsListener) :
    EasyDelegate<Any, RangeFilterElement, RangeFilterFieldHolderV2>() {
    /**
     * One instance serves every holder this delegate binds, for both the initial text and the
     * number watchers; it uses the default locale.
     */
    private val numberFormat = NumberFormat.getInstance()
    private val yearFormatter = YearFormatter()

    override fun isForViewType(item: Any): Boolean = item is RangeFilterElement

    override fun onCreateViewHolder(parent: ViewGroup): RangeFilterFieldHolderV2 {
        val view = RangeViewV2(parent.context)
        val params = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        view.layoutParams = params
        return RangeFilterFieldHolderV2(view)
    }

    override fun onBindViewHolder(item: RangeFilterElement, holder: RangeFilterFieldHolderV2, payloads: List<Any>) {
        with(holder.rangeView) {
            title.decorateTextFirst {
                setText(item.options?.title ?: context.getString(item.title))
            }
            // Old listeners are cleared before the fields are filled, and new watchers are
            // attached only afterwards, so a recycled view is not left reporting for another
            // element's key.
            textFieldStart.clearTextListeners()
            textFieldEnd.clearTextListeners()

            // A null bound stays null and is never passed to a formatter.
            val formatText: (Long?) -> String? = {
                if (item.formatStyle == FormatStyle.NUMBER)
                    it?.let { numberFormat.format(it) }
                else it?.let { yearFormatter.format(it) }
            }
            textFieldStart.setText(formatText(item.range.from))
            textFieldEnd.setText(formatText(item.range.to))

            val onFormatted: () -> Unit = {
                listener.onRangeChanged(item.key, range())
            }

            textFieldStart.setExtraTextWatcher(createTextWatcher(item, onFormatted))
            textFieldEnd.setExtraTextWatcher(createTextWatcher(item, onFormatted))
        }
    }

    /**
     * Each field gets its own watcher instance; any style other than NUMBER uses the year watcher,
     * which is given no length limit.
     */
    private fun createTextWatcher(element: RangeFilterElement, function: () -> Unit): TextWatcher = when(element.formatStyle) {
        FormatStyle.NUMBER -> NumberFormatTextWatcherV3(numberFormat, maxLength = element.maxLength, onFormatted = function)
        else -> YearFormatTextWatcher(yearFormatter, function)
    }


    /**
     * Example: fields "1 200" and "" give Range(1200, null).
     */
    private fun RangeViewV2.range() = Range(textFieldStart.digitsToLong(), textFieldEnd.digitsToLong())

    // Drops every non-digit character (e.g. grouping separators) before parsing
    private fun TextFieldView.digitsToLong() = getText().toString().replace("\\D".toRegex(), "").toLongOrNull()
}
