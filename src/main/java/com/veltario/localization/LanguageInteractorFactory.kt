/*
 * Toothpick factory that builds a LanguageInteractor from the LanguageRepository and Context bound
 * in the scope it is given. getTargetScope returns that scope unchanged, and both annotation
 * checks return false, so the class is declared neither scoped nor a scope singleton.
 */
package com.veltario.localization

import android.content.Context

import toothpick.Factory
import toothpick.Scope

class `LanguageInteractor$$Factory` : Factory<LanguageInteractor> {
    override fun createInstance(scope: Scope): LanguageInteractor {
        return getTargetScope(scope).run {
            val languageRepository = getInstance(LanguageRepository::class.java)
            val context = getInstance(Context::class.java)
            LanguageInteractor(languageRepository, context)
        }
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
