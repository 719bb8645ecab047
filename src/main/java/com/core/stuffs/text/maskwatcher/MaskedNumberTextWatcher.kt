/*
 * Reformats an editable field in place after each change so that it fits a MaskNumeric.
 * afterTextChanged passes the text to applyMask, which sends the KZ mask to applyMaskIIK and every
 * other mask through a generic walk over the mask. The content is replaced only when the masked
 * result differs from it. The isEditing flag blocks reentry, because the replace call makes
 * afterTextChanged fire again.
 */
package com.core.stuffs.text.maskwatcher

import android.text.Editable
import android.text.TextWatcher

import com.core.stuffs.boolean_.orFalse
import com.core.stuffs.numbers.isNotNullOrBlank

class MaskedNumberTextWatcher(
    private val maskNumeric: MaskNumeric
) : TextWatcher {
    private var isEditing: Boolean = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // No-op
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // No-op
    }

    override fun afterTextChanged(s: Editable?) {
        if (!isEditing && s != null) {
            isEditing = true

            val maskedText = applyMask(s.toString())
            if (s.toString() != maskedText) {
                s.replace(0, s.length, maskedText.trimEnd())
            }

            isEditing = false
        }
    }

    @Suppress("ComplexCondition")
    private fun applyMask(text: String?): String = when (maskNumeric) {
        MaskNumeric.XXX_XXX_KZ -> applyMaskIIK(text)
        else -> buildString {
            var textIndex = 0
            for (m in maskNumeric.mask) {
                // The walk stops as soon as the typed text runs out, so literals that come after
                // the last typed character are not appended yet.
                val t = text.orEmpty().getOrNull(textIndex) ?: break
                when {
                    m == MaskNumeric.MASK_SYMBOL -> { append(t); textIndex++ }
                    // A typed character equal to the literal is consumed. Otherwise the literal is
                    // inserted and the same typed character is tried again at the next slot, so
                    // "1234" with "##.##.##" becomes "12.34".
                    m == t -> { append(m); textIndex++ }
                    else -> append(m)
                }
            }
        }
    }

    @Suppress("ComplexCondition")
    private fun applyMaskIIK(text: String?): String {
        val builder = StringBuilder()
        // Unless isNotNullOrBlank holds for the text, prevMask is null and nothing is built.
        val prevMask = maskNumeric.mask.takeIf { text.isNotNullOrBlank() }
        // Number of mask literals inserted that were not typed by the user
        var offset = 0

        // Each literal the user did not type raises offset, so that '#' slots read earlier
        // characters; "12" passes K and Z with offset 2 and yields "KZ12".
        prevMask?.forEachIndexed { index, character ->
            if (text != null && maskNumeric.mask[index] == text.getOrNull(index)) {
                builder.append(character)
            } else {
                if (character != MaskNumeric.MASK_SYMBOL) {
                    offset++
                    builder.append(character)
                } else {
                    text?.getOrNull(index - offset)?.let {
                        builder.append(it)
                    }
                }
            }
        }

        // Text without any digit clears the field, so a lone "KZ" becomes empty.
        return if (text?.any { it.isDigit() }.orFalse()) {
            builder.toString()
        } else {
            ""
        }
    }
}
