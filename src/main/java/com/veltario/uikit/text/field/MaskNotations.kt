/*
 * Input-mask notations where '#' accepts Latin letters and '&' accepts Cyrillic letters, including
 * ё; both are optional.
 */
package com.veltario.uikit.text.field

import com.redmadrobot.inputmask.model.Notation

object MaskNotations {
    val englishLetterNotation = Notation('#', (('a'..'z') + ('A'..'Z')).joinToString(""), true)
    val russianLetterNotation = Notation('&', (('а'..'я') + ('А'..'Я')).joinToString("") + "ёЁ", true)
}
