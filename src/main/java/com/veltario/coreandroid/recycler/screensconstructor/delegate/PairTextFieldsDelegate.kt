/*
 * Shows a row of two text fields for a screen-constructor element, such as a "from/to" range, and
 * reports what the user does through Listener. A full bind sets up both fields from their
 * TextFieldElement, attaches a text watcher chosen by input type, and wires click and focus
 * callbacks. Payload binds carry marker strings and refresh only the text or only the error state.
 * Every text change reports both fields at once as a Pair, with empty text turned into null. One
 * NumberFormat instance is shared between price formatting on bind and the DECIMAL and PRICE
 * watchers.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.core.stuffs.text.DecimalTextWatcher
import com.core.stuffs.text.NumberFormatTextWatcherV3
import com.core.stuffs.text.YearFormatTextWatcher
import com.core.stuffs.text.YearFormatter
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.PositionAdapter
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.PairTextFieldsElement
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.InputType
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.TextFieldElement
import com.veltario.uikit.extensions.applyPadding
import com.veltario.uikit.text.TextPlaceholderMode
import com.veltario.uikit.text.field.TextFieldView
import java.text.NumberFormat

/**
 * Адаптер для отображения конструктора экранов с двумя полями ввода в ряд (от найденных до)
 */
class PairTextFieldsDelegate(private val listener: Listener?)
    :EasyDelegate<Any, PairTextFieldsElement, PairTextFieldsDelegate.PairTextFieldHolder>() {

    /**
     * NumberFormat.getInstance() uses the default locale. Every holder this delegate binds reuses
     * this one instance.
     */
    private val numberFormat = NumberFormat.getInstance()

    override fun isForViewType(item: Any) = item is PairTextFieldsElement

    override fun onCreateViewHolder(parent: ViewGroup) =
        PairTextFieldHolder(parent.inflate(R.layout.view_pair_text_fileds))

    override fun onBindViewHolder(
        item: PairTextFieldsElement,
        holder: PairTextFieldHolder,
        payloads: List<Any>
    ) {
        // Empty payloads mean a full bind. Otherwise each payload is expected to be a list of
        // marker strings.
        if (payloads.isEmpty()) {
            bindDefault(item, holder)
            return
        }

        // Only ArrayList payloads are read, and their items are flattened into one list. Any
        // unknown marker falls back to a full bind. For example, a payload of
        // ["CHANGE_PAIR_ERROR_STATE"] refreshes only the error flags and focus listeners.
        val list = payloads.filterIsInstance<ArrayList<*>>().flatten() as List<String>
        list.forEach {
            when (it) {
                "CHANGE_PAIR_STATIC_TEXT" -> bindStaticText(item, holder)
                "CHANGE_PAIR_ERROR_STATE" -> bindErrorState(item, holder)
                else -> bindDefault(item, holder)
            }
        }
    }

    /**
     * The focus listeners are set again here so they capture the current item. Only gaining focus
     * is reported, with true for the first field and false for the second. Nothing is reported
     * when the item has no key.
     */
    private fun bindErrorState(item: PairTextFieldsElement, holder: PairTextFieldHolder) {
        holder.firstTextField.setHasError(item.firstTextFieldElement.isError)
        holder.secondTextField.setHasError(item.secondTextFieldElement.isError)
        holder.firstTextField.setOnTextFocusChangeListener {focus ->
            if (focus) {
                item.key?.let {
                    listener?.onPairFocusChangeListener(it, true)
                }
            }
        }
        holder.secondTextField.setOnTextFocusChangeListener {focus  ->
            if (focus) {
                item.key?.let {
                    listener?.onPairFocusChangeListener(it, false)
                }
            }
        }
    }

    /**
     * Text is run through getFormattedText, so PRICE values get the same grouping here as on a
     * full bind.
     */
    private fun bindStaticText(item: PairTextFieldsElement, holder: PairTextFieldHolder) {
        holder.firstTextField.setText(getFormattedText(item.firstTextFieldElement.inputType, item.firstTextFieldElement.text))
        holder.secondTextField.setText(getFormattedText(item.secondTextFieldElement.inputType, item.secondTextFieldElement.text))
    }

    /**
     * bindErrorState runs last, so error flags and focus listeners land on fields that fill has
     * already set up.
     */
    private fun bindDefault(item: PairTextFieldsElement, holder: PairTextFieldHolder) {
        holder.pairFieldsContainer.applyPadding(top = item.topPadding)
        fill(holder.firstTextField, item.key, item.firstTextFieldElement, true, holder)
        fill(holder.secondTextField, item.key, item.secondTextFieldElement, false, holder)
        bindErrorState(item, holder)
    }

    /**
     * isStartField marks the first field, and it is passed to the click callback.
     */
    private fun fill(
        textField: TextFieldView,
        key: ScreenElementKey?,
        element: TextFieldElement,
        isStartField: Boolean,
        holder: PairTextFieldHolder
    ) {
        // Listeners are cleared before setText and before the new watcher is attached, so a
        // recycled holder does not keep listeners from an earlier bind.
        textField.clearTextListeners()
        textField.setInputType(getInputType(element.inputType))
        // The string resource wins whenever hintRes is set. hintText is used only when hintRes is
        // null.
        val placeholderText = element.hintRes?.let { textField.context.getString(it) ?: element.hintText } ?: element.hintText
        // Без текста подсказки используется режим HINT, иначе TRANSITION
        textField.setPlaceholderMode(
            if (placeholderText.isNullOrEmpty()) TextPlaceholderMode.HINT else TextPlaceholderMode.TRANSITION
        )
        textField.setPlaceholderText(placeholderText)
        textField.setPlaceholderTextWithRequired(element.isRequired)
        textField.setMaxLength(element.maxLength)
        textField.setText(getFormattedText(element.inputType, element.text))
        element.textFieldItem?.let {
            textField.setRightItem(it)
        }
        textField.setEditable(element.isEditable)
        // Clicks are reported only for elements that have a key.
        textField.setOnClickListener {
            key?.let {
                listener?.onPairTextFieldsClickListener(it, isStartField)
            }
        }
        // This reads both fields from the holder, not just the one that changed, so any edit sends
        // the full pair. For example, a first field of "10" and an empty second field give
        // Pair("10", null).
        val afterTxtChanged: () -> Unit = {
            key?.let { key ->
                listener?.let { listener ->
                    listener.afterPairTextChangeListener(
                        key, Pair(
                        (holder.firstTextField.getText()?.let{it.ifEmpty { null}}?.toString()),
                        (holder.secondTextField.getText()?.let { it.ifEmpty { null } }?.toString()))
                    )
                }
            }
        }
        // DECIMAL input is limited by maxNumber and maxLengthRemainder and reports through
        // onFormatted. The PRICE and DATE watchers call back after formatting. Every other type
        // uses a plain after-text-changed listener.
        when (element.inputType) {
            InputType.DECIMAL -> {
                textField.setExtraTextWatcher(DecimalTextWatcher(
                    format = numberFormat,
                    maxNumber = element.maxNumber,
                    maxRemainderLength = element.maxLengthRemainder,
                    onFormatted = afterTxtChanged))
            }
            InputType.PRICE -> {
                textField.setExtraTextWatcher(NumberFormatTextWatcherV3(numberFormat) {
                    afterTxtChanged()
                })
            }
            InputType.DATE -> {
                textField.setExtraTextWatcher(YearFormatTextWatcher(YearFormatter()) {
                    afterTxtChanged()
                })
            }
            else -> textField.setOnAfterTextChangedListener {
                afterTxtChanged()
            }
        }
    }

    /**
     * DECIMAL maps to a number with the decimal flag. NUMERIC and PRICE map to a plain number.
     * Every other type, including DATE, maps to plain text.
     */
    private fun getInputType(type: InputType): Int {
        return when(type) {
            InputType.DECIMAL -> EditorInfo.TYPE_CLASS_NUMBER or EditorInfo.TYPE_NUMBER_FLAG_DECIMAL
            InputType.NUMERIC, InputType.PRICE -> EditorInfo.TYPE_CLASS_NUMBER
            else -> EditorInfo.TYPE_CLASS_TEXT}
    }

    /**
     * PRICE text is parsed as a BigDecimal and formatted with the shared format, so "1500000"
     * becomes "1,500,000" in a US locale. Text that cannot be parsed comes back unchanged, and
     * null stays null.
     */
    private fun getFormattedText(inputType: InputType, text: String?): String? {
        return when(inputType) {
            InputType.PRICE -> if (text != null) text.toBigDecimalOrNull()?.let { numberFormat.format(it) } ?: text else text
            else -> text
        }
    }

    /**
     * The focus and click callbacks have empty default bodies, so implementers must supply only
     * afterPairTextChangeListener.
     */
    interface Listener: PositionAdapter{
        fun onPairFocusChangeListener(key: ScreenElementKey, isStartField: Boolean) {}
        fun onPairTextFieldsClickListener(key: ScreenElementKey, isStartField: Boolean) {}
        fun afterPairTextChangeListener(key: ScreenElementKey, items: Pair<String?, String?>)
    }

    /**
     * The holder caches both fields and the container that bindDefault pads at the top.
     */
    class PairTextFieldHolder(view: View) : RecyclerView.ViewHolder(view){
        val firstTextField: TextFieldView = view.findViewById(R.id.firstTextFieldView)
        val secondTextField: TextFieldView = view.findViewById(R.id.secondTextFieldView)
        val pairFieldsContainer: LinearLayout = view.findViewById(R.id.pairFieldsContainer)
    }

    companion object
}
