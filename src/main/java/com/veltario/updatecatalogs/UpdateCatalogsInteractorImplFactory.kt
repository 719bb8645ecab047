/*
 * Toothpick factory that builds UpdateCatalogsInteractorImpl by resolving each constructor
 * dependency from the scope it is given. getTargetScope returns that scope unchanged, and both
 * annotation checks return false. As a result, this factory places no scope restriction on where
 * instances are created.
 */
package com.veltario.updatecatalogs

import android.content.Context

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.basecatalogs.update.UpdateCatalogsRepository
import com.veltario.localization.LanguageInteractor
import com.dratatix.KeyValueStorage

import toothpick.Factory
import toothpick.Scope

class `UpdateCatalogsInteractorImpl$$Factory` : Factory<UpdateCatalogsInteractorImpl> {
    override fun getTargetScope(scope: Scope): Scope = scope
    override fun hasScopeAnnotation() = false
    override fun hasProvidesSingletonInScopeAnnotation() = false
    override fun createInstance(scope: Scope): UpdateCatalogsInteractorImpl {
        // Each of the five types needs a binding reachable from this scope for construction to
        // succeed.
        val s = getTargetScope(scope)
        return UpdateCatalogsInteractorImpl(
            updateCatalogsRepository = s.getInstance(UpdateCatalogsRepository::class.java),
            languageInteractor = s.getInstance(LanguageInteractor::class.java),
            keyValueStorage = s.getInstance(KeyValueStorage::class.java),
            schedulers = s.getInstance(SchedulersProvider::class.java),
            context = s.getInstance(Context::class.java)
        )
    }
}
