/*
 * Builds a NewsInteractor for Toothpick from the NewsRepository and ProfileInteractorRies found in
 * the requesting scope. It returns a fresh instance per request because neither the scope flag nor
 * the singleton flag is set.
 */
package com.mirarel.business.news

import com.quararo.profile.ries.ProfileInteractorRies
import com.mirarel.data.news.NewsRepository

import toothpick.Factory
import toothpick.Scope

class `NewsInteractor$$Factory` : Factory<NewsInteractor> {
    override fun createInstance(scope: Scope): NewsInteractor {
        val targetScope = getTargetScope(scope)
        val newsRepository = targetScope.getInstance(NewsRepository::class.java)
        // Both dependencies come from the same resolved scope.
        val profileInteractor = targetScope.getInstance(ProfileInteractorRies::class.java)

        return NewsInteractor(newsRepository, profileInteractor)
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
