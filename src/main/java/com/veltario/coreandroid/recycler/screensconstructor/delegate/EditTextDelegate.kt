/*
 * Binds TextFieldElement items into a RecyclerView row that holds a TextInputLayout, an edit text
 * and a character counter. Each bind first detaches the watchers the holder stored for an earlier
 * item. It then sets the hint, helper, error and counter state, picks keyboard flags from the
 * element's InputType and attaches phone or price formatting watchers. The holder keeps its
 * current watchers in var fields so that the next bind can remove them, and this removal must come
 * before setText or the old watchers would react to the new item's text. SNILS fields get a
 * watcher that rewrites the digits in place through formatByPattern.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.core.stuffs.device.Device
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.string.empty
import com.core.stuffs.text.EmptyTextWatcher
import com.core.stuffs.text.NumberFormatTextWatcherV2
import com.core.stuffs.text.PhoneNumberFormatTextWatcher
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.InputType
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.TextFieldElement
import com.veltario.uikit.CounterTextView
import com.veltario.uikit.TextInputEditText
import com.veltario.uikit.TextInputLayout
import com.veltario.uikit.extensions.clearError
import com.veltario.uikit.extensions.hideErrorText
import com.veltario.uikit.extensions.setVisible
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.text.NumberFormat

class EditTextDelegate(
    listener: EditTextElementListener?
) : EasyDelegate<Any, TextFieldElement, EditTextDelegate.EditTextHolder>() {

    override fun isForViewType(item: Any): Boolean = item is TextFieldElement

    override fun onCreateViewHolder(parent: ViewGroup): EditTextHolder {
        val view = parent.inflate(R.layout.view_edit_text_element, false)
        return EditTextHolder(view, null)
    }

    /**
     * Recycled holders still carry the watchers from their previous item, so these are removed
     * first; otherwise the setText at the end would fire them with this item's text.
     */
    override fun onBindViewHolder(item: TextFieldElement, holder: EditTextHolder, payloads: List<Any>) {
        holder.textWatcher?.let {
            holder.textInputEditText.removeTextChangedListener(it)
            holder.textWatcher = null
        }
        // The formatter fields are not cleared here; they are overwritten below only when the new
        // item is a phone or price field.
        holder.textInputEditText.removeTextChangedListener(holder.phoneNumberFormat)
        holder.textInputEditText.removeTextChangedListener(holder.priceNumberFormat)

        //инициализируем поле ввода
        holder.textInputLayout.apply {
            //подсказка под полем ввода, ex: 50/50 метров
            val helperText = item.helperRes?.let { resources.getString(it) }
            setHelperText(helperText)

            //отображаемый hint, ex: Площадь
            val label = item.hintText ?: item.hintRes?.let { resources.getString(it) }
            setHint(label)

            if (item.isRequired) {
                setHintRequired()
            }

            //текст ошибки под полем ввода
            val error =
                if (item.errorRes != null && item.text?.isNotBlank() == true) {
                    hideErrorText(false)
                    resources.getString(item.errorRes!!)
                } else if (item.helperRes != null) {
                    hideErrorText(false)
                    resources.getString(item.helperRes!!)
                } else {
                    hideErrorText()
                    " "
                }

            // The chosen message is shown only when the element is flagged isError. For example,
            // with isError true, a blank text and both errorRes and helperRes set, the helper
            // string becomes the error; with neither resource set, a single space is used.
            setError(if (item.isError) error else null)

            // The counter is tied to the edit text only while it is shown, and its target is
            // cleared otherwise so that a reused counter stops tracking the field.
            if (item.isShowCounter) {
                holder.counterTextView.setVisible()
                holder.counterTextView.target = holder.textInputEditText
            } else {
                holder.counterTextView.target = null
                holder.counterTextView.visibility = View.GONE
            }
        }

        // SNILS gets the reformatting watcher and every other type gets the default one. The
        // watcher is stored now but attached only after setText below.
        holder.textWatcher = when (item.inputType) {
            InputType.SNILS -> getSnilsTextWatcher(holder, item)
            else -> getDefaultTextWatcher(holder, item)
        }

        holder.textInputEditText.apply {
            // Maps the element's InputType onto Android keyboard flags. PHONE and SNILS share the
            // phone class, PRICE uses the plain number class, and TIME falls back to plain text
            // when Device.isSamsung is true.
            inputType = when (item.inputType) {
                InputType.DECIMAL -> android.text.InputType.TYPE_CLASS_NUMBER or android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL
                InputType.PHONE, InputType.SNILS -> android.text.InputType.TYPE_CLASS_PHONE
                InputType.SIGNED -> android.text.InputType.TYPE_CLASS_NUMBER or android.text.InputType.TYPE_NUMBER_FLAG_SIGNED
                InputType.NUMERIC -> android.text.InputType.TYPE_CLASS_NUMBER
                InputType.PRICE -> android.text.InputType.TYPE_CLASS_NUMBER
                InputType.EMAIL -> android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                InputType.TEXT_MULTI_LINE -> android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_FLAG_MULTI_LINE
                InputType.TIME -> if (Device.isSamsung) {
                    android.text.InputType.TYPE_CLASS_TEXT
                } else {
                    android.text.InputType.TYPE_CLASS_DATETIME or android.text.InputType.TYPE_DATETIME_VARIATION_TIME
                }
                else -> android.text.InputType.TYPE_CLASS_TEXT
            }
            imeOptions = EditorInfo.IME_ACTION_DONE

            // A new phone formatter, backed by a PhoneNumberUtil for this context, is created on
            // each PHONE bind. It is attached before setText, so it also sees the initial text.
            if (item.inputType == InputType.PHONE) {
                holder.phoneNumberFormat = PhoneNumberFormatTextWatcher(
                    PhoneNumberFormatter(
                        PhoneNumberUtil.createInstance(holder.itemView.context)
                    )
                )
                holder.textInputEditText.addTextChangedListener(holder.phoneNumberFormat)
            }

            // The price watcher receives the edit text itself, the default-locale NumberFormat and
            // an empty callback. Like the phone watcher, it is attached before setText.
            if (item.inputType == InputType.PRICE) {
                holder.priceNumberFormat = NumberFormatTextWatcherV2(
                    holder.textInputEditText,
                    NumberFormat.getInstance()
                ) {}
                holder.textInputEditText.addTextChangedListener(holder.priceNumberFormat)
            }
            // Это нужно, чтобы поле ввода перестало быть фокусируемым.
            if (item.inputType == InputType.DATE || !item.isEnabled) {
                // DATE and disabled fields cannot take focus. The else branch restores
                // focusability and drops any click listener, which matters when a holder is reused
                // from such a field.
                isFocusable = false
                holder.getListener()
            } else {
                isFocusable = true
                isFocusableInTouchMode = true
                setOnClickListener(null)
            }

            if (item.inputType == InputType.EMAIL) {
                // EMAIL fields hide the cursor until the view gains focus, and the focus listener
                // switches it on and off with each focus change.
                isCursorVisible = false
                setOnFocusChangeListener { _, hasFocus -> isCursorVisible = hasFocus }
            }
        }

        // setText runs while only the formatting watchers are attached, so the element's own
        // watcher does not react to the bound value.
        holder.textInputEditText.setText(item.text)
        holder.textInputEditText.addTextChangedListener(holder.textWatcher)
    }

    /**
     * Clears the layout error once the text becomes non-blank; blank text leaves any existing
     * error in place.
     */
    private fun getDefaultTextWatcher(holder: EditTextHolder, item: TextFieldElement) =
        object : EmptyTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                text.isBlank()
                holder.getListener()

                if (!s.isNullOrBlank()) {
                    holder.textInputLayout.clearError()
                }
            }
        }

    /**
     * Replaces the whole Editable with the digits grouped as ###-###-### ##. Because replace()
     * triggers afterTextChanged again, isChanging makes that nested call return at once instead of
     * looping. The error is cleared only for non-blank text.
     */
    private fun getSnilsTextWatcher(holder: EditTextHolder, item: TextFieldElement) =
        object : EmptyTextWatcher() {
            private var isChanging = false

            override fun afterTextChanged(s: Editable?) {
                if (isChanging) {
                    return
                }

                isChanging = true

                if (s != null) {
                    val nonBlankEditable = s.takeIf { it.isNotBlank() }
                    if (nonBlankEditable != null) {
                        val formatted = formatByPattern(nonBlankEditable, "###-###-### ##")

                        s.replace(0, s.length, formatted)

                        holder.getListener()

                        holder.textInputLayout.clearError()
                    } else {
                        holder.getListener()
                    }
                } else {
                    holder.getListener()
                }

                isChanging = false
            }
        }

    // оставляет только цифры и вставляет между ними разделители из шаблона
    private fun formatByPattern(editable: Editable, pattern: String): String {
        val result = StringBuilder()
        val number = Regex("\\D").replace(editable, String.empty())
        var offset = 0
        // offset counts the separators already written, so position is the digit's slot in the
        // pattern. Example with 12345678901 and ###-###-### ##: digits 1 to 3 land on #, 4 lands
        // on '-' and is written as -4 (offset 1), 7 becomes -7 and 0 becomes " 0", which gives
        // 123-456-789 01. Digits whose slot is past the pattern end are dropped.
        number.forEachIndexed { index, digit ->
            val position = index + offset
            if (position < pattern.length) {
                val char = pattern[position]
                // A pattern character equal to the digit is treated like #, so the digit is
                // written without that character. At most one separator is inserted before each
                // digit.
                if (char != '#' && char != digit) {
                    result.append(char).append(digit)
                    offset++
                } else {
                    result.append(digit)
                }
            }
        }
        return result.toString()
    }

    /**
     * Looks up its three views once, at creation. The three watcher fields hold what the delegate
     * attached last, so the next bind can detach them.
     */
    class EditTextHolder(
        view: View,
        listener: EditTextElementListener?
    ) : RecyclerView.ViewHolder(view) {
        val textInputLayout: TextInputLayout = view.findViewById(R.id.text_input_layout)
        val textInputEditText: TextInputEditText = view.findViewById(R.id.text_input_edit_text)
        var textWatcher: TextWatcher? = null
        var phoneNumberFormat: TextWatcher? = null
        var priceNumberFormat: TextWatcher? = null
        val counterTextView: CounterTextView = view.findViewById(R.id.editTextElementCounter)


        fun getListener(): EditTextElementListener? = null
    }

    companion object
}
