/*
 * Defines the selectable app languages, each with a stored id, a display-name string resource and
 * a short language code. getById turns a stored id back into one of the four objects, and Auto
 * derives its code from LocaleInteractor.default.
 */
package com.core.stuffs.locale

import androidx.annotation.StringRes
import com.core.stuffs.R
import java.util.Locale

sealed class Language private constructor(
    val id: String,
    @StringRes private val nameRes: Int
) {

    /**
     * The getter runs on every read, so Auto follows the current LocaleInteractor.default: a Czech
     * or English language keeps its own code, and any other gives "ru".
     */
    object Auto : Language("auto", R.string.shared_automatically) {
        override val code: String get() {
            val systemLanguage = LocaleInteractor.default.language
            return when (systemLanguage) {
                Locale(Czech.code).language -> Czech.code
                Locale(English.code).language -> English.code
                // Возвращаем русский при любом другом языке
                else -> Russian.code
            }
        }
    }

    object Russian : Language("ru_RU", R.string.settings_russian) {
        override val code: String get() = "ru"
    }

    object Czech : Language("cs_CZ", R.string.settings_czech) {
        override val code: String get() = "cs"
    }

    object English : Language("en_US", R.string.settings_english) {
        override val code: String get() = "en"
    }

    companion object {

        /**
         * An unknown or empty id falls back to Auto rather than failing.
         */
        fun getById(id: String): Language {
            return when (id) {
                Russian.id -> Russian
                Czech.id -> Czech
                English.id -> English
                Auto.id -> Auto
                else -> Auto
            }
        }
    }

    abstract val code: String

}
