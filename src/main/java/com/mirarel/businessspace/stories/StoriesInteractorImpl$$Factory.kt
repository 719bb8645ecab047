/*
 * Builds a StoriesInteractorImpl for Toothpick by taking a StoriesRepositoryImpl from the scope it
 * is handed. It reports no scope annotation and no singleton binding.
 */
package com.mirarel.businessspace.stories

import com.mirarel.dataspace.stories.StoriesRepositoryImpl
import toothpick.Factory
import toothpick.Scope

class `StoriesInteractorImpl$$Factory` : Factory<StoriesInteractorImpl> {
    override fun createInstance(scope: Scope): StoriesInteractorImpl {
        return StoriesInteractorImpl(getTargetScope(scope).getInstance(StoriesRepositoryImpl::class.java))
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
