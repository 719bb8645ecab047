package com.core.stuffs.locale

import java.util.Locale

/**
 * Holds the locale the app formats and parses with. It starts as the system locale and follows the
 * language chosen in the settings (LanguageInteractor.updateAppLocale).
 */
object LocaleInteractor {

    /**
     * The system locale as it was when the app started, before any language change.
     */
    val default: Locale = Locale.getDefault()

    @get:JvmName("currentLocale")
    var locale: Locale = default
        private set

    fun getLocale(): Locale = locale

    fun changeLocale(language: Language) {
        locale = Locale(language.code)
    }
}
