/*
 * Binds a row with two text inputs, each set up from its own TextFieldElement. On every bind, each
 * field's old watcher is removed, the layout and edit text are configured from the element, and a
 * new watcher is attached. Because the watcher is attached only after setText, text set during
 * binding reaches no watcher. Each watcher trims typed text to the element's maxLength and clears
 * the layout error once the text is not blank. The holder keeps both watchers so that the next
 * bind can detach them.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.core.stuffs.text.EmptyTextWatcher
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.element.DoubleEditTextElement
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.InputType
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.TextFieldElement
import com.veltario.uikit.TextInputEditText
import com.veltario.uikit.TextInputLayout
import com.veltario.uikit.extensions.clearError
import com.veltario.uikit.extensions.hideErrorText
import android.text.InputType as AndroidInputType

class DoubleEditTextDelegate (
    private val listener: EditTextElementListener?
) : EasyDelegate<Any, DoubleEditTextElement, DoubleEditTextDelegate.DoubleEditTextHolder>() {

    override fun isForViewType(item: Any) = item is DoubleEditTextElement

    override fun onCreateViewHolder(parent: ViewGroup) = DoubleEditTextHolder(parent.inflate(R.layout.view_double_edit_text_element, false))

    override fun onBindViewHolder(
        item: DoubleEditTextElement,
        holder: DoubleEditTextHolder,
        payloads: List<Any>
    ) {

        // Removing the old watcher first keeps a recycled EditText from piling up watchers, and
        // keeps the previous element's watcher from reacting to the text set next.
        holder.firstTextWatcher?.let {
            holder.firstEditText.removeTextChangedListener(it)
            holder.firstTextWatcher = null
        }
        setParams(item.firstElement, holder.firstTextInputLayout, holder.firstEditText)
        // The new watcher is created after setParams, so setting the initial text triggers no
        // trimming or error clearing.
        holder.firstTextWatcher = createTextWatcher(item.firstElement, holder.firstTextInputLayout)
        holder.firstEditText.addTextChangedListener(holder.firstTextWatcher)
        holder.secondTextWatcher?.let {
            holder.secondEditText.removeTextChangedListener(it)
            holder.secondTextWatcher = null
        }
        setParams(item.secondElement, holder.secondTextInputLayout, holder.secondEditText)
        holder.secondTextWatcher = createTextWatcher(item.secondElement, holder.secondTextInputLayout)
        holder.secondEditText.addTextChangedListener(holder.secondTextWatcher)
    }

    private fun createTextWatcher(element: TextFieldElement, layout: TextInputLayout) =
        object : EmptyTextWatcher() {
            // Replacing the Editable's contents fires afterTextChanged again on this same watcher;
            // the flag turns that nested call into a no-op.
            private var isChanging = false
            override fun afterTextChanged(s: Editable?) {
                if (!isChanging) {
                    isChanging = true
                    // Trims the Editable in place to the element's maxLength.
                    s?.toActualString(element.maxLength)
                    // Blank text leaves any existing error in place; only non-blank text clears
                    // it.
                    if (s?.isNotBlank() == true) {
                        layout.clearError()
                    }
                    isChanging = false
                }
            }
        }

    /**
     * Blank text returns null and leaves the Editable alone, and a null maxLength returns the text
     * unchanged. Otherwise the first min(length, maxLength) characters are written back over the
     * whole Editable. With maxLength 5, "abcdefg" becomes "abcde", while "abc" is kept and
     * rewritten as is.
     */
    private fun Editable.toActualString(maxLength: Int?): String? =
        takeIf { it.isNotBlank() }
            ?.toString()
            ?.let {
                maxLength?.let { m ->
                    it.substring(0, it.length.takeIf { i -> i < m } ?: m)
                        .also {
                            replace(0, this.length, it)
                        }
                } ?: it
            }

    private fun setParams(
        element: TextFieldElement,
        textLayout: TextInputLayout,
        editText: TextInputEditText
    ) {
        textLayout.helperText = element.helperRes?.let { textLayout.resources.getString(it) }
        // A literal hintText takes precedence over hintRes; with neither one, the hint is null.
        textLayout.hint = element.hintText ?: element.hintRes?.let { textLayout.resources.getString(it) }
        // Required fields get the layout's required hint marking.
        if (element.isRequired) textLayout.setHintRequired()
        // With a helper resource, the error is set to that same string. Without one, error text is
        // hidden and the error is a single space, so only the error state shows. Either is shown
        // only when isError; otherwise the error is null and a helper text stays a helper.
        textLayout.error =
            (element.helperRes?.let {
                textLayout.resources.getString(it) ?: run {
                    textLayout.hideErrorText()
                    element.isError.takeIf { it }?.let { " " }
                }
            } ?: run {
                textLayout.hideErrorText()
                element.isError.takeIf { it }?.let { " " }
            }).takeIf { element.isError }
        // No watcher from this delegate is attached at this point, so this text does not pass
        // through trimming.
        editText.setText(element.text)
        // NUMERIC maps to the number input class, and every other input type maps to plain text.
        editText.inputType = when (element.inputType) {
            InputType.NUMERIC -> AndroidInputType.TYPE_CLASS_NUMBER
            else -> AndroidInputType.TYPE_CLASS_TEXT
        }
    }

    class DoubleEditTextHolder(view: View) : RecyclerView.ViewHolder(view) {
        val firstTextInputLayout = view.findViewById<TextInputLayout>(R.id.firstInputLayout)
        val firstEditText = view.findViewById<TextInputEditText>(R.id.firstEditText)
        val secondTextInputLayout = view.findViewById<TextInputLayout>(R.id.secondInputLayout)
        val secondEditText = view.findViewById<TextInputEditText>(R.id.secondEditText)
        /**
         * Both watcher fields stay null until the first bind; after that they hold the watchers
         * that the next bind removes.
         */
        var firstTextWatcher: TextWatcher? = null
        var secondTextWatcher: TextWatcher? = null
    }
}
