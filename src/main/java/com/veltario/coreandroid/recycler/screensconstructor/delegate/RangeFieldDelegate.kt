package com.veltario.coreandroid.recycler.screensconstructor.delegate

import android.text.TextWatcher
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.Range
import com.veltario.coreandroid.recycler.screensconstructor.element.RangeElement
import com.veltario.coreandroid.recycler.screensconstructor.element.RangeText
import com.veltario.uikit.range.RangeViewV2
import com.veltario.uikit.text.field.TextFieldView

/**
 * A titled pair of fields ("from" / "to") for a [RangeElement]. The subclasses format what is typed
 * and report both ends to [Listener] after each edit; focusing a field reports which one it is.
 */
abstract class RangeFieldDelegate<T : RangeElement>(
    protected val listener: Listener?
) : EasyDelegate<Any, T, RangeFieldDelegate.RangeFieldHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): RangeFieldHolder {
        val view = RangeViewV2(parent.context)
        view.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        return RangeFieldHolder(view)
    }

    override fun onBindViewHolder(item: T, holder: RangeFieldHolder, payloads: List<Any>) {
        with(holder.rangeView) {
            // A title given as text wins over its resource; with neither the title row is hidden.
            val titleText = item.title ?: item.titleRes?.let(context::getString)
            setTitleVisibility(titleText != null)
            title.decorateTextFirst { setText(titleText) }
            setTitleWithRequired(item.titleWithRequired)

            bindField(textFieldStart, item, item.firstPlaceholder, item.firstIsRequired, item.firstHasError,
                item.firstLength, item.range?.from, isStartField = true)
            bindField(textFieldEnd, item, item.secondPlaceholder, item.secondIsRequired, item.secondHasError,
                item.secondLength, item.range?.to, isStartField = false)

            // Watchers come after the texts are set, so filling the fields reports nothing.
            val onChanged: () -> Unit = {
                item.key?.let { key -> onRangeChanged(key, textFieldStart.textOrNull(), textFieldEnd.textOrNull()) }
            }
            textFieldStart.setExtraTextWatcher(createTextWatcher(item, item.firstLength, onChanged))
            textFieldEnd.setExtraTextWatcher(createTextWatcher(item, item.secondLength, onChanged))
        }
    }

    private fun bindField(
        field: TextFieldView,
        item: T,
        placeholder: Int,
        isRequired: Boolean,
        hasError: Boolean,
        maxLength: Int,
        value: RangeText?,
        isStartField: Boolean
    ) {
        // A recycled holder must not report to the previous item's key.
        field.clearTextListeners()
        field.setPlaceholderText(field.context.getString(placeholder))
        field.setPlaceholderTextWithRequired(isRequired)
        field.setHasError(hasError)
        field.setMaxLength(maxLength)
        field.setText(format(item, value?.value))
        field.setOnTextFocusChangeListener { hasFocus ->
            if (hasFocus) item.key?.let { listener?.onRangeFocusChange(it, isStartField) }
        }
    }

    private fun TextFieldView.textOrNull(): String? = getText()?.toString()?.takeIf { it.isNotEmpty() }

    /** The text a field shows for a bound value (null: empty). */
    protected abstract fun format(item: T, value: Any?): String?

    /** Formats the typed text and calls [onChanged] after each edit. */
    protected abstract fun createTextWatcher(item: T, maxLength: Int, onChanged: () -> Unit): TextWatcher

    /** Reports the texts of both fields (null: empty) to the listener. */
    protected abstract fun onRangeChanged(key: ScreenElementKey, from: String?, to: String?)

    class RangeFieldHolder(val rangeView: RangeViewV2) : RecyclerView.ViewHolder(rangeView)

    interface Listener {
        fun onRangeFocusChange(key: ScreenElementKey, isStartField: Boolean)

        fun onRangeLongChanged(key: ScreenElementKey, range: Range<Long>) = Unit

        fun onRangeStringChanged(key: ScreenElementKey, range: Range<String>) = Unit
    }
}
