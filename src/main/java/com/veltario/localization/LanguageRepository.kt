/*
 * Stores the chosen app language, and the code the catalogs were last loaded in, as strings in
 * key-value storage.
 */
package com.veltario.localization

import com.core.stuffs.locale.Language
import com.dratatix.KeyValueStorage

class LanguageRepository(private val keyValueStorage: KeyValueStorage) {
    /**
     * Falls back to Language.Auto when the key is missing or when getById yields null.
     */
    fun getLanguage(): Language {
        return keyValueStorage.getString(KEY_LANGUAGE)
            ?.let { Language.getById(it) }
            ?: Language.Auto
    }

    /**
     * Null until putCatalogsLanguageCode has run.
     */
    fun getCatalogsLanguageCode(): String? {
        return keyValueStorage.getString(KEY_CATALOGS_LANGUAGE)
    }

    fun putCatalogsLanguageCode(language: Language) {
        keyValueStorage.putString(KEY_CATALOGS_LANGUAGE, language.code)
    }

    companion object {
        private const val KEY_LANGUAGE = "APP_LANGUAGE"
        private const val KEY_CATALOGS_LANGUAGE = "CATALOGS_LANGUAGE"
    }
}
