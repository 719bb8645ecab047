/*
 * Builds a NewsTabsVisibilityHolder for Toothpick and passes it the SchedulersProvider resolved
 * from the requested scope. Neither scope annotation is set, so each call returns a new holder.
 */
package com.mirarel.features.news

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

class `NewsTabsVisibilityHolder$$Factory` : Factory<NewsTabsVisibilityHolder> {
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    /**
     * The scope passed in is used as it is.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun createInstance(scope: Scope): NewsTabsVisibilityHolder {
        val targetScope = getTargetScope(scope)
        val schedulers = targetScope.getInstance(SchedulersProvider::class.java)
        return NewsTabsVisibilityHolder(schedulers)
    }

    override fun hasScopeAnnotation(): Boolean = false
}
