/*
 * Shows a range of whole numbers in two fields and turns their text back into Longs for the
 * listener. format writes a bound Long as text, grouped by the default-locale NumberFormat unless
 * the style is LONG_UNFORMATTED. createTextWatcher picks a watcher for that style, capped by the
 * element's maxNumber. onRangeChanged is called by the base class after each edit; it strips
 * non-digits from each end and parses it.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate

import android.text.Editable
import android.text.TextWatcher
import com.core.stuffs.text.NumberFormatTextWatcherV3
import com.core.stuffs.text.SimpleNumericTextWatcher
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.Range
import com.veltario.coreandroid.recycler.screensconstructor.element.RangeElement
import com.veltario.coreandroid.recycler.screensconstructor.element.RangeFormatStyle
import java.text.NumberFormat

/**
 * A range of whole numbers, grouped as typed ("1 500 000") unless the style is LONG_UNFORMATTED;
 * reported as [RangeFieldDelegate.Listener.onRangeLongChanged].
 */
class RangeFieldNumberDelegate(listener: Listener?) : RangeFieldDelegate<RangeElement.LongNumber>(listener) {

    /**
     * One default-locale NumberFormat serves both format and the grouping watcher, so bound text
     * and typed text use the same separators.
     */
    private val numberFormat = NumberFormat.getInstance()

    override fun isForViewType(item: Any) = item is RangeElement.LongNumber

    override fun format(item: RangeElement.LongNumber, value: Any?): String? {
        // Anything that is not a Long, null included, leaves the field empty.
        val number = value as? Long ?: return null
        // For 1500000 the unformatted style gives "1500000"; any other style gives the locale's
        // grouped form.
        return if (item.formatStyle == RangeFormatStyle.LONG_UNFORMATTED) number.toString() else numberFormat.format(number)
    }

    override fun createTextWatcher(item: RangeElement.LongNumber, maxLength: Int, onChanged: () -> Unit): TextWatcher =
        when (item.formatStyle) {
            RangeFormatStyle.LONG_UNFORMATTED -> {
                val capped = SimpleNumericTextWatcher(item.maxNumber)
                // The wrapper delegates every callback to the capped watcher, so its
                // afterTextChanged runs first and onChanged then sees the text it left.
                object : TextWatcher by capped {
                    override fun afterTextChanged(editable: Editable?) {
                        capped.afterTextChanged(editable)
                        onChanged()
                    }
                }
            }
            else -> NumberFormatTextWatcherV3(numberFormat, item.maxNumber, maxLength, onChanged)
        }

    // Grouping separators and other non-digits are dropped: "1 500 000" is 1500000.
    override fun onRangeChanged(key: ScreenElementKey, from: String?, to: String?) {
        listener?.onRangeLongChanged(key, Range(from.toLongOrNullDigits(), to.toLongOrNullDigits()))
    }

    /**
     * An end with no digits, or with more digits than a Long holds, becomes null: both "abc" and
     * "99999999999999999999" give null.
     */
    private fun String?.toLongOrNullDigits(): Long? = this?.replace("\\D".toRegex(), "")?.toLongOrNull()
}
