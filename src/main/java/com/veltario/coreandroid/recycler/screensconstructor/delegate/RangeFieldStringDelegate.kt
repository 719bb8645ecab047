/*
 * Shows a range as two text fields that by default accept only decimal numbers, and reports both
 * texts unchanged. format shows the bound value's toString. Under STRING the watcher only signals
 * each edit; under any other style it also limits the number's size and its fraction digits.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate

import android.text.Editable
import android.text.TextWatcher
import com.core.stuffs.text.DecimalTextWatcher
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.Range
import com.veltario.coreandroid.recycler.screensconstructor.element.RangeElement
import com.veltario.coreandroid.recycler.screensconstructor.element.RangeFormatStyle
import java.text.NumberFormat

/**
 * A range of texts, decimal numbers (e.g. coordinates "56.838926") unless the style is STRING;
 * reported as they stand as [RangeFieldDelegate.Listener.onRangeStringChanged].
 */
class RangeFieldStringDelegate(listener: Listener?) : RangeFieldDelegate<RangeElement.FloatText>(listener) {

    override fun isForViewType(item: Any) = item is RangeElement.FloatText

    /**
     * A null value gives null text, which the base class shows as an empty field.
     */
    override fun format(item: RangeElement.FloatText, value: Any?): String? = value?.toString()

    override fun createTextWatcher(item: RangeElement.FloatText, maxLength: Int, onChanged: () -> Unit): TextWatcher =
        when (item.formatStyle) {
            // Plain text gets no formatting; the watcher only sends the change signal after each
            // edit.
            RangeFormatStyle.STRING -> object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) = onChanged()
            }
            else -> DecimalTextWatcher(NumberFormat.getInstance(), item.maxNumber, item.maxRemainderLength, onChanged)
        }

    override fun onRangeChanged(key: ScreenElementKey, from: String?, to: String?) {
        // Nothing is parsed here; the base class passes empty fields as null.
        listener?.onRangeStringChanged(key, Range(from, to))
    }
}
