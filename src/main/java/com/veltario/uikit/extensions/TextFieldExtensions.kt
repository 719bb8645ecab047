package com.veltario.uikit.extensions

import android.text.SpannableString
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat

import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.string.empty
import com.veltario.uikit.TextInputLayout
import com.veltario.uikit.text.ProximaTextView
import com.veltario.uikit.text.field.TextFieldView

import java.util.regex.Pattern

/**
 * Переносит курсор к концу текстового поля
 */
fun EditText.moveCursorToEnd() {
    // An empty field is skipped. For length n the cursor goes to index n, after the last
    // character.
    if (length() > 0) {
        setSelection(length())
    }
}

/**
 * Проверка текстового поля на отсутствие строковых данных
 *
 * @return [Boolean], возвращает true в случае если текстовое поле <b>не</b> содержит данных
 */
fun TextView.isEmpty() = length() == 0

/**
 * Проверка текстового поля на наличие только пробельных символов
 *
 * @return [Boolean], возвращает true в случае если текстовое поле содержит только пробельные символы
 */
fun TextView.isBlank() = text.isBlank()

fun TextView.isNotBlank() = !isBlank()

/**
 * null is assigned only when an error text is currently set.
 */
fun TextInputLayout.clearError() {
    if (!error.isNullOrEmpty()) error = null
}

fun TextView.applyTextAppearance(@StyleRes style: Int) {
    // After the smart cast this resolves to the ProximaTextView member rather than this extension,
    // so it does not recurse.
    if (this is ProximaTextView) {
        applyTextAppearance(style)
    } else {
        TextViewCompat.setTextAppearance(this, style)
    }
}

fun TextView.setTextColor(colorDesc: ColorDesc) =
    this.setTextColor(colorDesc.asColorStateList(context))

fun TextView.applyMaxLines(maxLines: Int) {
    setMaxLines(maxLines)
}

/**
 * Assumes the error text view is the child at index 1 of the layout.
 */
fun TextInputLayout.hideErrorText(isHide: Boolean = true) =
    getChildAt(1).setGone(isHide)

fun TextFieldView.setOnEditorActionListener(listener: (String) -> Unit) {
    setOnEditorActionListener { v, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            listener(v.text.toString())
            true
        } else {
            false
        }
    }
}

fun TextFieldView.getWordByCurrentPosition(): String {
    val content = SpannableString(getText() ?: "")
    // \w matches letters, digits and underscore, so "a_b1" counts as one word.
    val pattern = Pattern.compile("\\w+")
    val matcher = pattern.matcher(content)
    var selectedString = String.empty()
    while (matcher.find()) {
        // Both bounds are inclusive, so a cursor just after a word still selects it. Example: in
        // "foo bar", cursor 3 gives "foo" and cursor 4 gives "bar".
        if (matcher.start() <= selectionStart && selectionStart <= matcher.end()) {
            selectedString = content.subSequence(matcher.start(), matcher.end()).toString()
            break
        }
    }
    // The result is empty when no word touches the cursor, for example in an empty field.
    return selectedString
}
