package com.veltario.uikit.text.field

import com.redmadrobot.inputmask.model.Notation

/**
 * '#' matches Latin letters, and '&' matches Russian letters including ё and Ё.
 */
object MaskNotations {
    val englishLetterNotation = Notation('#', "a-zA-Z", true)
    val russianLetterNotation = Notation('&', "а-яА-ЯёЁ", true)
}
