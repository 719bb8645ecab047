/*
 * Wraps a Context so that its resources resolve in the locale held by LocaleInteractor rather than
 * in the base context's locale.
 */
package com.veltario.localization

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration

import com.core.stuffs.locale.LocaleInteractor

class LanguageContextWrapper(base: Context) : ContextWrapper(localizedContext(base)) {

    companion object {

        /**
         * Lives in the companion because it runs inside the superclass constructor call, before
         * any instance exists.
         */
        private fun localizedContext(base: Context): Context {
            val configuration = Configuration(base.resources.configuration)
            configuration.setLocale(LocaleInteractor.locale)
            return base.createConfigurationContext(configuration)
        }
    }
}
