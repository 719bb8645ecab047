/*
 * Binds EditTextFilterElement items to a reusable text field row in a recycler list, setting hint,
 * helper text, input type, editability and a change listener chosen by the element's key. Each
 * bind first clears the listeners, key filter and right icon left by a previous element, then sets
 * the text, then attaches the watcher, so the bound value is not reported back as an edit. User
 * edits reach FilterFieldsListener as onSingleLineChanged with the element key, and taps on
 * read-only rows arrive as onSingleLineClick.
 */
package com.veltario.filter.filteradapter.delegates

import android.text.method.DigitsKeyListener
import android.view.ViewGroup
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.core.stuffs.device.Device
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.DrawableDesc
import com.core.stuffs.text.RegexFormatTextWatcher
import com.veltario.filter.R
import com.veltario.filter.filteradapter.FilterElementKey
import com.veltario.filter.filteradapter.FilterFieldsListener
import com.veltario.filter.filteradapter.elements.EditTextFilterElement
import com.veltario.filter.filteradapter.elements.InputType
import com.veltario.uikit.extensions.applyPadding
import com.veltario.uikit.extensions.hideSoftKeyboard
import com.veltario.uikit.extensions.setOnEditorActionListener
import com.veltario.uikit.text.field.TextFieldItem
import com.veltario.uikit.text.field.TextFieldItemPlace

class TextFieldDelegate(val listener: FilterFieldsListener) :
    EasyDelegate<Any, EditTextFilterElement, EditTextFieldHolder>() {
    override fun isForViewType(item: Any): Boolean {
        return item is EditTextFilterElement
    }

    override fun onCreateViewHolder(parent: ViewGroup): EditTextFieldHolder {
        return EditTextFieldHolder(parent.inflate(R.layout.view_edit_text))
    }

    override fun onBindViewHolder(
        item: EditTextFilterElement,
        holder: EditTextFieldHolder,
        payloads: List<Any>
    ) {
        // Holders are reused across elements, so everything the previous bind attached is removed
        // first; without this a recycled row would report edits under an old key or keep a stale
        // clear icon.
        val view = holder.textFieldView.also {
            it.clearTextListeners()
            it.clearKeyListener()
            it.setRightItem(TextFieldItem.None)
            it.applyPadding(top = item.topPadding)
        }

        // The resource hint wins when hintRes is set; otherwise the plain hint string is used.
        val hintText = item.hintRes?.let {
            view.context.getString(it) ?: item.hint
        } ?: item.hint

        val helperText = item.helperRes?.let {
            view.context.getString(it)
        }

        view.setPlaceholderText(hintText)
        view.setHelperText(helperText)

        view.setLeftItem(item.leftItem)

        view.setBottomContainerHeightWithoutContent(item.bottomContainerHeight)

        view.setOnEditorActionListener {
            view.hideSoftKeyboard()
            view.clearFocus()
        }

        // Samsung devices get PHONE instead of NUMBER for numeric lists and TEXT instead of TIME,
        // so the keyboard differs by device, and the digit filter below is applied only when the
        // device is not a Samsung.
        val inputType = when (item.inputType) {
            InputType.TEXT -> TEXT
            InputType.NUMERIC -> NUMBER
            InputType.PHONE -> PHONE
            InputType.EMAIL -> TEXT_EMAIL_ADDRESS
            InputType.NUMERIC_LIST -> if (Device.isSamsung) PHONE else NUMBER
            InputType.TEXT_NO_SUGGESTIONS -> TEXT_NO_SUGGESTIONS
            InputType.TIME -> if (Device.isSamsung) TEXT else TIME
        }

        view.setInputType(inputType)

        // Limits typed characters to digits and commas, e.g. "12,40" is accepted but a typed
        // semicolon is dropped; it is set after setInputType so it is the last input setting
        // applied.
        if (item.inputType == InputType.NUMERIC_LIST && !Device.isSamsung) {
            val digitsKeyListener = DigitsKeyListener.getInstance("0123456789,")
            view.setKeyListener(digitsKeyListener)
        }

        // Read-only rows turn the whole field into a tap target that reports the key, while
        // editable rows drop any click listener a previous bind set.
        if (item.isEditable) {
            view.setTextEditable(true)
            view.setOnClickListener(null)
            view.isClickable = false
        } else {
            view.setTextEditable(false)
            view.setOnClickListener {
                listener.onSingleLineClick(item.key)
            }
        }

        //заполнение текстового поля данными:
        if (item.key == FilterElementKey.CADASTRAL_NUMBER && Device.isSamsung) {
            // On Samsung the cadastral number gets a watcher built on a regex matching anything
            // but digits and colons; on other devices this key falls through to the plain listener
            // in the last branch.
            view.setText(item.text)
            view.setExtraTextWatcher(createTextChangeListenerWithRegex(item.key, ("[^\\d:]").toRegex()))
        } else if (item.key == FilterElementKey.OBJECT_CODES) {
            // Stored text is stripped to digits and commas with the same regex the watcher uses,
            // e.g. "12a,3" becomes "12,3".
            view.setText(item.text.replace("[^0-9,]".toRegex(), ""))
            view.setExtraTextWatcher(createTextChangeListenerWithRegex(item.key, ("[^0-9,]").toRegex()))
        } else if (item.key == FilterElementKey.GENERAL_SEARCH) {
            // No change listener is attached for this key, so typing here is not reported to the
            // listener.
            view.setText(item.text)
            //при непустом тексте отображаем иконку очистки в правой части строки поиска
            if (item.text.isNotEmpty()) {
                // Relies on the reset to None at the top of the bind, so a row rebound with empty
                // text loses the icon.
                view.setRightItem(
                    TextFieldItem.Icon(
                        DrawableDesc.Resource(R.drawable.ic_clear),
                        ColorDesc.iconNormal
                    )
                )
                view.decorateItemIcon(TextFieldItemPlace.RIGHT) {
                    setOnClickListener { listener.onAfterTextIconClick(item.key) }
                }
            }
        } else if (item.key == FilterElementKey.OBJECT_CODE) {
            // Initial text keeps digits and commas, e.g. "A-12,3" becomes "12,3", while the
            // watcher below gets a regex matching every non-digit and a max length of 8.
            view.setText(item.text.replace("[^0-9,]".toRegex(), ""))
            val maskLength = 8
            view.setExtraTextWatcher(
                RegexFormatTextWatcher(
                    regex = ("[^0-9]").toRegex(),
                    maxLength = maskLength
                ) { str ->
                    listener.onSingleLineChanged(item.key, str)
                })
        } else {
            view.setText(item.text)
            // Any other key reports the raw text after each change, with no filtering.
            view.setOnAfterTextChangedListener {
                listener.onSingleLineChanged(item.key, it.toString())
            }
        }
    }

    //если необходим контроль ввода текста - используем createTextChangeListenerWithRegex
    private fun createTextChangeListenerWithRegex(key: FilterElementKey, regex: Regex): RegexFormatTextWatcher {
        // Wraps the regex in a watcher whose callback forwards each resulting string with the key
        // to onSingleLineChanged; no max length is passed.
        return RegexFormatTextWatcher(regex = regex) { str -> listener.onSingleLineChanged(key, str) }
    }

    /**
     * Numeric input type values handed to setInputType by the mapping in onBindViewHolder.
     */
    companion object {
        //значения флагов android.text.InputType
        private const val TEXT = 1
        private const val NUMBER = 2
        private const val PHONE = 3
        private const val TEXT_EMAIL_ADDRESS = 33
        private const val TIME = 36
        private const val TEXT_NO_SUGGESTIONS = 524289
    }
}
