/*
 * Binds TextFieldElement items from a mixed-type list into TextFieldView rows of a RecyclerView,
 * and sends user actions back through an optional Listener, keyed by the element's key. A full
 * bind runs bindDefault, which clears old text listeners and then reapplies padding, text, input
 * type, mask, helper and error text, counter and right item. Partial updates arrive as string
 * payloads that rebind a single aspect. Text, click, focus and right-item events are reported only
 * when the element has a key, and each full bind saves the holder's adapter position under that
 * key.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate.textfield

import android.text.Editable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.core.stuffs.numbers.isNotNullOrEmpty
import com.core.stuffs.numbers.isNotNullOrZero
import com.core.stuffs.numbers.orZero
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.PositionAdapter
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.InputType
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.TextFieldElement
import com.veltario.uikit.extensions.applyPadding
import com.veltario.uikit.text.TextPlaceholderMode
import com.veltario.uikit.text.field.TextFieldItem
import com.veltario.uikit.text.field.TextFieldItemPlace
import com.veltario.uikit.text.field.TextFieldView

/**
 * When listener is null the row is still fully bound, but no callbacks or position saves happen.
 */
class TextFieldDelegate(
    private val listener: Listener?,
) : EasyDelegate<Any, TextFieldElement, TextFieldDelegate.TextFieldHolder>() {

    override fun isForViewType(item: Any) = item is TextFieldElement

    override fun onCreateViewHolder(parent: ViewGroup) = TextFieldHolder(parent.inflate(R.layout.view_screen_text_field, false))

    override fun onBindViewHolder(item: TextFieldElement, holder: TextFieldHolder, payloads: List<Any>) {
        // A null result (empty payloads) means a full bind; any unrecognised string in the list
        // causes one bindDefault per such string.
        payloads.transformed()?.forEach { payload ->
            when (payload) {
                "CHANGE_ENABLED" -> bindEnabled(item, holder)
                "CHANGE_HELPER_TEXT" -> bindHelperText(item, holder)
                "CHANGE_ERROR" -> bindError(item, holder)
                "CHANGE_HINT_TEXT" -> bindPlaceholderText(item, holder)
                "CHANGE_DYNAMIC_TEXT" -> bindDynamicText(item, holder)
                else -> bindDefault(item, holder)
            }
        } ?: run {
            bindDefault(item, holder)
        }
    }

    /**
     * The order matters: old text listeners are cleared before text is set, and the after-text
     * listener is attached only after setText.
     */
    private fun bindDefault(
        item: TextFieldElement,
        holder: TextFieldHolder,
    ) {
        with(holder.textFieldView) {
            setDefaultProperties(item, holder)
            bindPlaceholderText(item, holder)
            bindPlaceholderMode(item, holder)
            setMaxLength(item.maxLength)
            setTextPropertiesByInputType(item)
            applyMask(item.mask)
            bindHelperText(item, holder)
            bindError(item, holder)
            setImeOptions(item.imeOption)
            bindEnabled(item, holder)
            setEditable(item.isEditable)
            setBottomContainerHeightWithoutContent(item.bottomContainerHeight)
            setCounterProperties(item)
            setFieldItemProperties(item)
        }
    }

    /**
     * A helper resource id, when present, takes priority over the plain helperText.
     */
    private fun bindHelperText(item: TextFieldElement, holder: TextFieldHolder) {
        holder.textFieldView.apply {
            setColorHelperText(item.colorHelperText)
            setHelperText(
                item.helperRes?.let { resId ->
                    context.getString(resId) ?: item.helperText
                } ?: item.helperText
            )
        }
    }

    private fun bindPlaceholderText(item: TextFieldElement, holder: TextFieldHolder) {
        holder.textFieldView.apply {
            setPlaceholderText(
                item.hintRes?.let { resId ->
                    context.getString(resId) ?: item.hintText
                } ?: item.hintText
            )
            setPlaceholderTextWithRequired(item.isRequired)
        }
    }

    private fun bindEnabled(item: TextFieldElement, holder: TextFieldHolder) {
        holder.textFieldView.setEnabled(item.isEnabled)
    }

    private fun bindPlaceholderMode(item: TextFieldElement, holder: TextFieldHolder) {
        holder.textFieldView.apply {
            // A hint counts as present when hintRes is non-null and non-zero, or hintText is
            // non-empty; for example hintRes = 0 and hintText = "" force HINT mode whatever
            // item.placeholderMode says.
            val hasText = item.hintRes.isNotNullOrZero() || item.hintText.isNotNullOrEmpty()
            setPlaceholderMode(
                item.placeholderMode.takeIf { hasText } ?: TextPlaceholderMode.HINT
            )
        }
    }


    /**
     * PRICE and PHONE dynamic text goes through their InputHandler, which also gets the listener;
     * every other type just shows dynamicText.
     */
    private fun bindDynamicText(item: TextFieldElement, holder: TextFieldHolder) {
        holder.textFieldView.apply {
            when (item.inputType) {
                InputType.PRICE -> InputHandler.PriceInputHandler.handleInput(this, item, listener)
                InputType.PHONE -> InputHandler.PhoneInputHandler.handleInput(this, item, listener)
                else -> setText(item.dynamicText)
            }
        }
    }

    /**
     * A null errorRes passes null as the error text; the required marker is reapplied after the
     * error state changes.
     */
    private fun bindError(item: TextFieldElement, holder: TextFieldHolder) {
        holder.textFieldView.apply {
            setHasError(item.isError)
            setErrorText(
                item.errorRes?.let(context::getString)
            )
            setPlaceholderTextWithRequired(item.isRequired)
        }
    }

    private fun TextFieldView.setDefaultProperties(
        item: TextFieldElement,
        holder: TextFieldHolder
    ) {
        applyPadding(top = item.topPadding, end = item.paddingRightRes ?: -1)
        // Recycled views still hold listeners from a previous element; clearing them first stops
        // callbacks from reaching the old element's key.
        clearTextListeners()

        // The position is saved only on full binds, because payload-only binds never reach this
        // method.
        item.key?.let { key ->
            listener?.savePosition(key, holder.adapterPosition)
        }

        setOnClickListeners(item, holder)
    }

    private fun TextFieldView.setTextPropertiesByInputType(item: TextFieldElement) {
        // typeFlag is resolved inside InputType's scope, hence the with block.
        setInputType(with(InputType) { item.inputType.typeFlag() })

        //Текст задаётся здесь для всех типов, кроме номеров, цен и чисел
        if (item.inputType !in arrayOf(
                InputType.PHONE,
                InputType.PRICE,
                InputType.DECIMAL,
                InputType.MASK_NUMERIC,
                InputType.NUMERIC,
            )
        ) {
            // text takes priority over dynamicText; for the five excluded types this method leaves
            // the field's text untouched.
            setText(item.text ?: item.dynamicText)
        }

        //Слушатель изменения текста ставится для всех типов, кроме цен, дат и десятичных чисел
        if (item.inputType !in arrayOf(
                InputType.PRICE,
                InputType.DATE,
                InputType.DECIMAL
            )
        ) {
            // Reports the full current text under the element's key after each edit.
            setOnAfterTextChangedListener { text: Editable? ->
                item.key?.let { key ->
                    listener?.afterTextChangeListener(key, text.toString())
                }
            }
        }

        // Runs for every input type, after the input type and any text listener have been set.
        InputHandler
            .getHandlerForInputType(item.inputType)
            .handleInput(this, item, listener)
    }

    private fun TextFieldView.setFieldItemProperties(item: TextFieldElement) {
        // When textFieldItem is null, setting None removes a right item left over from a recycled
        // element.
        item.textFieldItem?.let { fieldItem ->
            setRightItem(fieldItem)

            // The click listener is attached to the right icon itself, so it is separate from the
            // field click set in setOnClickListeners.
            decorateItemIcon(TextFieldItemPlace.RIGHT) {
                setOnClickListener {
                    item.key?.let { key ->
                        listener?.onRightItemClickListener(key)
                    }
                }
            }
        } ?: run {
            setRightItem(TextFieldItem.None)
        }
    }

    private fun TextFieldView.setCounterProperties(item: TextFieldElement) {
        setCounterEnabled(item.isShowCounter)
        // A missing counterMaxLength becomes 0.
        setCounterMaxLength(item.counterMaxLength.orZero())
        setCounterRestrictions(item.counterRestrictions)
    }

    private fun TextFieldView.setOnClickListeners(item: TextFieldElement, holder: TextFieldHolder) {
        // The text is read from the view at click time, so it reflects edits not yet stored in the
        // item.
        setOnClickListener {
            item.key?.let { key ->
                listener?.onTextFieldClickListener(key, holder.textFieldView.getText().toString())
            }
        }
        // Gaining and losing focus go to two different callbacks.
        setOnTextFocusChangeListener { isFocused ->
            item.key?.let { key ->
                if (isFocused) listener?.onTextFocusChangeListener(key)
                else listener?.onTextFocusDroppedChangeListener(key)
            }
        }
    }

    /**
     * Flattens string and list payloads; for example ["CHANGE_ERROR", listOf("CHANGE_HINT_TEXT",
     * 5)] becomes ["CHANGE_ERROR", "CHANGE_HINT_TEXT"], non-string entries are dropped, and an
     * empty list yields null.
     */
    private fun List<Any>.transformed(): List<String>? {
        return takeIf { it.isNotEmpty() }?.map { payload ->
            when (payload) {
                is String -> listOf(payload)
                is List<*> -> payload.filterIsInstance<String>()
                else -> emptyList()
            }
        }?.flatten()
    }

    class TextFieldHolder(
        view: View,
    ) : RecyclerView.ViewHolder(view) {
        /**
         * The inflated layout must contain R.id.textFieldView; the lookup runs once per holder,
         * not on every bind.
         */
        val textFieldView: TextFieldView = view.findViewById(R.id.textFieldView)
    }

    /**
     * Only afterTextChangeListener must be implemented; the other callbacks default to doing
     * nothing, and savePosition comes from PositionAdapter.
     */
    interface Listener : PositionAdapter {
        fun afterTextChangeListener(key: ScreenElementKey, text: String)
        fun onTextFieldClickListener(key: ScreenElementKey, text: String) {}
        fun onRightItemClickListener(key: ScreenElementKey) {}
        fun onTextFocusChangeListener(key: ScreenElementKey) {}
        fun onTextFocusDroppedChangeListener(key: ScreenElementKey) {}
    }

    companion object
}
