/*
 * Reads and applies the app language. It decides whether catalog data must be reloaded by
 * comparing the chosen language with the one the catalogs were saved in. It also pushes a language
 * into LocaleInteractor, the default locale and this context's resources.
 */
package com.veltario.localization

import android.content.Context
import android.content.res.Configuration

import com.core.stuffs.locale.Language
import com.core.stuffs.locale.LocaleInteractor

import java.util.Locale

class LanguageInteractor(
    private val languageRepository: LanguageRepository,
    private val context: Context
) {
    fun getLanguage(): Language = languageRepository.getLanguage()

    /**
     * Example: with nothing stored, the catalogs code is taken as Russian, so a Russian selection
     * returns false and any other language returns true.
     */
    fun isNeedLoadNewData(language: Language = getLanguage()): Boolean {
        val catalogsLanguageCode =
            languageRepository.getCatalogsLanguageCode()
                ?: Language.Russian.code // default language for catalogs

        return language.code != catalogsLanguageCode
    }

    /**
     * Call this after new catalog data is loaded, so that isNeedLoadNewData then returns false for
     * the current language.
     */
    fun updateCatalogsLanguage() {
        languageRepository.putCatalogsLanguageCode(getLanguage())
    }

    fun initLanguage() {
        updateAppLocale(getLanguage())
    }

    fun updateAppLocale(language: Language) {
        LocaleInteractor.changeLocale(language)
        val locale = Locale(language.code)
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration: Configuration = resources.configuration
        configuration.locale = locale
        context.createConfigurationContext(configuration)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
